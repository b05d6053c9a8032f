/*
 * Builds one step of an about-you flow: a black screen with a top bar holding a back button and a
 * progress view, a white rounded panel listing topic options as cards, and a Next pill at its
 * bottom. AboutYou06Screen takes the options once from the view model and reads the selected
 * topics on each composition. It hands both lists to AboutYouAnswerView, which marks each card by
 * id and sends taps to viewModel.addTopic. SelectableBox draws a single card. Next reports
 * onClick(null) only when at least one topic is selected, and back clears the relationship stage
 * before calling onBack.
 */
package about

import com.privimex.beloved.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.aboutyou.model.AboutYouDetailedInfo
import app.compose.ext.textDp
import com.privimex.beloved.compose.noRippleClickable
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import ui.theme.safeFontFamily

@Composable
fun AboutYou06Screen(
    viewModel: AboutYouViewModel,
    onBack: () -> Unit,
    onClick: (AboutYouDetailedInfo?) -> Unit
) {
    // The options list is read once, on first composition, and kept across recompositions, so
    // later changes to viewModel.topicOptions do not reach the list shown here.
    val currentTopics = remember { mutableStateOf(viewModel.getTopicOptions()) }
    val options by currentTopics
    // Unlike options, the selected topics are not remembered and are read anew on every
    // composition, so highlighting and the Next state follow whatever getTopics returns at that
    // moment.
    val defaultTopics = viewModel.getTopics()
    // An empty selection disables Next in both color and click handling; a single selected topic
    // is enough to enable it.
    val canGoToNext = defaultTopics.size > 0
    val insets = WindowInsets.statusBars
    val statusTop = insets.asPaddingValues().calculateTopPadding()

    Box(Modifier
        .fillMaxSize()
        .background(colorResource(R.color.black))) {
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(statusTop))
            Box(Modifier
                .fillMaxWidth()
                .height(52.dp), contentAlignment = Alignment.TopStart) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Box(Modifier
                        .fillMaxHeight()
                        .width(68.dp)
                        .noRippleClickable {
                            // Back first resets the relationship stage to null and only then calls
                            // onBack, so the view model is updated before navigation leaves this
                            // screen.
                            viewModel.updateRelationshipStage(null)
                            onBack()
                        }, contentAlignment = Alignment.Center) {
                        Image(painter = painterResource(R.drawable.ic_btn_back_with_shadow), modifier = Modifier.size(36.dp), contentDescription = "")
                    }
                    // The weighted box takes all width left between the two 68 dp side boxes.
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) { AboutYouProgressView(6) }
                    // This empty box matches the back button's width, so the progress view sits
                    // centered on the screen rather than in the space to the right of the button.
                    Box(Modifier.fillMaxHeight().width(68.dp))
                }
            }
            Box(Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                .background(colorResource(R.color.white)), contentAlignment = Alignment.TopStart) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Weight 1f makes the options column take all height the panel has left,
                    // pushing the Next pill to the bottom above its 56 dp gap.
                    Column(Modifier.weight(1f).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Spacer(Modifier.height(40.dp))
                        Box(Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(R.color.primary_box))
                            .padding(horizontal = 35.dp, vertical = 11.dp), contentAlignment = Alignment.TopStart) {
                            Text(stringResource(R.string.about_you_common_tip), style = TextStyle(color = colorResource(R.color.accent), fontSize = textDp(14), fontWeight = FontWeight.Bold))
                        }
                        Spacer(Modifier.height(12.dp))
                        // A card tap goes only to addTopic with the tapped option; the screen's
                        // own onClick is never called from here, only from Next.
                        AboutYouAnswerView(options, defaultTopics, onClick = { info -> viewModel.addTopic(info) })
                    }
                    Spacer(Modifier.height(20.dp))
                    Box(Modifier
                        .fillMaxWidth(0.53f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(if (canGoToNext) R.color.secondary else R.color.secondary_disable))
                        .noRippleClickable { if (canGoToNext) onClick(null) }, contentAlignment = Alignment.TopStart) {
                        Text(stringResource(R.string.about_you_common_next), modifier = Modifier.align(Alignment.Center), fontWeight = FontWeight.Bold, style = TextStyle(color = colorResource(if (canGoToNext) R.color.accent else R.color.accent_disable), fontSize = textDp(17)))
                    }
                    Spacer(Modifier.height(56.dp))
                }
            }
        }
    }
}

@Composable
fun AboutYouAnswerView(models: List<AboutYouDetailedInfo>, selectedModels: List<AboutYouDetailedInfo>, onClick: (AboutYouDetailedInfo) -> Unit) {
    Text(stringResource(R.string.about_you_commmon_be_specific), modifier = Modifier.padding(horizontal = 27.dp), style = TextStyle(color = colorResource(R.color.accent), fontSize = textDp(20), fontWeight = FontWeight.Bold, fontFamily = safeFontFamily(), textAlign = TextAlign.Center))
    Spacer(Modifier.height(20.dp))
    Column(Modifier.padding(horizontal = 23.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        models.forEach { model ->
            val selected = selectedModels.any { it.id == model.id }
            SelectableBox(Modifier.fillMaxWidth(), model, selected, onClick = { onClick(model) })
        }
    }
}

@Composable
private fun SelectableBox(modifier: Modifier = Modifier, info: AboutYouDetailedInfo, selected: Boolean, onClick: () -> Unit) {
    Box(modifier
        .heightIn(min = 73.dp)
        .wrapContentHeight()
        .clip(RoundedCornerShape(4.dp))
        .background(colorResource(if (selected) R.color.secondary_selected else R.color.background_second))
        .border(1.dp, colorResource(if (selected) R.color.others else R.color.others_disable), RoundedCornerShape(4.dp))
        .padding(horizontal = 20.dp, vertical = 12.dp)
        .noRippleClickable { onClick() }, contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.Start) {
            // A null title or subtitle is shown as empty text, so the card keeps its two-line
            // layout and the 2 dp spacer even when data is missing.
            Text(info.title ?: "", style = TextStyle(color = colorResource(R.color.title), fontSize = textDp(16), fontWeight = FontWeight.Bold))
            Spacer(Modifier.height(2.dp))
            Text(info.subTitle ?: "", style = TextStyle(color = colorResource(R.color.contents), fontSize = textDp(13)))
        }
    }
}
