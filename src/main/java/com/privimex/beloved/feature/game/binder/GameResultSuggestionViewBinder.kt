/*
 * Shows one RecyclerView row with a game's answer suggestion, drawn by a Compose view inside a
 * view-binding layout. onCreateViewHolder inflates the layout, and the ViewHolder sets its Compose
 * content once in init. After that, bind only passes new data to setData. Because suggestion is
 * Compose snapshot state, writing it makes Content recompose and rebuild its remembered values.
 * Tapping the action posts an ExitEvent on the default EventBus.
 */
package com.privimex.beloved.feature.game.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import app.ui.content.GameSuggestionView
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.databinding.LayoutGameResultSuggestionBinding
import events.ExitEvent

class GameResultSuggestionViewBinder :
    BaseBinder<GameResultSuggestionViewBinder.GameSuggestionViewBinderData, GameResultSuggestionViewBinder.ViewHolder>() {

    /**
     * Row data. hasLocked drives the locked flag, and a null gameInfoResponse shows an empty
     * suggestion text with isCorrect false.
     */
    data class GameSuggestionViewBinderData(
        val hasLocked: Boolean,
        val gameInfoResponse: GameInfoResponse?,
    )

    class ViewHolder(
        val viewBinding: LayoutGameResultSuggestionBinding,
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Starts as null, so a composition that runs before bind shows an unlocked row with an
         * empty suggestion.
         */
        var suggestion: GameSuggestionViewBinderData? by mutableStateOf(null)

        init {
            // setContent runs once per holder, so a recycled holder keeps this composition and
            // only gets a new suggestion value.
            viewBinding.composeView.apply {
                setContent {
                    this@ViewHolder.Content()
                }
            }
        }

        @Composable
        fun Content() {
            // first: whether the partner has answered, second: the suggestion text
            val suggestionState = remember(suggestion) {
                // Keyed on suggestion, so these values are recomputed only when a different data
                // object is set, and the inner state is never written afterwards. For example, a
                // non-null partnerAnswers and an answerSuggestions of "x" give Pair(true, "x").
                val suggestionData = suggestion?.gameInfoResponse?.answerSuggestions ?: ""
                val isExit = suggestion?.gameInfoResponse?.partnerAnswers != null
                mutableStateOf(Pair(isExit, suggestionData))
            }
            // A null suggestion falls back to unlocked.
            val hasLocked = remember(suggestion) {
                mutableStateOf(suggestion?.hasLocked ?: false)
            }
            GameSuggestionView(
                locked = hasLocked.value,
                iconRes = R.drawable.bg_subject_suggestion,
                title = stringResource(R.string.go_to_decide),
                isCorrect = suggestionState.value.first,
                correctText = suggestionState.value.second,
                onAction = {
                    postEvent()
                }
            )
        }

        fun setData(data: GameSuggestionViewBinderData) {
            suggestion = data
        }

        companion object {
            /**
             * The method lives in the companion object, so the click lambda needs no holder
             * reference. Whatever subscribes to ExitEvent on the default bus decides what happens
             * next.
             */
            fun postEvent() {
                EventBus.getDefault().post(ExitEvent())
            }
        }

    }


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val viewBinding = LayoutGameResultSuggestionBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun bind(
        holder: ViewHolder,
        item: GameSuggestionViewBinderData,
    ) {
        // Binding only stores the data. The ComposeView recomposes because suggestion is observable state.
        holder.setData(item)
    }

}
