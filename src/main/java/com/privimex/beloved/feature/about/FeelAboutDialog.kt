/*
 * Asks how the user feels about the app, with a good choice (firstLayout) and a bad choice
 * (fourthLayout). Picking one disables both, hides the other artwork, fades the chosen button and
 * plays its animation, and that animation's end listener drives the next step. A good choice ends
 * by running the callback passed to show and then dismissing. A bad choice reveals thirdLayout and
 * leaves the dialog open for textFour, which opens FeedbackActivity, or textFive, which closes it.
 */
package com.privimex.beloved.feature.about

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogFeelAboutBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.profile.FeedbackActivity

class FeelAboutDialog: SimpleDialog<DialogFeelAboutBinding>() {

    /**
     * Set only by show. A dialog recreated by the system has it null, so the good path then only
     * dismisses.
     */
    private var onReviewFlow: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFeelAboutBinding.inflate(inflater, container, false)

    /**
     * The two choices and two texts take the dialog itself as click listener, while the close icon
     * and the outer container dismiss at once.
     */
    override fun DialogFeelAboutBinding.bindViews() {
        fourthLayout.setOnClickListener(this@FeelAboutDialog)
        firstLayout.setOnClickListener(this@FeelAboutDialog)
        textFour.setOnClickListener(this@FeelAboutDialog)
        textFive.setOnClickListener(this@FeelAboutDialog)
        firstIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rootContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Runs when the good animation finishes, so the review flow starts before the dialog
        // closes. dismissAllowingStateLoss does not throw if state was already saved, for example
        // when the app went to the background mid-animation.
        binding.firstAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.fourthLayout.isEnabled = false
                binding.firstLayout.isEnabled = false
                onReviewFlow?.invoke()

                dismissAllowingStateLoss()
            }
        })
        binding.secondAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.fourthLayout.isEnabled = false
                binding.firstLayout.isEnabled = false
                showGiveUs()
            }
        })
    }

    override fun DialogFeelAboutBinding.onBindingClick(v: View?) {
        when (v) {
            firstLayout -> onGoodRating()
            fourthLayout -> onBadRating()
            textFour -> {
                // activity is null once the dialog is detached, in which case no feedback screen
                // opens, but the dialog is dismissed either way.
                activity?.let {
                    FeedbackActivity.launch(it)
                }
                dismissAllowingStateLoss()
            }
            textFive -> {
                dismissAllowingStateLoss()
            }
        }
    }

    fun onBadRating() {
        // Disabling both choices first stops a second tap from starting the other path while an
        // animation is still running.
        binding.fourthLayout.isEnabled = false
        binding.firstLayout.isEnabled = false
        binding.secondImage.visibility = View.GONE
        playBadAnimation()
        fadeBadButton()
    }

    fun onGoodRating() {
        binding.fourthLayout.isEnabled = false
        binding.firstLayout.isEnabled = false
        // Hides the bad-rating follow-up so it cannot show alongside the good path.
        binding.thirdLayout.visibility = View.GONE
        binding.firstImage.visibility = View.GONE
        playGoodAnimation()
        fadeGoodButton()
    }

    fun playBadAnimation() {
        val animationView = binding.secondAnimation
        animationView.visibility = View.VISIBLE

        // Cancelling a running animation first makes playAnimation restart it from the beginning.
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }

        animationView.playAnimation()
    }

    private fun showGiveUs() {
        binding.thirdLayout.visibility = View.VISIBLE
    }

    fun fadeBadButton() {
        // Dims the chosen button from full opacity to 0.35 over the animator's default duration.
        ObjectAnimator.ofFloat(
            binding.fourthLayout,
            View.ALPHA,
            1f,
            0.35f
        ).start()
    }

    fun playGoodAnimation() {
        val animationView = binding.firstAnimation
        animationView.visibility = View.VISIBLE

        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }

        animationView.playAnimation()
    }

    fun fadeGoodButton() {
        ObjectAnimator.ofFloat(
            binding.firstLayout,
            View.ALPHA,
            1f,
            0.35f
        ).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearAnimations()
    }

    fun clearAnimations() {
        // Stops any animation still running when the view goes, so its end listener does not fire
        // afterwards.
        if (binding.firstAnimation.isAnimating) {
            binding.firstAnimation.cancelAnimation()
        }
        if (binding.secondAnimation.isAnimating) {
            binding.secondAnimation.cancelAnimation()
        }

        binding.fourthLayout.clearAnimation()
        binding.firstLayout.clearAnimation()
        binding.thirdLayout.clearAnimation()
    }

    companion object {
        /**
         * The callback is stored before show, so it is already in place when the good animation
         * ends.
         */
        fun show(fragmentManager: FragmentManager, launchReviewFlow: () -> Unit) {
            val dialog = FeelAboutDialog()
            dialog.onReviewFlow = launchReviewFlow
            dialog.show(fragmentManager, "PremiumRestoreDialog")
        }
    }
}
