/*
 * A tab item that shows a title and an optional icon, and switches between a selected and an
 * unselected text style. setData fills the title and shows the icon only when the bean has an
 * avatar. setChecked restyles whatever text is already in the title view, so it must follow
 * setData. Otherwise setData replaces the text with a plain string and drops the bold span, though
 * not the color.
 */
package com.privimex.beloved.ui.widget.content

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.ResourceUtils
import app.extensions.loadImageOrPlaceholder
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentDiscussTabItemBean
import com.privimex.beloved.databinding.LayoutContentDiscussTabItemBinding

class ContentDiscussTabItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutContentDiscussTabItemBinding =
        LayoutContentDiscussTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(contentDiscussTabItemBean: ContentDiscussTabItemBean) {
        // A null title becomes an empty string.
        binding.titleText.setText(contentDiscussTabItemBean.title.orEmpty())
        // With no avatar the icon is hidden, and the early return skips loading it.
        if (contentDiscussTabItemBean.avatar == null) {
            binding.iconImage.setVisibility(GONE)
            return
        }
        binding.iconImage.setVisibility(VISIBLE)
        binding.iconImage.loadImageOrPlaceholder()
    }

    private fun applySelectedStyle() {
        // runCatching swallows any exception from the color lookup or the span work, which can
        // leave the title only partly restyled.
        runCatching {
            binding.titleText.setTextColor(ResourceUtils.getColor(R.color.ipAccent))
            val spannableString =
                SpannableString(binding.titleText.text.toString().trim())
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.titleText.setText(spannableString)
        }
    }

    private fun applyUnselectedStyle() {
        runCatching {
            binding.titleText.setTextColor(ResourceUtils.getColor(R.color.ipSecondaryAccent))
            // A NORMAL span over fresh text removes the bold that the selected style applied.
            val spannableString =
                SpannableString(binding.titleText.text.toString().trim())
            spannableString.setSpan(
                StyleSpan(Typeface.NORMAL), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.titleText.setText(spannableString)
        }
    }

    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            applySelectedStyle()
        } else {
            applyUnselectedStyle()
        }
    }
}
