/*
 * Turns GameStartCommentBean items held by SimpleDiffAdapter into review-card rows, with
 * GameStartCommentDiffCallback passed in as the diff callback.
 */
package com.privimex.beloved.feature.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemGameStartReviewCardBinding
import app.gamestart.GameStartCommentBean

class GameStartCommentAdapter :
    SimpleDiffAdapter<GameStartCommentBean, GameStartCommentAdapter.GameStartCommentViewHolder>(
        GameStartCommentDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GameStartCommentViewHolder {
        val from = ItemGameStartReviewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameStartCommentViewHolder(from)
    }

    override fun onBindViewHolder(holder: GameStartCommentViewHolder, position: Int) {
        // items!! throws if the list is null; a null element is passed on and handled by bind.
        holder.bind(items!![position])
    }

    class GameStartCommentViewHolder(
        val binding: ItemGameStartReviewCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameStartCommentBean?) {
            // The Long-like resource id is narrowed with toInt; a null bean or id leaves the
            // previous image in a recycled row.
            item?.avatarResId?.let { binding.image.setImageResource(it.toInt()) }
            // The bean's title fills the subtitle view and desc fills the title view; null values
            // become empty text.
            binding.subtitle.text = item?.title.orEmpty()
            binding.title.text = item?.desc.orEmpty()
        }
    }
}
