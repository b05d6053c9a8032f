/*
 * A selectable survey row that shows a reason's title and reflects its checked flag in the icon
 * and the label color. The icon shape is fixed once at construction from a layout attribute, so
 * later state changes only swap between the checked and unchecked image of that shape. Assigning
 * data pushes the title and calls setChecked, which redraws only when the flag actually changes.
 */
package com.privimex.beloved.ui.widget.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemCancelSubscriptionReasonQuestionBinding
import app.subscription.CancelSubscriptionReasonBean
import app.extensions.ResourceUtils

/**
 * Selectable reason row in the subscription cancellation survey.
 */
class CancelSubscriptionReasonQuestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemCancelSubscriptionReasonQuestionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    var data: CancelSubscriptionReasonBean? = null
        set(value) {
            field = value
            // A null assignment stores null but leaves the previous title and check state on
            // screen.
            if (value != null) {
                binding.label.text = value.title
                setChecked(value.isChecked)
            }
        }

    /**
     * Starts false to match the unchecked icon drawn in init, so binding an unchecked bean first
     * triggers no redraw and the label keeps its layout color.
     */
    private var checked = false

    // Icon style from the layout attribute: 32 uses the square icons, anything else the round ones
    private var variant: Int = 16

    init {
        val array = context.obtainStyledAttributes(attrs,
            R.styleable.CancelSubscriptionReasonQuestionLayout)
        variant = array.getInt(
            R.styleable.CancelSubscriptionReasonQuestionLayout_cscQuestionVariant,
            16,
        )
        // The styled attribute array must be recycled once the value has been read.
        array.recycle()

        binding.icon.setImageResource(
            if (variant == 32)
                R.drawable.icon_reason_select_uncheck_square else R.drawable.icon_reason_select_uncheck
        )
    }

    private fun setChecked(checked: Boolean) {
        // Skips the redraw when the state is unchanged, for example when a checked bean is rebound
        // to a row that already shows checked.
        if (this.checked != checked) {
            this.checked = checked
            updateIcon()
        }
    }

    private fun updateIcon() {
        if (checked) applyCheckedState() else applyUncheckedState()
    }

    private fun applyCheckedState() {
        binding.icon.setImageResource(
            if (variant == 32)
                R.drawable.icon_reason_select_check_square else R.drawable.icon_reason_select_check
        )
        binding.label.setTextColor(ResourceUtils.getColor(R.color.color_3a72ff))
    }

    private fun applyUncheckedState() {
        binding.icon.setImageResource(
            if (variant == 32)
                R.drawable.icon_reason_select_uncheck_square else R.drawable.icon_reason_select_uncheck
        )
        binding.label.setTextColor(ResourceUtils.getColor(R.color.text_3a3a3a))
    }
}
