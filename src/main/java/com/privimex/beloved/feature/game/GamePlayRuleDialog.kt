/*
 * Shows a rule panel on a transparent background that grows out of an anchor point, then shrinks
 * before dismissing. The anchor comes from the arguments; without one, it defaults to half of the
 * device's short and long sides. Once the content is laid out, its pivot is moved to that point
 * and the show animation starts. Back presses do not close the dialog; a tap on the title runs the
 * hide animation, and the end of that animation dismisses it. Both animators are kept so they can
 * be cancelled on destroy.
 */
package com.privimex.beloved.feature.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.databinding.DialogGamePlayRuleBinding
import com.privimex.beloved.feature.base.SimpleDialog
import app.extensions.BundleExtensions
import app.util.DeviceInfo

class GamePlayRuleDialog : SimpleDialog<DialogGamePlayRuleBinding>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            anchorPoint: Point? = null
        ) {
            // The bundle is always set, but key "a" is added only when an anchor is given, which
            // lets anchorPoint fall back to its default.
            GamePlayRuleDialog().apply {
                arguments = Bundle()
                    .also { bundle ->
                        if (anchorPoint != null) {
                            bundle.putParcelable("a", anchorPoint)
                        }
                    }
            }.show(fragmentManager, "GamePlayRuleDialog")
        }
    }

    /**
     * animator
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null

    /**
     * anchor point
     */
    private val anchorPoint: Point by lazy {
        // The default is half of each device side, so a 1080-by-2400 device gives (540, 1200).
        BundleExtensions.getParcelableCompat(arguments, "a") as Point? ?: Point(
            DeviceInfo.shortSide / 2,
            DeviceInfo.longSide / 2
        )
    }

    /**
     * Since back cannot dismiss, the title tap with its hide animation is the way out offered
     * here.
     */
    override val isBackDismissible: Boolean get() {
        return false
    }

    override val dialogBackground: ColorDrawable get() {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Cancels any animation still running once the dialog is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGamePlayRuleBinding {
        return DialogGamePlayRuleBinding.inflate(inflater)
    }

    override fun DialogGamePlayRuleBinding.bindViews() {
        titleText.setOnClickListener(this@GamePlayRuleDialog)
        contentLayout.apply {
            post {
                // Posting waits for layout so left and top are known; the pivot is the anchor in
                // the content's own coordinates, so an anchor of (540, 1200) with left 40 and top
                // 300 gives a pivot of (500, 900).
                pivotX = (anchorPoint.x - left).toFloat()
                pivotY = (anchorPoint.y - top).toFloat()
                playShowAnimation()
            }
        }
    }

    override fun DialogGamePlayRuleBinding.onBindingClick(view: View?) {
        when (view) {
            titleText -> {
                onCloseClicked()
            }
        }
    }

    private fun onCloseClicked() {
        playHideAnimation()
    }

    private fun playHideAnimation() {
        binding.contentLayout.apply {
            // A 50 ms bump to 110% comes before the 300 ms shrink to zero around the same pivot.
            val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f)
            ).setDuration(50)
            val shrink = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f, 0f)
            ).setDuration(300)
            val alpha = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f)
                .setDuration(300)
            AnimatorSet().apply {
                // The root fade and the shrink start together only after the bump ends, so hiding
                // takes 350 ms in total.
                play(alpha).with(shrink).after(scaleUp)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Dismissing from the end callback keeps the dialog on screen until the
                        // shrink and fade finish.
                        dismiss()
                    }
                })
                start()
            }.let {
                hideAnimator = it
            }
        }
    }

    private fun playShowAnimation() {
        binding.contentLayout.apply {
            val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
            )
            val alpha = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f)
            AnimatorSet().apply {
                // The set's duration applies to both children, so scale and root alpha rise from 0
                // to 1 together over 250 ms.
                duration = 250
                playTogether(scaleUp, alpha)
                start()
            }.let {
                showAnimator = it
            }
        }
    }
}
