/*
 * Shows a bottom sheet of tappable dialogue choices picked by the current DialogueAction.
 * DialogueBottomChoiceView maps the action to a DialogueChoiceModel from ChatPromptProvider and
 * keeps it across recompositions. It draws a gradient panel with rounded top corners, an optional
 * title, and one DialogueBottomChoiceItemView pill per choice. Tapping a pill passes its
 * AboutYouBriefInfo straight to the caller's onClick.
 */
package dialogue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.aboutyou.model.AboutYouBriefInfo
import app.autoresize.AutoResizeText
import app.autoresize.FontSizeRange
import app.dialogue.DialogueAction
import app.dialogue.DialogueChoiceModel
import chat.prompt.ChatPromptProvider
import com.privimex.beloved.R
import com.privimex.beloved.compose.noRippleClickable

@Composable
fun DialogueBottomChoiceItemView(item: AboutYouBriefInfo, onClick: (AboutYouBriefInfo) -> Unit) {
    // RoundedCornerShape(50) means 50 percent corners, so the pill has fully round ends at any
    // height of 44 dp or more.
    Box(
        modifier = Modifier
            .heightIn(min = 44.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .background(colorResource(id = R.color.theme_primary_color_orange_bg))
            .noRippleClickable { onClick(item) },
        contentAlignment = Alignment.Center,
    ) {

        // The text stays on one line with a font size between 10 and 16 sp and ends in an ellipsis
        // if it still overflows. A null title shows as empty text.
        AutoResizeText(
            text = item.title ?: "",
            color = colorResource(id = R.color.theme_color_orange_pink),
            fontSizeRange = FontSizeRange(min = 10.sp, max = 16.sp),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
fun DialogueBottomChoiceView(
    choice: DialogueAction?,
    onClick: (AboutYouBriefInfo) -> Unit,
) {
    // A null action returns before any layout is emitted, so nothing is drawn.
    if (choice == null) return
    // Keyed on choice, so the model is rebuilt only when the action changes. This view never
    // writes the state itself.
    val state: MutableState<DialogueChoiceModel> = remember(choice) {
        mutableStateOf(
            when (choice) {
                // Drag, Swipe and Tap all get the same topic options.
                DialogueAction.Drag -> ChatPromptProvider.buildTopicOptions()
                DialogueAction.Hold -> ChatPromptProvider.newChatOption()
                DialogueAction.Pinch -> ChatPromptProvider.buildShareReminderOptions()
                DialogueAction.Scroll -> ChatPromptProvider.buildMoodOptions()
                DialogueAction.Swipe -> ChatPromptProvider.buildTopicOptions()
                DialogueAction.Tap -> ChatPromptProvider.buildTopicOptions()
            }
        )
    }
    val choiceList = state.value.choiceList
    val context = LocalContext.current
    // These three colours are the gradient stops, in the order listed: orange-pink, purple-blue,
    // then white.
    val color0 = Color(ContextCompat.getColor(context, R.color.orange_pink))
    val color1 = Color(ContextCompat.getColor(context, R.color.purple_blue))
    val color2 = Color(ContextCompat.getColor(context, R.color.backgrond_white))

    // With Offset.Zero as start and Offset.Infinite as end, the gradient runs diagonally from the
    // top-left to the bottom-right of the box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(color0, color1, color2),
                    start = Offset.Zero,
                    end = Offset.Infinite
                ),
            )
            .padding(top = 24.dp, bottom = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title appears only when it is non-null and non-empty. The extra Spacer, plus
            // spacedBy on each side of it, puts 12 + 12 + 12 = 36 dp between the title and the
            // first choice.
            if (!state.value.title.isNullOrEmpty()) {
                Text(text = state.value.title ?: "")
                Spacer(modifier = Modifier.height(12.dp))
            }
            // An empty choice list leaves only the title, or an empty padded panel if there is no
            // title.
            choiceList.forEach {
                DialogueBottomChoiceItemView(item = it, onClick = onClick)
            }
        }
    }
}
