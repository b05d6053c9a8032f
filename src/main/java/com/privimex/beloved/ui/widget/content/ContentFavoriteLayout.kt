/*
 * A favorite toggle that hides its static icon while a Lottie animation plays: primaryAnimation
 * for favoriting and secondaryAnimation for unfavoriting. startFavorite and startUnfavorite
 * disable the view, stop the other animation, play their own and may show a one-time guide dialog.
 * The view is enabled again when either animation ends or when finishFavorite runs. finishFavorite
 * hides both animations and restores the icon for the final state, and detaching from the window
 * stops both animations.
 */
package com.privimex.beloved.ui.widget.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.preferences.UserDataStore
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutContentFavoriteBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.favorites.FavoriteGuideDialog

class ContentFavoriteLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutContentFavoriteBinding =
        LayoutContentFavoriteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Re-enable the view once either animation has finished
        binding.primaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@ContentFavoriteLayout.isEnabled = true
            }
        })
        binding.secondaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@ContentFavoriteLayout.isEnabled = true
            }
        })
    }

    fun startFavorite() {
        // Disabling blocks further taps until an animation ends or finishFavorite runs.
        isEnabled = false
        binding.iconImage.visibility = View.GONE
        // The opposite animation is stopped and hidden first, so the two never show at once.
        resetCancelAnimation()
        playFavoriteAnimation()
        showFavoriteGuide()
    }

    fun startUnfavorite() {
        isEnabled = false
        binding.iconImage.visibility = View.GONE
        resetFavoriteAnimation()
        playCancelAnimation()
        showFavoriteGuide()
    }

    fun finishFavorite(isFavorite: Boolean) {
        // Both animations are cancelled and hidden before the icon returns, so neither is left
        // covering the final icon.
        resetAnimations()
        isEnabled = true
        binding.iconImage.visibility = View.VISIBLE
        setContentFavoriteUI(isFavorite)
    }

    private fun resetAnimations() {
        resetFavoriteAnimation()
        resetCancelAnimation()
    }

    fun playCancelAnimation() {
        binding.secondaryAnimation.visibility = View.VISIBLE
        // runCatching swallows any exception from pause or cancel, so playAnimation still runs.
        runCatching {
            binding.secondaryAnimation.pauseAnimation()
            binding.secondaryAnimation.cancelAnimation()
        }
        binding.secondaryAnimation.playAnimation()
    }

    fun resetCancelAnimation() {
        runCatching {
            binding.secondaryAnimation.pauseAnimation()
            binding.secondaryAnimation.cancelAnimation()
        }
        binding.secondaryAnimation.visibility = View.GONE
    }

    fun playFavoriteAnimation() {
        binding.primaryAnimation.visibility = View.VISIBLE
        runCatching {
            binding.primaryAnimation.pauseAnimation()
            binding.primaryAnimation.cancelAnimation()
        }
        binding.primaryAnimation.playAnimation()
    }

    fun resetFavoriteAnimation() {
        runCatching {
            binding.primaryAnimation.pauseAnimation()
            binding.primaryAnimation.cancelAnimation()
        }
        binding.primaryAnimation.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops animations from running on a view that is no longer in a
        // window.
        resetAnimations()
    }

    fun setContentFavoriteUI(isFavorite: Boolean) {
        // true shows ic_channel_detail_like and false shows ic_channel_detail_unlike; the icon is
        // made visible either way.
        val iconRes =
            if (isFavorite) R.drawable.ic_channel_detail_like else R.drawable.ic_channel_detail_unlike
        binding.iconImage.visibility = View.VISIBLE
        binding.iconImage.setImageResource(iconRes)
    }

    fun showFavoriteGuide() {
        // This flag keeps the guide to a single showing. It is marked only after show is called,
        // so with no FragmentActivity the guide is tried again on the next toggle.
        if (!UserDataStore.isFavoriteShowed) {
            val safeFragmentManager = getFragmentActivity()?.supportFragmentManager
            if (safeFragmentManager != null) {
                FavoriteGuideDialog.Launcher.show(safeFragmentManager)
                UserDataStore.markFavoriteShowed()
            }
        }
    }

}
