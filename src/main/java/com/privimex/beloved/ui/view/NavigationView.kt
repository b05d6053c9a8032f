/*
 * A header bar with a clickable icon and four display slots: an image, a title, a value text and a
 * subtitle. Each show method picks one combination by hiding some slots and showing others, then
 * fills them. The last show call therefore decides what is visible. Icon taps go through onClick
 * to the listener stored by setOnIconClickListener.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewNavigationBinding
import app.extensions.loadImage
import app.util.ViewUtils

class NavigationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
), View.OnClickListener {
    private val binding: ViewNavigationBinding

    /**
     * Null until setOnIconClickListener is called, so earlier icon taps do nothing.
     */
    private var clickListener: (() -> Unit)?=null

    init {
        // getDrawable gives null when imageIcon is absent, which leaves the icon without an image.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationView, 0, 0)
        try {
            val icon = typedArray.getDrawable(R.styleable.NavigationView_imageIcon)
            // binding is assigned inside try, and the typed array is recycled in finally whether
            // or not inflation succeeds.
            binding = ViewNavigationBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            binding.iconImage.setImageDrawable(icon)
            binding.iconImage.setOnClickListener(this)
        } finally {
            typedArray.recycle()
        }
    }

    fun showNicknameWithIcon(nickname: String, @DrawableRes iconRes: Int) {
        ViewUtils.setAllVisibility(GONE, binding.valueText, binding.subtitleText)
        ViewUtils.setAllVisibility(VISIBLE, binding.imageView, binding.titleText)

        binding.titleText.text = nickname
        binding.imageView.setImageResource(iconRes)
    }

    fun showNicknameWithAvatar(nickname: String, avatar: String) {
        ViewUtils.setAllVisibility(GONE, binding.valueText, binding.subtitleText)
        ViewUtils.setAllVisibility(VISIBLE, binding.imageView, binding.titleText)

        binding.titleText.text = nickname
        // Loads the avatar into the image slot through the loadImage extension, which also
        // receives the nickname.
        binding.imageView.loadImage(avatar, nickname)
    }

    fun showTitleWithDesc(title: String, desc: String) {
        ViewUtils.setAllVisibility(GONE, binding.valueText, binding.imageView)
        ViewUtils.setAllVisibility(VISIBLE, binding.titleText, binding.subtitleText)

        binding.titleText.text = title
        binding.subtitleText.text = desc
    }

    fun showTitleDescWithAction(title: String, desc: String, callback: (() -> Unit)?) {
        // In this mode the title goes into valueText, not titleText, and only the subtitle is
        // clickable.
        ViewUtils.setAllVisibility(GONE, binding.imageView, binding.titleText)
        ViewUtils.setAllVisibility(VISIBLE, binding.valueText, binding.subtitleText)

        binding.valueText.text = title
        binding.subtitleText.text = desc
        // Each call replaces the subtitle's click listener; with a null callback, taps have no
        // effect.
        binding.subtitleText.setOnClickListener { invokeCallback(callback, it) }
    }

    fun showTitle(title: String) {
        ViewUtils.setAllVisibility(GONE, binding.imageView, binding.titleText, binding.subtitleText)
        ViewUtils.setAllVisibility(VISIBLE, binding.valueText)

        binding.valueText.text = title
    }

    /** 调用 callback */
    private fun invokeCallback(callback: (() -> Unit)?, output: View) {
        callback?.invoke()
    }

    fun setIconRes(resource: Int) {
        binding.iconImage.setImageResource(resource)
    }

    fun setOnIconClickListener(listener: () -> Unit) {
        this.clickListener  = listener
    }
    override fun onClick(v: View) {
        // Only the icon registers this view as its click listener, so icon taps reach
        // clickListener here.
        if (v == binding.iconImage) {
            this.clickListener?.invoke()
        }
    }
}
