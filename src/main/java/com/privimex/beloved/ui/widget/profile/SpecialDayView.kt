/*
 * Shows one SpecialDayElement: a photo icon chosen by SpecialDayElements from the nested item, two
 * text lines, and a trailing icon. The trailing icon depends on whether the nested item's date
 * formats to non-blank text.
 */
package com.privimex.beloved.ui.widget.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewSpecialDayBinding
import com.privimex.beloved.feature.profile.bean.SpecialDayElement
import app.util.TimeFormats
import app.billing.SpecialDayElements

class SpecialDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSpecialDayBinding

    init {
        binding = ViewSpecialDayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    fun setData(item: SpecialDayElement?) {
        // A null element changes nothing, so the previous content stays on screen.
        if (item != null) {
            val iconRes = SpecialDayElements.getIconRes(item.specialDayItem)
            binding.photo.setImageResource(iconRes)
            // The subtitle view shows specialDayTitle and the title view shows specialDayDesc,
            // each falling back to an empty string.
            binding.subtitle.text = item.specialDayTitle ?: ""
            binding.title.text = item.specialDayDesc ?: ""

            val date = item.specialDayItem?.getFavoriteDate()
            // A missing nested item, a missing date or a blank formatted date all select the
            // calendar icon; any other date selects the edit icon.
            if ((if (date != null) TimeFormats.formatMediumDate(date) else "").isBlank()) {
                binding.icon.setImageResource(R.drawable.ic_round_calendar_dark_pink_20)
            } else {
                binding.icon.setImageResource(R.drawable.ic_round_edit_after_dark_pink_20)
            }
        }
    }
}
