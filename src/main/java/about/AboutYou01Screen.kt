/*
 * Builds the first step of an "about you" flow, where the user picks one age option and one gender
 * option and then continues or skips. The screen takes the option lists and the current picks from
 * the view model, and each tap goes back through updateAge or updateGender; nothing is held
 * locally. The highlight and the continue state therefore show whatever getAge and getGender
 * return during the latest composition. Age options sit in rows of two and gender options one per
 * row, and both use the shared SelectableBox.
 */
package about

import com.privimex.beloved.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.aboutyou.model.AboutYouBriefInfo
import app.compose.ext.textDp
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import ui.theme.safeFontFamily

@Composable
fun AboutYou01Screen(viewModel: AboutYouViewModel, onClick:()->Unit,onSkip:()->Unit) {
    // The option lists are remembered with no keys, so they are read once when the screen enters
    // composition. Later changes to the view model's lists show only after the screen leaves and
    // re-enters composition.
    val ageOptionsState by remember{ mutableStateOf(viewModel.getAgeOptions()) }
    val genderOptionsState by remember { mutableStateOf(viewModel.getGenderOptions()) }
    // The selections are read fresh on every recomposition and not remembered, so the screen
    // always reflects the view model's latest answers.
    val selectedAge = viewModel.getAge()
    val selectedGender = viewModel.getGender()
    // Keyed on both selections, so the flag is rebuilt when either changes. For example, an age is
    // picked with gender still null, which gives false; once both are non-null it gives true.
    val continueEnabled by remember(selectedAge, selectedGender) {
        mutableStateOf(selectedAge != null && selectedGender != null)
    }

    // The root Box fills the whole screen, including the area behind the status bar. This spacer
    // height pushes the header below it.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(topPadding))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                AboutYouProgressView(1)
            }
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(R.string.about_you_introduction),
                modifier = Modifier.padding(start = 20.dp),
                style = TextStyle(
                    fontSize = textDp(20),
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.text_primary)
                )
            )
            Spacer(Modifier.height(15.dp))
            // weight(1f) makes the rounded sheet take all height left under the header. A Column
            // with a weighted child fills its bounded height.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(colorResource(R.color.surface_primary)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This weighted, scrollable column takes whatever space the button area
                    // leaves. The options scroll while the continue and skip controls stay fixed
                    // at the bottom.
                    Column(
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(63.dp))
                        // The tap only forwards the option to the view model. The highlight
                        // changes once the screen recomposes and getAge returns the new value.
                        AboutYouAgeView(ageOptionsState,selectedAge) {
                            viewModel.updateAge(it)
                        }
                        Spacer(Modifier.height(72.dp))
                        AboutYouGenderView(genderOptionsState, selectedGender) {
                            viewModel.updateGender(it)
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                    // The pill is 53% of the sheet width. RoundedCornerShape(50) means 50 percent
                    // corners, which gives fully round ends at 52dp height.
                    Box(
                        Modifier
                            .fillMaxWidth(0.53f)
                            .height(52.dp)
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(if (continueEnabled) R.color.btn_primary else R.color.btn_disabled))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    if (continueEnabled) {
                                        // The check lives in the handler, not in clickable's
                                        // enabled flag. Until both picks exist, a tap is consumed
                                        // with no effect and no feedback.
                                        onClick()
                                    }
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            stringResource(R.string.continue_label),
                            Modifier.align(Alignment.Center),
                            fontWeight = FontWeight.Bold,
                            style = TextStyle(
                                fontSize = textDp(17),
                                color = colorResource(if (continueEnabled) R.color.text_primary else R.color.text_disabled)
                            )
                        )
                    }
                    // The full-width 83dp area is far larger than the label, so skip is easy to
                    // hit. It calls onSkip whatever the current picks are.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(83.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onSkip
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            stringResource(R.string.skip), Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 25.dp),
                            style = TextStyle(
                                fontSize = textDp(13),
                                color = colorResource(R.color.text_secondary),
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the age heading, then lays the options out two per row, each box sharing its row width
 * equally through weight(1f). Highlighting compares ids, so a null selection highlights nothing.
 */
@Composable
fun AboutYouAgeView(list: List<AboutYouBriefInfo>,selected:AboutYouBriefInfo?, onSelect:(AboutYouBriefInfo)->Unit) {
    Text(
        stringResource(R.string.how_old_are_you),
        style = TextStyle(
            color = colorResource(R.color.text_primary),
            fontSize = textDp(24),
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily()
        )
    )
    Spacer(Modifier.height(24.dp))
    Column(
        Modifier.padding(horizontal = 44.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(2) on five options gives rows of 2, 2 and 1. The lone last box is the only
        // weighted child in its row, so it stretches to the full row width. An empty list draws
        // only the heading.
        list.chunked(2).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null title shows as an empty label. Two items with the same id would both
                // appear selected.
                row.forEach { item ->
                    SelectableBox(
                        Modifier.weight(1f),
                        text = item.title ?: "",
                        selected = selected?.id == item.id,
                    ) {
                        onSelect(item)
                    }
                }
            }
        }
    }
}

/**
 * Shows the gender heading and one full-width option per line. It uses the same id-based
 * highlighting and null-title handling as the age view.
 */
@Composable
fun AboutYouGenderView(list: List<AboutYouBriefInfo>,selected:AboutYouBriefInfo?,onSelect:(AboutYouBriefInfo)->Unit) {
    Text(
        stringResource(R.string.about_you_which_gender_belong_to),
        style = TextStyle(
            color = colorResource(R.color.text_primary),
            fontSize = textDp(24),
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily()
        )
    )
    Spacer(Modifier.height(24.dp))
    Column(
        Modifier.padding(horizontal = 44.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach { item ->
            SelectableBox(
                Modifier.fillMaxWidth(),
                text = item.title ?: "",
                selected = selected?.id == item.id
            ) {
                onSelect(item)
            }
        }
    }
}

/**
 * A fixed 44dp box whose fill and border colours switch on selected. The clip and the border use
 * the same 4dp shape so their corners line up. onClick fires whether or not the box is already
 * selected, so tapping the chosen option reports it again.
 */
@Composable
fun SelectableBox(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = if (selected) colorResource(R.color.dating_box_selected) else colorResource(R.color.dating_box_default)
    val borderColor = if (selected) colorResource(R.color.dating_box_border_selected) else colorResource(R.color.dating_box_border)
    Box(
        modifier
            .height(44.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,   // 去掉水波纹
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label colour stays the same in both states; only the box fill and border show the
        // selection.
        Text(
            text,
            style = TextStyle(color = colorResource(R.color.text_primary), fontSize = textDp(17))
        )
    }
}
