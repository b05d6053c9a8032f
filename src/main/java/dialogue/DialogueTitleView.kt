/*
 * Draws a list header with a bold heading, and below it a caption with a small drop-down icon, a
 * selection toggle icon on the right and a thin divider underneath. The composable keeps no state
 * of its own. The caller passes `selected` and gets taps back through `onClick` and `moreOnClick`,
 * so the toggle icon changes only when the caller recomposes with a new value. Both tap targets
 * use `clickable` with a null indication, so a press shows no ripple.
 */
package dialogue

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import com.privimex.beloved.R
import ui.theme.safeFontFamily

@Composable
fun DialogueTitleView(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    moreOnClick: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `weight(1f)` inside the outer Column gives this row all the height left after the 1
            // dp divider, so the heading block stays vertically centred in that space.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 22.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // This weight takes the row width left over after the 26 dp toggle icon, which
                // pushes the icon to the end padding edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.dialogs),
                        style = TextStyle(
                            color = colorResource(R.color.primary),
                            fontSize = 30.textDp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = safeFontFamily()
                        )
                    )
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The caption is built from two string resources joined by " | ". It is
                        // read during composition, so it follows configuration changes such as
                        // locale.
                        Text(
                            text ="${stringResource(R.string.space)} | ${stringResource(R.string.p2p)}",
                            style = TextStyle(
                                color = colorResource(R.color.secondary),
                                fontSize = 13.textDp
                            )
                        )
                        // `clickable` comes before `padding`, so the 5 dp on each side counts as
                        // tap area: the 16 dp icon gets a 26 dp-wide target.
                        Box(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Only the callback is invoked here. What the "more" action
                                    // shows is left to the caller.
                                    moreOnClick.invoke()
                                }
                                .padding(horizontal = 5.dp),
                            contentAlignment = Alignment.TopStart
                        ){
                            Image(
                                painter = painterResource(R.drawable.ic_drop),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                // The drawable is chosen from `selected` on each recomposition. `size` comes
                // before `clickable`, so the tap area is exactly the 26 dp icon.
                Image(
                    painter = painterResource(if (selected) R.drawable.ic_select_selected else R.drawable.ic_select_unselected),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Tapping does not flip `selected` here. The caller must change state
                            // for the icon to switch.
                            onClick.invoke()
                        }
                )
            }
            // The divider is placed after the weighted row, so it always sits at the bottom of the
            // Box and keeps its 1 dp height.
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.divider)
            )
        }
    }
}
