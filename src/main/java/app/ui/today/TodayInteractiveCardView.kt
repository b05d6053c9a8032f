/*
 * Draws the Today screen's interactive card as a Compose layout: a rounded, clickable panel with a
 * background image and gradient, a header icon and title from ContentStyle, the card's content and
 * description, and a bottom group with an optional time line above a pill button. The
 * InteractiveCard's contentType picks the colour pair, the layer order and whether the description
 * shows. Its interactiveType picks the button label and the line above it, unless a subtitle
 * overrides both. formatTime builds that line from a string template, the partner display name and
 * a relative time. Taps reach the caller's onClick through the two helpers at the end: the panel
 * passes null and the button passes the card.
 */
package app.ui.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ext.colorfulBackground
import app.compose.ext.partnerNickName
import app.compose.ext.textDp
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.util.TimeFormats
import app.extensions.ResourceUtils
import coil.compose.AsyncImage
import com.privimex.beloved.R
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.bean.content.ContentStyle
import ui.theme.safeFontFamily

/**
 * Every parameter is optional. With a null card, interactiveType is null, so the button label
 * stays empty and the content, tag and description all render as empty strings.
 */
@Composable
fun TodayInteractiveCard(
    modifier: Modifier = Modifier,
    primaryBackground: InteractiveCard? = null,
    subtitle: String? = null,
    onClick: ((InteractiveCard?) -> Unit)? = null
) {

    // The context is used only to resolve the four gradient colours through ContextCompat.
    val context = LocalContext.current
    val contentType = primaryBackground?.contentType
    val interactiveType = primaryBackground?.interactiveType

    // Both flags come from contentType alone. A null card or a null contentType makes both false,
    // which selects the cobalt_900 to cyan_80 pair and the full-size background image below.
    val isCarton =contentType == 5
    val isMorning =contentType == 4

    // These two colours are the top and bottom stops of the vertical gradient drawn in either
    // branch below.
    val startColor = if (isCarton){
        Color(ContextCompat.getColor(context, R.color.bgCart1))
    }else {
        Color(ContextCompat.getColor(context, R.color.cobalt_900))
    }

    val endColor = if (isCarton){
        Color(ContextCompat.getColor(context, R.color.bgCart2))
    } else{
        Color(ContextCompat.getColor(context, R.color.cyan_80))
    }

    // Carton cards and a missing card show no description. Otherwise a null desc also becomes an
    // empty string.
    val questionDesc = if (isCarton || primaryBackground==null) ""
    else primaryBackground.desc ?: ""

    // contentType is passed even when it is null. The returned style supplies only the resource
    // ids for the header icon and the header title further down.
    val style = ContentStyle.newContentStyleWithContentType(contentType)

    // text is the button label, text2 the line shown above the button;
    // a non-empty subtitle takes the place of that line and leaves the button label empty
    val text: String?
    val text2: String?
    if (!subtitle.isNullOrEmpty()) {
        text2 = subtitle
        text = null
    } else when (interactiveType) {
        // Types 1 and 3 both put a time line above the button. A missing time is passed to
        // formatTime as 0.
        1 -> {
            text = stringResource(R.string.s_del_task)
            text2 = formatTime(primaryBackground?.time ?: 0)
        }

        2 -> {
            // The label depends on the subscription state read during composition. The
            // unsubscribed variant fills the partner nickname into its string.
            text = if (GlobalState.isSubscribed()) {
                stringResource(R.string.need_to_gt_btn)
            } else {
                stringResource(R.string.s_gt_you, partnerNickName())
            }
            text2 = null
        }

        3 -> {
            text = stringResource(
                R.string.s_cares_about_your_every_update, partnerNickName()
            )
            text2 = formatTime(primaryBackground?.time ?: 0)
        }

        else -> {
            text = null
            text2 = null
        }
    }


    // The whole padded and clipped panel is clickable and reports null. The button further down
    // has its own clickable, which handles taps inside it, so only those taps pass the card.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(32.dp))
            .clickable {
                invokeClickCallback(onClick)
            }
    ) {
        // Layer order differs by type. Carton cards paint the gradient first with a
        // half-transparent image over it; other cards paint the image first with the gradient over
        // it.
        if (isCarton) {
            // An end y of infinity makes the gradient run from the top edge to the bottom edge of
            // the box, whatever its height.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            colors = listOf(startColor, endColor),
                            start = Offset.Zero,
                            end = Offset(
                                0f, Float.POSITIVE_INFINITY
                            )
                        )
                    )
            )


            // The image sits in the bottom-right corner at 73% of the panel width, and aspectRatio
            // .735 sets its height to width / .735. On a 340dp wide panel that is about 248dp wide
            // and 338dp tall.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth(.73f)
                    .aspectRatio(.735f)
                    .alpha(.5f)

            ) { AsyncImage(
                model = (primaryBackground?.backgroundUrl
                    ?: ""),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            ) }


        } else {

            // The image fills the panel with a centre crop, except that morning cards align it to
            // CenterEnd, keeping the right side of the image in view.
            AsyncImage(
                model = (primaryBackground?.backgroundUrl
                    ?: ""),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                alignment = if (isMorning) Alignment.CenterEnd
                else Alignment.Center,
                contentScale = ContentScale.Crop,
            )

            // This layer is drawn after the image, so the gradient lies over it.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(
                    colors = listOf(startColor, endColor),
                    start = Offset.Zero,
                    end = Offset(
                        0f, Float.POSITIVE_INFINITY
                    )
                )))
        }

        // The text column is laid over the background layers and starts 32dp below the top edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Row(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                ), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and the bold title both come from style. The tag name under the title
                // falls back to an empty string.
                Image(
                    painter = painterResource(style.imageResId),
                    contentDescription = "today question card view",
                    modifier = Modifier.size(32.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(style.textResId),
                        style = TextStyle(
                            color = colorResource(R.color.text_200),
                            fontSize = textDp(16),
                            fontWeight = FontWeight.Bold,
                        )
                    )

                    Spacer(modifier = Modifier.height(1.dp))

                    Text(
                        text = primaryBackground?.tagName ?: "",
                        style = TextStyle(
                            color = colorResource(R.color.text_200),
                            fontSize = textDp(14),
                        )
                    )

                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // The card's main text, in the largest bold size on the card, using
                // safeFontFamily.
                Text(
                    text = primaryBackground?.content ?: "",
                    style = TextStyle(
                        color = colorResource(R.color.text_200),
                        fontSize = textDp(24),
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // For carton cards questionDesc is empty, so this Text shows nothing, but the 24dp gap
            // above it still applies.
            Box(modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()) {
                Text(
                    text = questionDesc,
                    style = TextStyle(
                        color = colorResource(R.color.text_200),
                        fontSize = textDp(16),
                    )
                )
            }

            // This weighted spacer takes the height left over in the column, pushing the time line
            // and the button to the bottom, 41dp above the panel edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
            )

            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The time or subtitle line appears only when it is non-empty and is followed
                    // by a 12dp gap. Null and empty both hide it.
                    if (!text2.isNullOrEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = text2,
                                style = TextStyle(
                                    color = colorResource(R.color.text_200),
                                    fontSize = textDp(14),
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // A pill button at least 44dp tall and 190dp wide. It is drawn even when text
                    // is null, in which case its label is an empty string.
                    Box(
                        modifier = Modifier
                            .colorfulBackground()
                            .clickable {
                                // Passes the card itself, which may be null, whereas a panel tap
                                // always passes null.
                                invokeCardCallback(onClick, primaryBackground)
                            }
                            .heightIn(min = 44.dp)
                            .wrapContentSize()
                            .widthIn(min = 190.dp)
                            .padding(horizontal = 10.dp)
                    ) {
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = text ?: "",
                                style = TextStyle(
                                    color = colorResource(R.color.white),
                                    fontSize = textDp(17),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(41.dp))
        }
    }
}


/**
 * Fills the template resource with two values in order: the partner display name from preferences,
 * then the relative time for timeStamp. String.format matches the template's specifiers to these
 * arguments by position and uses the default locale.
 */
fun formatTime(timeStamp: Int): String{
    return String.format(
        ResourceUtils.getString(R.string.adding_text_with_two_blank_line),
        UserPreferencesStore.getPartnerDisplayName(),
        TimeFormats.formatTimeAgoLong(timeStamp)
    )
}

/**
 * A null onClick makes this helper do nothing.
 */
fun invokeCardCallback(onClick: ((InteractiveCard?) -> Unit)?, card: InteractiveCard?) {
    onClick?.invoke(card)
}

/**
 * Always passes null, whichever card the panel shows. A null onClick makes this a no-op as well.
 */
fun invokeClickCallback(onClick: ((InteractiveCard?) -> Unit)?) {
    onClick?.invoke(null)
}
