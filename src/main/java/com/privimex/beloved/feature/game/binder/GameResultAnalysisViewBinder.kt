/*
 * Shows the game result analysis as Compose content inside a recycler row. Each bind writes the
 * item into the holder's Compose state. The content is set once, in init, and reads that state, so
 * a new item triggers recomposition instead of rebuilding the view. Both answer sets and the
 * locked flag come from the current item. The view's action posts an ExitEvent on the default
 * EventBus.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import app.compose.game.GameResultAnalysisView
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.databinding.LayoutGameResultAnalysisBinding
import events.ExitEvent
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameResultAnalysisViewBinder :
    BaseBinder<GameResultAnalysisViewBinder.GameResultAnalysisViewBinderData, GameResultAnalysisViewBinder.ViewHolder>() {

    data class GameResultAnalysisViewBinderData(
        val hasLocked: Boolean,
        val gameInfoResponse: GameInfoResponse?
    )

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutGameResultAnalysisBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: GameResultAnalysisViewBinderData) {
        holder.setData(item)
    }

    class ViewHolder(viewBinding: LayoutGameResultAnalysisBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Holds the bound item. It is null until the first setData, and then the view receives
         * empty texts and false flags.
         */
        private val dataState = mutableStateOf<GameResultAnalysisViewBinderData?>(null)
        private val data get() = dataState.value

        init {
            // Runs once per holder. Later binds only replace dataState.value.
            viewBinding.composeView.setContent {
                Content(this)
            }
        }

        fun setData(data: GameResultAnalysisViewBinderData) {
            dataState.value = data
        }

        companion object {
            private fun postRetryEvent() {
                EventBus.getDefault().post(ExitEvent())
            }

            private fun ViewHolder.getMyAnswers() = data?.gameInfoResponse?.meAnswers

            private fun ViewHolder.getPartnerAnswers() = data?.gameInfoResponse?.partnerAnswers

            @Composable
            private fun Content(self: ViewHolder) {
                // Keyed on self.data, so binding a different item object recreates these derived
                // states instead of keeping the old answers.
                val meAnswers = remember(self.data) { derivedStateOf { self.getMyAnswers() } }
                val partnerAnswers =
                    remember(self.data) { derivedStateOf { self.getPartnerAnswers() } }

                // Falls back to false when no item is bound or hasLocked is unset.
                val hasLocked = remember(self.data) { mutableStateOf(self.data?.hasLocked ?: false) }

                // parentFlag is true whenever partner answers exist, even if their analysis text
                // is null, which orEmpty turns into "".
                GameResultAnalysisView(
                    modifier = Modifier,
                    meFlag = hasLocked.value,
                    parentFlag = partnerAnswers.value != null,
                    meContent = meAnswers.value?.answerAnalysis.orEmpty(),
                    parentContent = partnerAnswers.value?.answerAnalysis.orEmpty()
                ) {
                    postRetryEvent()
                }
            }
        }
    }
}
