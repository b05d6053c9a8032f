/*
 * Lays out two score labels over a PKShareProgressBackgroundView and an optional image, all taken
 * from inflated layout bindings. The constructor reads the color and drawable from styled
 * attributes, inflates the layout, and passes the color to the background view once. setProgress
 * clamps both scores to zero or more, sends them to the background, and updates the label texts
 * and colors.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewPkShareProgressViewBinding
import kotlin.math.max
import app.util.ColorUtils2

class PKShareProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var color: Int = ColorUtils2.getColor(R.color.colorBeloved)
    private var drawable: Drawable? = null

    private val leftText: TextView
    private val rightText: TextView
    private val background: PKShareProgressBackgroundView

    init {
        // The values are read by raw index into the styleable: index 1 holds the color and index 0
        // the drawable. The defaults apply when an attribute is absent.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PKShareProgressView, 0, 0)
        try {
            color = array.getColor(1, color)
            drawable = array.getDrawable(0)
        } finally {
            array.recycle()
        }

        val binding = ViewPkShareProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
        leftText = binding.firstText
        rightText = binding.secondText
        background = binding.progressBackground
        // The color is copied only here, so the background never sees a later change.
        background.color = color
        binding.image.setImageDrawable(drawable)
    }

    fun setProgress(left: Int, right: Int) {
        val l = max(0, left)
        val r = max(0, right)
        background.setProgress(l, r)
        leftText.text = l.toString()
        rightText.text = r.toString()
        // A side's label turns white when that score is nonzero and not behind. For example, 2 vs
        // 5 gives grey and white, a 3–3 tie gives white on both sides, and 0–0 gives grey on both
        // sides.
        leftText.setTextColor(ColorUtils2.getColor(if (l != 0 && l >= r) R.color.white else R.color.colorSubtitle))
        rightText.setTextColor(ColorUtils2.getColor(if (r != 0 && r >= l) R.color.white else R.color.colorSubtitle))
    }
}
