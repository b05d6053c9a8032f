/*
 * Shows a transparent, back-proof overlay that walks the user through three rule steps, one tap on
 * the title button at a time. The panel first scales up from an anchor point passed in by the
 * caller, or from the screen center if there is none, while the root fades in. Step one starts
 * only after this entry animation ends. step records the current stage, and nextStep moves from
 * one stage to the next. Each step swaps which item layouts are visible and restarts its own
 * looping animation. The last tap stops those animations and plays a grow-then-shrink exit that
 * dismisses the dialog when it ends.
 */
package com.privimex.beloved.feature.quiz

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.extensions.ActivityTransitions
import app.extensions.getParcelable
import app.util.DeviceInfo
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogQuizPlayRuleBinding
import com.privimex.beloved.feature.base.SimpleDialog

class QuizPlayRuleDialog : SimpleDialog<DialogQuizPlayRuleBinding>() {

    companion object {

        /**
         * Show dialog
         *
         * @param fragmentManager Fragment Manager
         * @param dismissPoint Dismiss point
         */
        fun show(
            fragmentManager: FragmentManager,
            dismissPoint: Point,
        ) {
            val dialog = QuizPlayRuleDialog()
            val bundle = Bundle()
            // The point is stored under key "a"; anchorPoint reads it back as the point the panel
            // scales from.
            bundle.putParcelable("a", dismissPoint)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "GamePlayRuleDialog")
        }
    }

    private var exitAnimator: Animator? = null
    private var enterAnimator: Animator? = null

    /**
     * With no point in the arguments it falls back to the screen center, for example (540, 1170)
     * on a 1080 × 2340 display.
     */
    private val anchorPoint by lazy {
        var point = arguments.getParcelable<Point>("a")
        point ?: Point(DeviceInfo.shortSide / 2, DeviceInfo.longSide / 2).also {
            point = it
        }
    }

    /**
     * Only 1, 2 and 4 are ever set (4 by showStepThree); nextStep treats any value other than 1 or
     * 2 as the final tap.
     */
    private var step: Int = 1

    override val dialogBackground: ColorDrawable get() {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Back presses are ignored, so the dialog closes only through the final tap and the exit
     * animation.
     */
    override val isBackDismissible: Boolean get() {
        return false
    }

    /**
     * Stops the entry and exit animator sets so neither keeps running after the dialog is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopButtonAnimations()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogQuizPlayRuleBinding {
        return DialogQuizPlayRuleBinding.inflate(inflater)
    }

    override fun DialogQuizPlayRuleBinding.bindViews() {
        titleText.setOnClickListener(this@QuizPlayRuleDialog)

        // Post to ensure the view is ready
        itemLayout1.post {
            setupPivotAndEnter(itemLayout1)
        }
    }

    private fun setupPivotAndEnter(itemLayout1: ConstraintLayout) {
        // A pivot is given in the view's own coordinates, so the anchor is offset by the view's
        // left and top. An anchor of (540, 1170) with left 40 and top 300 gives a pivot of (500,
        // 870).
        itemLayout1.pivotX = (anchorPoint.x - itemLayout1.left).toFloat()
        itemLayout1.pivotY = (anchorPoint.y - itemLayout1.top).toFloat()

        playEnterAnimation()
    }

    override fun DialogQuizPlayRuleBinding.onBindingClick(v: View?) {
        if (titleText == v) {
            nextStep()
        }
    }

    fun nextStep() {
        // A tap at 1 shows step two, a tap at 2 shows step three (step becomes 4), and a tap at
        // any other value stops the loops and plays the exit.
        when (step) {
            1 -> {
                showStepTwo()
            }
            2 -> {
                showStepThree()
            }
            else -> {
                stopButtonAnimations()
                playDismissAnimation()
            }
        }
    }

    private fun playEnterAnimation() {
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.itemLayout1,
            PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f)
        )
        val valueAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 0.0f, 1.0f)
        // The panel scales from 0 to 1 around the pivot while the whole root fades in, both over
        // 250 ms.
        enterAnimator = AnimatorSet().apply {
            duration = 250
            playTogether(scaleAnimator, valueAnimator)
            start()
            // The listener is attached just after start(), but it still gets the end callback
            // because the set finishes on a later frame; step one begins there.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    showStepOne()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        }
    }

    private fun playDismissAnimation() {
        val shrinkDuration = 50L
        val scaleAnimator1 = ObjectAnimator.ofPropertyValuesHolder(
            binding.itemLayout1,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f)
        ).apply { duration = shrinkDuration }

        val scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
            binding.itemLayout1,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f, 0.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f, 0.0f)
        ).apply { duration = 300 }
        val alphaAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 1.0f, 0.0f)
            .apply { duration = 300 }
        exitAnimator = AnimatorSet().also {
            // The panel grows to 1.1 over 50 ms, then shrinks to 0 while the root fades out over
            // 300 ms, so the exit takes 350 ms in all.
            it.play(alphaAnimator).with(scaleAnimator2).after(scaleAnimator1)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
            it.start()
        }
    }

    private fun stopButtonAnimations() {
        // Each of the three animations is cancelled only if it is running; this runs when the view
        // is destroyed and before the exit animation.
        if (binding.animation1.isAnimating) {
            binding.animation1.cancelAnimation()
        }
        if (binding.animation3.isAnimating) {
            binding.animation3.cancelAnimation()
        }
        if (binding.animation2.isAnimating) {
            binding.animation2.cancelAnimation()
        }
    }

    fun showStepOne() {
        step = 1
        binding.itemLayout3.visibility = View.VISIBLE
        // Cancelling first means playAnimation always restarts animation1 from its beginning.
        if (binding.animation1.isAnimating) {
            binding.animation1.cancelAnimation()
        }
        binding.animation1.playAnimation()
    }

    fun showStepTwo() {
        step = 2
        if (binding.animation1.isAnimating) {
            binding.animation1.cancelAnimation()
        }

        // The transition must begin before the visibility changes below so that it captures them
        // and animates the swap from itemLayout3 to itemLayout4.
        ActivityTransitions.beginSharedAxisTransition(binding.itemLayout2)

        binding.itemLayout3.visibility = View.GONE
        binding.itemLayout4.visibility = View.VISIBLE
        if (binding.animation3.isAnimating) {
            binding.animation3.cancelAnimation()
        }
        binding.animation3.playAnimation()
    }

    fun showStepThree() {
        // Sets 4 rather than 3; nextStep's else branch covers this value, so the next tap
        // dismisses the dialog.
        step = 4
        if (binding.animation3.isAnimating) {
            binding.animation3.cancelAnimation()
        }

        ActivityTransitions.beginSharedAxisTransition(binding.itemLayout2)

        binding.itemLayout4.visibility = View.GONE
        binding.itemLayout5.visibility = View.VISIBLE
        // On the final step the title becomes a confirm button, with the quiz_play_got_it label
        // and the default button background.
        binding.titleText.text = getString(R.string.quiz_play_got_it)
        binding.titleText.setBackgroundResource(R.drawable.button_default)

        if (binding.animation2.isAnimating) {
            binding.animation2.cancelAnimation()
        }
        binding.animation2.playAnimation()
    }
}
