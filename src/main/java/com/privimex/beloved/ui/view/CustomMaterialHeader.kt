package com.privimex.beloved.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.ColorUtils2
import com.privimex.beloved.R
import com.scwang.smart.refresh.header.MaterialHeader

class CustomMaterialHeader(
    context: Context?, attrs: AttributeSet?
) : MaterialHeader(context, attrs) {

    init {
        // Sets the header's color
        setColorSchemeColors(ColorUtils2.getColor(R.color.main_color))
    }

    /**
     * Returns false without animating when mShowBezierWave is set. Otherwise it starts the circle fully opaque
     * at zero scale and grows it to full size over the given duration.
     */
    override fun autoOpen(duration: Int, ratio: Float, flag: Boolean): Boolean {
        if (mShowBezierWave) return false
        val view = mCircleView
        view.alpha = 1f
        view.scaleX = 0f
        view.scaleY = 0f
        view.translationY = mInitHeight / 2f + mCircleDiameter / 2f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration.toLong())
            .setListener(AnimationEndListener(view, this, flag))
        return true
    }

     class AnimationEndListener(val view: View, val header: CustomMaterialHeader, val flag: Boolean) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animator: Animator) {
            // Any exception in these steps is swallowed, and the steps after the failing one are
            // skipped.
            runCatching {
                // Clears the listener first so later animations on the same view don't run this
                // end handling again.
                view.animate().setListener(null)
                header.mProgress.start()
                header.mKernel?.onAutoRefreshAnimationEnd(animator, flag)
            }
        }
    }
}
