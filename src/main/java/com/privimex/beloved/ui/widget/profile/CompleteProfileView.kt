/*
 * One row of the completion list. setData stores the item, sets its title and switches between a
 * complete style and an incomplete style. The complete style changes the background and text
 * colours, shows nameText and hides avatarImage; the incomplete style reverses this. A tap
 * anywhere on the root hands this view to the item's callback.
 */
package com.privimex.beloved.ui.widget.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewCompleteProfileBinding
import app.extensions.ResourceUtils
import profile.CompleteProfileItem

class CompleteProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCompleteProfileBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so a tap uses the item from the latest setData. It is null until then, and a tap then
     * does nothing.
     */
    private var item: CompleteProfileItem? = null

    init {
        binding.root.setOnClickListener {
            onItemClick(binding.root)
        }
    }

    private fun onItemClick(view: View) {
        // The callback receives this view, not the item. Nothing runs if the item or its callback
        // is null.
        item?.callback?.invoke(this)
    }

    fun setData(item: CompleteProfileItem?) {
        this.item = item
        // A null item or null title shows empty text.
        binding.bioText.text = item?.title ?: ""
        // A null item takes the incomplete branch. Both branches set all four properties, so a
        // reused row never keeps its previous style.
        if (item?.isComplete == true) {
            binding.contentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.color_ECFFD9))
            binding.bioText.setTextColor(ResourceUtils.getColor(R.color.color_1F5700))
            binding.avatarImage.isVisible = false
            binding.nameText.isVisible = true
        } else {
            binding.contentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white_40))
            binding.bioText.setTextColor(ResourceUtils.getColor(R.color.color_151524))
            binding.avatarImage.isVisible = true
            binding.nameText.isVisible = false
        }
    }

}
