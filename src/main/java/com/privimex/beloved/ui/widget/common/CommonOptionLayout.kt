/*
 * A button-like view that takes its background, label, label color, icon and animation asset from
 * XML attributes once in the constructor. It then shows either the label with an optional icon, or
 * a Lottie loading animation. showLoading and hideLoading switch between the two, and the loading
 * flag records which one is current.
 */
package com.privimex.beloved.ui.widget.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutCommonOptionBinding

class CommonOptionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutCommonOptionBinding =
        LayoutCommonOptionBinding.inflate(LayoutInflater.from(context), this, true)

    private var backgroundDrawable: Drawable? = null
    private var text: String = ""
    private var textColor: ColorStateList? = null
    /**
     * -1 means no icon. It is also the default passed to getResourceId, so a missing attribute
     * leaves the icon hidden.
     */
    private var iconRes: Int = -1
    private var theme: Int = 0x00
    private var loading: Boolean = false

    init {
        // Attributes are read by their index in the CommonOptionLayout styleable
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonOptionLayout)
        backgroundDrawable = typedArray.getDrawable(0)
        // A missing text attribute gives an empty label rather than null.
        text = typedArray.getString(3).orEmpty()
        textColor = typedArray.getColorStateList(4)
        iconRes = typedArray.getResourceId(1, -1)
        theme = typedArray.getInt(2, 0x00)
        typedArray.recycle()
        // This runs after recycle because it reads only the copied fields, never the TypedArray.
        applyStyle()
    }

    private fun applyStyle() {
        setBackground(backgroundDrawable)
        binding.labelText.setText(text)
        // With no color attribute, the label keeps the color from its layout XML.
        textColor?.let { binding.labelText.setTextColor(it) }
        updateIcon()
        // Only 0x10 selects the black asset; any other value, including the default 0x00, falls
        // back to the white one.
        if (theme == 0x10) {
            binding.animationView.setAnimation("lottie/common/bottom_loading_black.json")
        } else {
            binding.animationView.setAnimation("lottie/common/bottom_loading_white.json")
        }
    }

    fun disable() {
        isEnabled = false
        // The label is disabled as well, so that a state-based text color switches to its disabled
        // entry.
        binding.labelText.isEnabled = false
    }

    fun enable() {
        isEnabled = true
        binding.labelText.isEnabled = true
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun hideLoading() {
        loading = false
        binding.labelText.visibility = VISIBLE
        // The icon comes back only when iconRes is set, because updateIcon decides its visibility.
        updateIcon()
        binding.animationView.visibility = GONE
        if (binding.animationView.isAnimating()) {
            binding.animationView.cancelAnimation()
        }
    }

    fun showLoading() {
        loading = true
        binding.labelText.visibility = GONE
        binding.iconImage.visibility = GONE
        binding.animationView.visibility = VISIBLE
        // A running playback is stopped before playAnimation is called again, so that a repeated
        // showLoading does not stack on the current run.
        if (binding.animationView.isAnimating()) {
            binding.animationView.cancelAnimation()
        }
        binding.animationView.playAnimation()
    }

    fun updateIcon() {
        // This looks only at iconRes, so calling it while loading makes the icon visible again.
        if (iconRes != -1) {
            binding.iconImage.visibility = VISIBLE
            binding.iconImage.setImageResource(iconRes)
        } else {
            binding.iconImage.visibility = GONE
        }
    }

}
