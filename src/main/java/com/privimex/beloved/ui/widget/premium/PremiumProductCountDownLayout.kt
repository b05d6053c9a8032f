/*
 * Shows a countdown as separate hour, minute and second text views. One of two layouts is chosen
 * once, at construction, from the pp_count_down_style attribute. Init then resolves the three
 * views from whichever layout was inflated, so setData works the same for both styles. The style
 * cannot be changed after construction.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutPremiumProductCountDownBinding
import com.privimex.beloved.databinding.LayoutPremiumProductCountDownSmallBinding
import app.extensions.splitTimeParts

class PremiumProductCountDownLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * The value is read from XML in init: 1 selects the small layout and any other value selects
     * the full one.
     */
    private var style = 1
    private var binding: ViewBinding

    private var hourText: TextView
    private var minuteText: TextView
    private var secondText: TextView

    init {
        val typed = context.obtainStyledAttributes(
            attributeSet, R.styleable.PremiumProductCountDownLayout
        )

        // When the attribute is absent, getInt returns 1, so the small layout is the default.
        style = typed.getInt(R.styleable.PremiumProductCountDownLayout_pp_count_down_style, 1)
        // The TypedArray is recycled right after the single read, before inflation, and must not
        // be used afterwards.
        typed.recycle()
        binding = if (style == 1) {
            LayoutPremiumProductCountDownSmallBinding.inflate(
                LayoutInflater.from(context),
                this, true
            )
        } else {
            LayoutPremiumProductCountDownBinding.inflate(
                LayoutInflater.from(context),
                this, true
            )
        }
        // Both bindings are different types, so the views are looked up by id. Both layouts must
        // contain hoursTextView, minutesTextView and secondsTextView.
        val view = binding.root
        hourText = view.findViewById(R.id.hoursTextView)
        minuteText = view.findViewById(R.id.minutesTextView)
        secondText = view.findViewById(R.id.secondsTextView)
    }

    /**
     * A null value keeps the last shown time. splitTimeParts supplies the hour, minute and
     * second strings in that order.
     */
    fun setData(millis: Long?) {
        millis?.let {
            // Milliseconds are cut to whole seconds by integer division, for example 3_725_999
            // becomes 3725, so the shown time changes only once a full second has passed.
            val triple = splitTimeParts(millis / 1000)

            hourText.text = triple.first
            minuteText.text = triple.second
            secondText.text = triple.third
        }
    }
}
