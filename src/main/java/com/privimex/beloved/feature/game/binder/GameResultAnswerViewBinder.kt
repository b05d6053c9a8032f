/*
 * Shows the game answer tabs as Compose content inside a recycler row. The holder creates one
 * MutableLiveData and passes it to GameAnswerTabView when the holder is built. Each bind then only
 * sets that LiveData's value, and the view's action posts an ExitEvent on the default EventBus.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.compose.game.GameAnswerTabView
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.databinding.LayoutGameResultAnswerBinding
import events.ExitEvent
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameResultAnswerViewBinder :
    BaseBinder<GameResultAnswerViewBinder.GameResultAnswerViewBinderData, GameResultAnswerViewBinder.ViewHolder>() {

    data class GameResultAnswerViewBinderData(
        val hasLocked: Boolean,
        val gameInfoResponse: GameInfoResponse?
    )

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutGameResultAnswerBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: GameResultAnswerViewBinderData) {
        holder.setData(item)
    }

    class ViewHolder(viewBinding: LayoutGameResultAnswerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
        /**
         * Starts with no value. setData assigns value directly, which LiveData permits only on the
         * main thread.
         */
        var data: MutableLiveData<GameResultAnswerViewBinderData> = MutableLiveData()

        init {
            viewBinding.composeView.setContent {
                Content(self = this)
            }
        }

        fun setData(data: GameResultAnswerViewBinderData) {
            this.data.value = data
        }

        companion object {
            fun postRetryEvent() {
                EventBus.getDefault().post(ExitEvent())
            }

            @Composable
            fun Content(self: ViewHolder) {
                // Passes the LiveData object itself, not its current value, so later setData calls
                // reach the already-composed tab view.
                GameAnswerTabView(self.data, onAction = {
                    postRetryEvent()
                })
            }
        }
    }
}
