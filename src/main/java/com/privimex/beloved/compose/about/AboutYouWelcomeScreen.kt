/*
 * Draws a full-screen welcome page: a cropped background image with a ConstraintLayout on top that
 * places a heading block near the top and a pill-shaped start button near the bottom.
 * AppSettings.isEnabled, read during composition, picks which title and subtitle strings appear.
 * The screen holds no state of its own and forwards the button tap unchanged to the caller's
 * onClick.
 */
package com.privimex.beloved.compose.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.privimex.beloved.R
import app.state.AppSettings
import app.compose.ext.textDp
import ui.theme.safeFontFamily

@Composable
fun WelcomeScreen(onClick: () -> Unit) {

    Box(modifier = Modifier.fillMaxSize()) {
        // The image is drawn first, so it sits beneath the ConstraintLayout in the Box. Crop fills
        // the whole screen while keeping the aspect ratio, so edges that don't fit are cut off.
        Image(
            painter = painterResource(R.drawable.img_about_you_welcome_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Both string choices read the same flag, so the title and subtitle always switch
        // together.
        val title = if (AppSettings.isEnabled) {
            R.string.str_about_you_welcome_title_new
        } else {
            R.string.str_about_you_welcome_title
        }

        val divider = if (AppSettings.isEnabled) {
            R.string.str_about_you_welcome_title_divider_love
        } else {
            R.string.str_about_you_welcome_title_divider
        }


        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (refTitle, refButton) = createRefs()

            // The guideline sits at 15% of the layout height, so on an 800dp-tall screen the title
            // block starts 120dp from the top.
            val topGuideline = createGuidelineFromTop(.15f)

            Box(
                modifier =
                    Modifier.fillMaxWidth().constrainAs(refTitle) {
                            top.linkTo(topGuideline)
                            // The full-width box is centred horizontally. The Column inside uses
                            // uneven start and end padding (34dp and 18dp), so the text lines up
                            // from the left rather than centred.
                            linkTo(start = parent.start, end = parent.end,)
                        }
            ) {
                Column(
                    modifier =
                        Modifier.align(Alignment.Center)
                            .padding(start = 34.dp, top = 0.dp, end = 18.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(title),
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily(),
                        style =
                            TextStyle(
                                color = colorResource(R.color.white),
                                fontSize = textDp(44),
                            )
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        text = stringResource(divider),
                        style =
                            TextStyle(
                                color = colorResource(R.color.white),
                                fontSize = textDp(17),
                            )
                    )
                }

            }


            // At 0.837 of the height, an 800dp screen puts the button's top near 669.6dp. With its
            // 52dp height, the button ends near 721.6dp, leaving about 78dp below it.
            val bottomGuideline = createGuidelineFromTop(.837f)

            Box(
                modifier =
                    Modifier.constrainAs(refButton) {
                            top.linkTo(bottomGuideline)
                            linkTo(start = parent.start, end = parent.end,)
                        }
                        .fillMaxWidth(.53f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(R.color.color_pink))
                        .clickable(onClick = onClick)
            ) {
                // The label is centred inside the button, in black bold text on the pink fill.
                Text(
                    text = stringResource(R.string.str_about_you_welcome_get_started),
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    style =
                        TextStyle(
                            color = colorResource(R.color.black),
                            fontSize = textDp(17)
                        )
                )
            }
        }
    }
}
