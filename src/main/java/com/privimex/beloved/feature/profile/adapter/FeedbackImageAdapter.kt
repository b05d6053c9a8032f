/*
 * Lists feedback image thumbnails in a RecyclerView, using SimpleDiffAdapter's items list. Each
 * row binds only its image URI. Every holder gets the same onAction callback, which reports an
 * action code and a position back to the owner of this adapter.
 */
package com.privimex.beloved.feature.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privimex.beloved.bean.FeedbackImageItemData
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemFeedbackImageBinding
import com.privimex.beloved.feature.profile.viewholder.FeedbackImageViewHolder

class FeedbackImageAdapter(
  val onAction: (action: Int, position: Int) -> Unit
) : SimpleDiffAdapter<FeedbackImageItemData, FeedbackImageViewHolder>() {

  override fun onBindViewHolder(holder: FeedbackImageViewHolder, position: Int) {
    holder.bindImage(items!![position].imageUri)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): FeedbackImageViewHolder {
    // The inflated row is not attached to its parent; RecyclerView adds it itself.
    return FeedbackImageViewHolder(
      ItemFeedbackImageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ), onAction
    )
  }

}
