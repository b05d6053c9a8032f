/*
 * Draws a full-screen prompt asking the user to connect a partner, with an illustration above and
 * a title, body text and a pill-shaped continue button below. A diagonal three-colour gradient
 * fills the background. A ConstraintLayout splits the height at a guideline 57% from the top: the
 * text block hangs down from the guideline and the image fills the space above it. The screen
 * holds no state, and its only interaction is the button, which passes control back through
 * onClick.
 */
package com.privimex.beloved.compose.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import app.compose.ext.textDp
import com.privimex.beloved.R
import ui.theme.safeFontFamily

/**
 * The caller decides what a tap does; the function calls onClick on each tap of the orange button
 * and from nowhere else.
 */
@Composable
fun ConnectYourPartnerScreen(
    onClick: () -> Unit
) {
    // The context is read here because the gradient colours come from ContextCompat.getColor,
    // which takes a Context, not from colorResource as the rest of the screen does.
    val context = LocalContext.current
    // With an end offset of positive infinity on both axes, linearGradient resolves to the far
    // corner of whatever size the Box gets. The colours therefore run from top-left to
    // bottom-right on any screen size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(ContextCompat.getColor(context,R.color.purple)),
                        Color(ContextCompat.getColor(context,R.color.photo_tag_button)),
                        Color(ContextCompat.getColor(context,R.color.rose))
                    ),
                    start = Offset.Zero,
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            ),
        contentAlignment = Alignment.TopStart
    ){
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The fraction is of the layout's height. On an 800dp-tall screen the guideline, and
            // so the top of the text block, sits at 456dp.
            val guideline = createGuidelineFromTop(0.57f)

            val (
                imageConstraint,
                buttonConstraint
            ) = createRefs()
            // This Box is sized by its constraints, not by its own content: its top is tied to the
            // parent and its bottom to the text block.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .constrainAs(
                        ref = imageConstraint
                    ) {
                        // The bottom follows the button box's top rather than the guideline
                        // itself. Both are currently the same edge, since the button box is
                        // anchored to the guideline.
                        bottom.linkTo(buttonConstraint.top)
                        top.linkTo(parent.top)
                        linkTo(
                            start = parent.start,
                            end = parent.end
                        )
                        // Height becomes the distance between the two anchors. On 800dp that is
                        // 456dp, and the 16dp bottom padding applied after constrainAs leaves
                        // 440dp for the image.
                        height = Dimension.fillToConstraints
                    }
                    .padding(
                        bottom = 16.dp
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // FillWidth keeps the aspect ratio and scales to the box width, so how much of the
                // height it covers depends on the screen's proportions. A null contentDescription
                // marks it as decorative for accessibility.
                Image(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(id = R.drawable.connect_your_partner_image),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )

            }
            // Only the top is constrained, so this box wraps its content and extends downward from
            // the guideline.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        ref = buttonConstraint
                    ){
                        top.linkTo(
                            anchor =  guideline
                        )
                        linkTo(
                            start = parent.start,
                            end = parent.end
                        )
                    },
            ) {
                Column(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.Center,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.connect_your_partner_dialog_title),
                        style = TextStyle(
                            fontSize = 30.textDp,
                            color = colorResource(id = R.color.editTextPurple)
                        ),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    
                    Text(
                        text = stringResource(id = R.string.connect_your_partner_dialog_text),
                        modifier = Modifier
                            .padding(
                                horizontal = 10.dp
                            ),
                        style = TextStyle(
                            fontSize = 17.textDp,
                            color = colorResource(R.color.purple_500)
                        ),
                        textAlign = TextAlign.Center
                    )
                    
                    Spacer(modifier = Modifier.height(32.dp))
                    
                    // Modifier order matters here. Padding comes before fillMaxWidth, which insets
                    // the button 29dp on each side. Clip comes before background and clickable,
                    // which confines the orange fill and the press ripple to the pill shape. A 50%
                    // corner on a 52dp height gives a 26dp radius, making fully round ends.
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = 29.dp
                            )
                            .fillMaxWidth()
                            .height(
                                height = 52.dp
                            )
                            .clip(
                                shape = RoundedCornerShape(
                                    percent = 50
                                )
                            )
                            .background(
                                color = colorResource(
                                    id = R.color.orange
                                )
                            )
                            .clickable(
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.TopStart
                    ){
                        // The Box aligns content to TopStart, so the label is centred in the pill
                        // by its own align modifier.
                        Text(
                            text = stringResource(id = R.string.continue_),
                            modifier = Modifier
                                .align(
                                    alignment = Alignment.Center
                                ),
                            style = TextStyle(
                                color = colorResource(
                                    id = R.color.editTextPurple
                                ),
                                fontSize = 17.textDp,
                            ),
                            fontWeight = FontWeight.Bold
                        )
                    }

                }
            }

        }
    }
}
