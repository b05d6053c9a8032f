/*
 * Fills the next-steps section of a game result list from the game response. bind passes the item
 * to the holder. The holder converts the game data with copyFromGame and hands the result to the
 * next-steps layout.
 */
package com.privimex.beloved.feature.game.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.content.copyFromGame
import com.privimex.beloved.databinding.LayoutGameResultNextStepsBinding
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class GameResultNextStepsViewBinder :
    BaseBinder<GameResultNextStepsViewBinder.GameResultNextStepsViewBinderData, GameResultNextStepsViewBinder.ViewHolder>() {

    data class GameResultNextStepsViewBinderData(
        val gameData: GameInfoResponse?
    )

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutGameResultNextStepsBinding.inflate(inflater, parent, false))
    }

    /**
     * 绑定数据
     */
    override fun bind(holder: ViewHolder, item: GameResultNextStepsViewBinderData) {
        holder.bindData(item)
    }

    class ViewHolder(viewBinding: LayoutGameResultNextStepsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        val binding = viewBinding


        /**
         * A null item skips the update, so the layout keeps whatever it showed before.
         */
        fun bindData(data: GameResultNextStepsViewBinderData?) {
            data?.let {
                // gameData may be null, and copyFromGame is called without a safe call, so the
                // extension accepts a nullable receiver.
                binding.nextStepsLayout.setData(it.gameData.copyFromGame())
            }
        }

    }
}
