/*
 * Shows a bottom sheet that animates a count going up by one and then offers a link to the premium
 * screen. show() stores the count in the arguments, and countLazy reads it back. setupBinding
 * starts the badge swap at once. After 2 seconds it plays animationView and ticks the ticker from
 * count-1 to count. One second later the ticker is hidden, and badgeText pulses and recolours its
 * last digits. When animationView finishes, its listener grows contentLayout to reveal
 * containerLayout. The sheet cannot be dragged or cancelled, so it closes through the icon or
 * footer clicks.
 */
package com.privimex.beloved.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.billing.PaymentPriceFactory
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.navigation.NavigationHelper
import app.util.DeviceInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogSubscribeBinding
import com.privimex.beloved.feature.base.BaseBottomSheetDialog

class SubscribeDialog : BaseBottomSheetDialog<DialogSubscribeBinding>(),
    View.OnClickListener {

    /**
     * Read once, on first access, from the arguments written by show(). If the value is missing it
     * falls back to 0, and the ticker then starts at -1.
     */
    private val countLazy: Lazy<Int> = lazy {
        arguments.getIntOrDefault(KEY_DATA, 0)
    }

    override fun createViewBinding(inflater: LayoutInflater) = DialogSubscribeBinding.inflate(inflater)

    /**
     * imageIcon only closes the sheet. footerText opens premium only while an activity is
     * attached, then closes. dismissAllowingStateLoss does not throw if the fragment state was
     * already saved.
     */
    override fun DialogSubscribeBinding.onBindingClick(view: View?) {
        when (view) {
            imageIcon -> dismissAllowingStateLoss()
            footerText -> {
                activity?.let {
                    NavigationHelper.navigateToPremium(it, "daily_free_popup")
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun DialogSubscribeBinding.setupBinding(dialog: BottomSheetDialog) {
        badgeAnimation.playAnimation()
        // Ties the end of animationView's animation to the height expansion. The listener is
        // removed in onDestroyView.
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Bắt đầu animation setting layout
                animateTipsIn()
            }
        })

        // The delayed block starts animationView and the ticker count-up at the same moment, 2000
        // ms after setup.
        animationView.postDelayed({
            animationView.playAnimation()
            showTickerCount()
        }, 2000)

        // Bắt đầu animation đổi badge
        playBadgeTransition()

        context?.let {
            val fontBasicLatin = Typeface.createFromAsset(
                it.assets,
                "fonts/d_din_bold.otf"
            )
            binding.tickerView.setTypeface(fontBasicLatin)
        }

        // Shows count-1 without animation so that showTickerCount can roll it up to count. For
        // example, a count of 10 shows "9" first.
        binding.tickerView.setText((countLazy.value - 1).toString(), false)
        binding.bodyText.setText(PaymentPriceFactory.randomTip())

        imageIcon.setOnClickListener(this@SubscribeDialog)
        footerText.setOnClickListener(this@SubscribeDialog)
    }

    private fun animateTipsIn() {
        // The sheet grows from a fixed 283dp to that value plus the container height plus 40dp.
        // For example, at density 2 with a 200px container it goes from 566px to 566 + 200 + 80 =
        // 846px. The container is made visible before its height is read, but height holds the
        // last laid-out value.
        val startHeight = ResourceUtils.dpToPx(283)
        val containerHeight = binding.containerLayout.run {
            visibility = View.VISIBLE
            height
        }
        val endHeight = startHeight + containerHeight + ResourceUtils.dpToPx(40)

        // Each frame writes the animated height into contentLayout. If its params are not
        // ConstraintLayout.LayoutParams, the frame changes nothing.
        ValueAnimator.ofFloat(startHeight.toFloat(), endHeight.toFloat()).apply {
            duration = 450L
            addUpdateListener { valueAnimator ->
                (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.height =
                        (valueAnimator.animatedValue as? Float)?.toInt() ?: 0
                    binding.contentLayout.layoutParams = params
                }
            }
        }.start()
    }

    /**
     * Chạy animation để ẩn hiện các số khi bắt đầu đếm tới con số mới (từng phần được đẩy lên)
     */
    private fun showTickerCount() {
        // The animated setText rolls the ticker from count-1 to count. After 1000 ms the ticker is
        // hidden and badgeText takes over.
        binding.tickerView.setText(countLazy.value.toString(), true)
        binding.tickerView.postDelayed({
            binding.tickerView.visibility = View.GONE
            // Bắt đầu animation đếm số
            startCountAnimation()
        }, 1000)
    }

    /**
     * Chạy animation ẩn badge cũ, sau đó hiện badge mới
     */
    private fun playBadgeTransition() {
        // The two steps run in sequence: badgeImage shrinks and fades over 250 ms, and only when
        // that ends does iconImage grow in.
        val animatorSet = buildBadgeOutAnimator()

        // Listener for Badge Out Animation
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animateBadgeIn()
            }
        })

        animatorSet.start()
    }

    private fun buildBadgeOutAnimator(): AnimatorSet {
        // Animators for Badge Out
        val badgeOutAlpha =
            ObjectAnimator.ofFloat(binding.badgeImage, View.ALPHA, 1f, 0f)
        val badgeOutScaleX =
            ObjectAnimator.ofFloat(binding.badgeImage, View.SCALE_X, 1f, 0f)
        val badgeOutScaleY =
            ObjectAnimator.ofFloat(binding.badgeImage, View.SCALE_Y, 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.apply {
            // A duration set on the AnimatorSet applies to all three child animators.
            duration = 250
            playTogether(badgeOutAlpha, badgeOutScaleX, badgeOutScaleY)
        }

        return animatorSet
    }

    /**
     * Chạy animation zoom badge mới lên và giảm xuống 1.0 shortly
     */
    private fun animateBadgeIn() {
        // Animators for Badge In
        val badgeInAlpha =
            ObjectAnimator.ofFloat(binding.iconImage, View.ALPHA, 0f, 1f)
        // The scale keyframes 0, 1, 1.2, 1 are evenly spaced over 300 ms, which gives a short
        // overshoot before settling at full size.
        val badgeInScaleX =
            ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_X, 0f, 1f, 1.2f, 1f)
        val badgeInScaleY =
            ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_Y, 0f, 1f, 1.2f, 1f)
        AnimatorSet().apply {
            duration = 300
            playTogether(badgeInAlpha, badgeInScaleX, badgeInScaleY)
        }.start()
    }

    /**
     * Chay animation de chuyen chu day thanh count animation
     */
    private fun startCountAnimation() {
        val startNumber = countLazy.value - 1
        val endNumber = countLazy.value
        val colorStart = ResourceUtils.getColor(R.color.primaryText) // Màu bắt đầu
        val colorEnd = ResourceUtils.getColor(R.color.lightYellow)   // Màu kết thúc
        //so chu so cuoi duoc to mau (2 neu so bat dau tan cung la 9)
        val maxTextSize = if (startNumber % 10 == 9) 2 else 1
        val text = endNumber.toString()
        val length = text.length
        binding.badgeText.visibility = View.VISIBLE
        binding.badgeText.text = text
        val evaluator = ArgbEvaluator()
        // The value range 0–150 is split into phases. Below 25 the text scales up and shifts
        // colour, and above 125 it reverses. Between 25 and 125 no update runs, so the text holds
        // the last frame of the first phase. The default interpolator is not linear, so the phases
        // do not map to equal slices of the 1500 ms.
        val animator = ValueAnimator.ofFloat(0f, 150f).setDuration(1500)
        animator.addListener(object : AnimatorListenerAdapter() {
            // Resets the scale and colours the trailing digits with primaryText, the same colour
            // as colorStart, so the first frame matches the start state.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.badgeText.scaleX = 1f
                binding.badgeText.scaleY = 1f
                val spannableString = SpannableString(text)
                val color = ResourceUtils.getColor(R.color.primaryText)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    length - maxTextSize,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.badgeText.text = spannableString
            }

            // Forces the final scale and colour, whatever value the last update frame reached.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.badgeText.scaleX = 1f
                binding.badgeText.scaleY = 1f
                val spannableString = SpannableString(text)
                val color = ResourceUtils.getColor(R.color.primaryText)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    length - maxTextSize,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.badgeText.text = spannableString
            }
        })

        // A new SpannableString is built on every frame because only the trailing digits carry the
        // colour span.
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as? Float ?: 0f
            // First part of the animation (hiện ra)
            if (animatedValue < 25f) {
                // Scale from 1f to 1.3f
                val scaleFactor = 1f + (animatedValue / 25) * 0.3f
                binding.badgeText.scaleX = scaleFactor
                binding.badgeText.scaleY = scaleFactor

                // Interpolate text color from start to end
                val currentColor =
                    evaluator.evaluate(animatedValue / 25, colorStart, colorEnd) as? Int
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        currentColor ?: ResourceUtils.getColor(
                            R.color.primaryText
                        )
                    ),
                    length - maxTextSize,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.badgeText.text = spannableString
            }
            // Last part of the animation (biến mất)
            else if (animatedValue > 125f) {
                // Scale from 1.3f to 1f
                val scaleFactor = 1.3f - ((animatedValue - 125f) / 25) * 0.3f
                binding.badgeText.scaleX = scaleFactor
                binding.badgeText.scaleY = scaleFactor

                // Reverse interpolate text color from end to start
                val currentColor =
                    evaluator.evaluate((animatedValue - 125) / 25, colorEnd, colorStart) as? Int
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        currentColor ?: ResourceUtils.getColor(
                            R.color.primaryText
                        )
                    ),
                    length - maxTextSize,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.badgeText.text = spannableString
            }
        }
        animator.start()
    }

    /**
     * Logic to handle displaying the subscription bottom sheet dialog.
     */
    companion object {
        private const val KEY_DATA = "key_data"

        /**
         * A null data value is stored as 0. The dialog is added under the tag "SubscribeDialog".
         */
        fun show(fragmentManager: FragmentManager, data: Int?) {
            SubscribeDialog().apply {
                arguments = Bundle().apply { putInt(KEY_DATA, data ?: 0) }
            }.show(fragmentManager, "SubscribeDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the end listener so that animateTipsIn does not run against a destroyed view.
        binding.animationView.removeAllAnimatorListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disable dragging of the bottom sheet
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog?.behavior
        // Turns off dragging on the sheet behavior. Together with isCancelable = false in
        // onCreate, the sheet cannot be swiped away.
        bottomSheet?.isDraggable = false
    }

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        super.configureBehavior(bottomSheetBehavior)
        // The peek height is set to DeviceInfo.longSide, so the collapsed state is already as tall
        // as that value.
        bottomSheetBehavior.peekHeight = DeviceInfo.longSide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-cancelable DialogFragment ignores back presses and outside touches. Only the click
        // handlers call dismiss.
        isCancelable = false
    }
}
