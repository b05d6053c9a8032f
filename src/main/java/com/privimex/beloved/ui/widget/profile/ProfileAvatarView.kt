/*
 * Draws one avatar of a pair with an optional VIP frame. bindAvatar picks a start-corner or
 * end-corner look and loads the image. It shows or hides the badge, shifts the avatar margin and
 * puts a coloured shadow on backgroundView. The vip flag is saved, so isVip reports the value from
 * the last bindAvatar call, or false before any call.
 */
package com.privimex.beloved.ui.widget.profile

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewProfileAvatarBinding
import app.extensions.ResourceUtils
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.extensions.loadUriImage
import shadow.ShadowBuilder

class ProfileAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProfileAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * False until bindAvatar is first called.
     */
    private var vip = false

    fun isVip(): Boolean = vip

    /**
     * @param isStart true：左角显示 false：右角显示
     * @param vip 是否显示 VIP 头像框
     * @param uri 头像地址，仅在 isStart 为 true 时使用：不为null就显示图片，为null就显示默认图片
     */
    fun bindAvatar(isStart: Boolean, vip: Boolean, uri: Uri? = null) {
        this.vip = vip
        // uri is read only on this start-side branch.
        if (isStart) {
            // 设置头像
            if (null == uri) {
                // A null uri loads the default image instead.
                binding.avatar.loadDefaultImage()
            } else {
                binding.avatar.loadUriImage(uri)
            }
            // 设置头像框
            binding.badge.isVisible = vip
            // The badge image is set even when hidden, so visibility alone decides whether the
            // frame shows.
            binding.badge.setImageResource(R.drawable.ic_profile_vip_male)
            // 设置位移
            binding.avatar.layoutParams = (binding.avatar.layoutParams as? LayoutParams)?.apply {
                // Reassigning the params applies the new margin. Only marginStart is set, so a
                // marginEnd left by an earlier end-side bind on the same params stays.
                marginStart = ResourceUtils.dpToPx(1.5)
            }
            // 设置背景阴影
            ShadowBuilder.with(binding.backgroundView)
                .color(ResourceUtils.getColor(R.color.color_FF347F))
                .spread(ResourceUtils.dpToPx(2), ResourceUtils.getColor(R.color.overlay_black_10))
                .blur(2)
                .build()
        } else {
            // 设置头像
            binding.avatar.loadImageOrPlaceholder()
            // 设置头像框
            binding.badge.isVisible = vip
            // The end side differs from the start side only in avatar source, badge image, margin
            // side and shadow colour. Spread and blur are the same on both sides.
            binding.badge.setImageResource(R.drawable.ic_profile_vip_female)
            // 设置位移
            binding.avatar.layoutParams = (binding.avatar.layoutParams as? LayoutParams)?.apply {
                // Only marginEnd is set, so a marginStart from an earlier start-side bind stays.
                marginEnd = ResourceUtils.dpToPx(0.5)
            }
            // 设置背景阴影
            ShadowBuilder.with(binding.backgroundView)
                .color(ResourceUtils.getColor(R.color.color_696FFF))
                .spread(ResourceUtils.dpToPx(2), ResourceUtils.getColor(R.color.overlay_black_10))
                .blur(2)
                .build()
        }
    }

}
