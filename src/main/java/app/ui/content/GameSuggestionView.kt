/*
 * Renders a game suggestion card: a header row with an icon and a title, then an answer area that
 * can be hidden behind a blur with a lock overlay. The locked flag is copied into remembered
 * state. That state drives three things at once: the blur radius, whether the lock overlay is
 * drawn, and whether a tap on the answer area calls onAction. When unlocked, the answer shows
 * sharp and taps on it do nothing.
 */
package app.ui.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.privimex.beloved.R
import app.compose.ext.textDp

/**
 * A null isCorrect is treated the same as false, and a null correctText is shown as an empty
 * string.
 */
@Composable
fun GameSuggestionView(
    modifier: Modifier = Modifier,
    locked: Boolean,
    @DrawableRes iconRes: Int,
    title: String,
    isCorrect: Boolean?,
    correctText: String?,
    onAction: (() -> Unit)
) {

    // Keyed on locked, so a new locked value from the caller rebuilds this state; without the key,
    // the first value would stick across recompositions.
    val isLocked = remember(locked) { mutableStateOf(locked) }

    Box(modifier = modifier.fillMaxWidth()) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title doubles as the icon's content description, so screen readers announce
                // it.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = title,
                    modifier = Modifier.size(24.dp)
                )

                Text(
                    text = title,
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(id = R.color.md_theme_onPrimaryContainer),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.textDp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The answer area is a Box, so the lock overlay, emitted after the blurred content, is
            // stacked on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // click without ripple indication
                        clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = null
                        ) {

                            // Taps reach onAction only while locked; on an unlocked card the click
                            // is consumed and nothing happens.
                            if (isLocked.value) {
                                onAction()
                            }
                        }
                    }
            ) {

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .blur(if (isLocked.value) 16.dp else 0.dp)
                ) {

                    // waiting is true only when isCorrect is exactly true; false and null both
                    // pass false.
                    ContentAnalysisItemView(waiting = isCorrect == true, content = correctText ?: "")
                }

                // The lock icon and the prompt text are centered over the blurred answer and drawn
                // only while locked.
                if (isLocked.value) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(alignment = Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_game_lock),
                            contentDescription = "game answer lock",
                            modifier = Modifier.size(32.dp)
                        )

                        Text(
                            text = stringResource(id = R.string.game_suggest_watch_ad),
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.md_theme_primary),
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.textDp
                        )
                    }
                }
            }
        }
    }

}
