/*
 * Picks the bottom panel from the view model's scene state: Timeout shows the welcome panel,
 * Failure and Typing show the choice panel, and any other state shows nothing.
 */
package dialogue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.privimex.beloved.feature.dialogue.viewmodel.DialogueViewModel
import app.dialogue.DialogueState

@Composable
fun DialogueBottomWrapperView(viewModel: DialogueViewModel) {
    // collectAsState recomposes this function on each new state, which swaps the panel.
    val dialogueState by viewModel.sceneFlow.collectAsState()
    when (dialogueState) {
        DialogueState.Timeout -> {
            DialogueBottomWelcomeView { viewModel.finishWelcomeFlow() }
        }
        DialogueState.Failure,
        DialogueState.Typing -> {
            DialogueBottomChoiceView(viewModel.choiceScene) { viewModel.handleBriefInfo(it) }
        }
        else -> {}
    }
}
