/*
 * Binds one cell of the feedback image list. A non-null Uri shows the image with a delete button,
 * and a null Uri shows only the add tile. Clicks are reported to the owner through onAction,
 * together with an action code and the holder's adapter position.
 */
package com.privimex.beloved.feature.profile.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemFeedbackImageBinding
import app.ui.drawable.PlusDrawable
import app.extensions.loadUriImage
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class FeedbackImageViewHolder(
    viewBinding: ItemFeedbackImageBinding,
    private val onAction: (Int, Int) -> Unit
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val imageView: ImageView = viewBinding.image
    private val deleteButton: ImageView = viewBinding.icon
    private val addButton: View = viewBinding.frame

    init {
        deleteButton.setOnClickListener { this.notifyDelete() }
        addButton.setOnClickListener { this.notifyAdd() }
        viewBinding.divider.background = PlusDrawable()
    }

    private fun notifyDelete() {
        // The position is read at click time, so it stays accurate after items shift. It can be
        // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to the adapter.
        onAction(ACTION_DELETE, absoluteAdapterPosition)
    }

    private fun notifyAdd() {
        onAction(ACTION_ADD, absoluteAdapterPosition)
    }

    fun bindImage(imageUri: Uri?) {
        // A null Uri marks the add slot, so the image and delete views are hidden and only the add
        // tile shows.
        if (imageUri == null) {
            ViewUtils.setAllVisibility(View.GONE, imageView, deleteButton)
            ViewUtils.setAllVisibility(View.VISIBLE, addButton)
        } else {
            ViewUtils.setAllVisibility(View.GONE, addButton)
            ViewUtils.setAllVisibility(View.VISIBLE, imageView, deleteButton)
            imageView.loadUriImage(imageUri)
        }
    }

    companion object {
        /**
         * These are the first argument passed to onAction, telling the owner which button was
         * clicked.
         */
        const val ACTION_ADD = 1
        const val ACTION_DELETE = 2
    }
}
