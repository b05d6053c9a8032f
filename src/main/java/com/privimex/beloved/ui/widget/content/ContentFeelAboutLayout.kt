/*
 * Shows a feedback card where the user picks a good or bad reaction, and reports the result
 * through one callback. For a bad reaction the user may also pick a reason and type some text. A
 * good tap plays the second Lottie animation, and when it ends the card sends callback(true, good
 * bean). A bad tap plays the first Lottie animation; when that ends the give-us panel appears and
 * the card sends callback(false, null). A later tap on the feel_about_footer_text id sends
 * callback(true, bad bean) with the checked radio text and the typed text. After a choice, both
 * options stay disabled until reset is called.
 */
package com.privimex.beloved.ui.widget.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import app.extensions.ResourceUtils
import app.util.KeyboardUtils
import com.privimex.beloved.R
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.databinding.ViewFeelAboutBinding
import com.privimex.beloved.extension.getSafeContext

class ContentFeelAboutLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var binding: ViewFeelAboutBinding

    /**
     * Only the value 16 changes anything here: updateTheme then picks the style1 drawables for the
     * options and the input. This class does not use it to limit the typed text.
     */
    private var maxLength = 32
    /**
     * Picks the word put into the skip text: 2 gives game, 3 moments, 4 quiz, and any other value
     * question.
     */
    private var contentType = 1
    /**
     * Text of the checked radio button, or empty when none is checked; only submitBad reads it.
     */
    private var selectedOption = ""
    /**
     * A first argument of true means a final answer with its info; false with null means the bad
     * choice was made and the give-us panel is now showing.
     */
    private var callBack: ((show: Boolean, info: ContentFeelAboutInfo?) -> Unit)? = null


    init {
        binding = ViewFeelAboutBinding.inflate(LayoutInflater.from(context), this, true)
        maxLength = 32;
        contentType = 1;
        selectedOption = ""
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentFeelAboutLayout)
        try {
            // Styleable values are read by position: index 1 is the max length and index 0 the
            // content type, with defaults of 32 and 1.
            maxLength = typedArray.getInt(1, 32)
            contentType = typedArray.getInt(0, 1)
        } finally {
            typedArray.recycle()
        }
        // Must run after the attributes are read, because both the drawables and the skip text
        // depend on them.
        updateTheme()
        binding.optionLayout4.setOnClickListener(this)
        binding.optionLayout1.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.commonOption.setOnClickListener(this)

        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw character count, so typing "abc" sets it to 3; a null
                // Editable counts as 0.
                setCountText(s?.length ?: 0)
            }
        })

        binding.secondLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.optionLayout4.isEnabled = false
                binding.optionLayout1.isEnabled = false
                submitGood()
            }
        })

        binding.firstLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.optionLayout4.isEnabled = false
                binding.optionLayout1.isEnabled = false
                // The give-us panel is shown before the callback runs, so the listener already
                // sees it visible.
                showGiveUs()
                callBack?.invoke(false, null)
            }
        })

        binding.optionGroup.setOnCheckedChangeListener { group, _ ->
            selectedOption = runCatching {
                // With nothing checked the id is -1, so findViewById returns null and reading its
                // text throws; runCatching turns that into an empty string.
                val radio = group.findViewById<RadioButton>(group.checkedRadioButtonId)
                radio.text.toString()
            }.getOrDefault("")
        }
    }

    /**
     * May be set to null; every invoke uses ?., so events are then dropped.
     */
    fun setCallBack(callBack: ((show: Boolean, info: ContentFeelAboutInfo?) -> Unit)?) {
        this.callBack = callBack
    }

    private fun submitBad() {
        // Puts commonOption into its loading state before reporting; only releaseAnimations hides
        // it again.
        stopLottieAnimationsAndWait()
        val inputText = runCatching { binding.inputEditText.text.toString() }.getOrDefault("")
        val info = ContentFeelAboutInfo.createBadBean(selectedOption, inputText)
        callBack?.invoke(true, info)
    }

    private fun submitGood() {
        stopLottieAnimationsAndWait()
        val info = ContentFeelAboutInfo.createGoodBean()
        callBack?.invoke(true, info)
    }

    override fun onClick(v: View?) {
        // Only the good option, the bad option and the feel_about_footer_text id do anything; any
        // other click, commonOption's included, falls through to else.
        when (v?.id) {
            R.id.optionLayout1 -> onSelectGood()
            R.id.optionLayout4 -> onSelectBad()
            R.id.feel_about_footer_text -> submitBad()
            else -> Unit
        }
    }

    /**
     * Bad path: greys the skip text, locks both options, hides the leading image, plays the first
     * animation and dims the bad option. Submission waits for the animation's end listener.
     */
    private fun onSelectBad() {
        binding.skipText.setTextColor(ResourceUtils.getColor(R.color.disable_background))
        binding.optionLayout4.isEnabled = false
        binding.optionLayout1.isEnabled = false
        binding.leadingImage.visibility = View.GONE
        showBadAnimation()
        fadeOutBadButton()
    }

    /**
     * Good path: also hides the give-us panel and the trailing image, and the end of the second
     * animation then submits directly.
     */
    private fun onSelectGood() {
        binding.skipText.setTextColor(ResourceUtils.getColor(R.color.disable_background))
        binding.optionLayout4.isEnabled = false
        binding.optionLayout1.isEnabled = false
        binding.optionLayout2.visibility = View.GONE
        binding.trailingImage.visibility = View.GONE
        showGoodAnimation()
        fadeOutGoodButton()
    }

    private fun updateTheme() {
        val optionRes = if (maxLength == 16) R.drawable.bg_pickerview_option_style1
        else R.drawable.bg_pickerview_option_style
        binding.option1.setBackgroundResource(optionRes)
        binding.option2.setBackgroundResource(optionRes)
        binding.option3.setBackgroundResource(optionRes)
        binding.option4.setBackgroundResource(optionRes)
        val editRes =
            if (maxLength == 16) R.drawable.bg_feel_about_edit_style1 else R.drawable.bg_feel_about_edit_style
        binding.inputEditText.setBackgroundResource(editRes)
        val typeString = when (contentType) {
            2 -> "game"
            3 -> "moments"
            4 -> "quiz"
            else -> "question"
        }
        // If the string lookup fails, the skip text becomes empty instead of throwing during
        // inflation.
        val template = runCatching { context.getString(R.string.tips_content_add_5, typeString) }
            .getOrDefault("")
        binding.skipText.text = template
    }

    /**
     * Detaching hides the keyboard for the input field and stops the animations and the loading
     * state, so nothing keeps running on a removed view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideKeyboard()
        releaseAnimations()
    }

    private fun showGoodAnimation() {
        binding.secondLottie.visibility = View.VISIBLE
        // Cancelling first makes playAnimation start a fresh run if an earlier one is still going.
        if (binding.secondLottie.isAnimating()) {
            binding.secondLottie.cancelAnimation()
        }
        binding.secondLottie.playAnimation()
    }

    private fun showBadAnimation() {
        binding.firstLottie.visibility = View.VISIBLE
        if (binding.firstLottie.isAnimating()) {
            binding.firstLottie.cancelAnimation()
        }
        binding.firstLottie.playAnimation()
    }

    /**
     * Puts the card back as it was first shown: both options enabled and opaque, no animation and
     * no give-us panel.
     */
    fun reset() {
        // Cancels running animations and clears the loading state before the views are restored.
        releaseAnimations()
        binding.firstLottie.visibility = View.GONE
        binding.secondLottie.visibility = View.GONE
        binding.optionLayout2.visibility = View.GONE
        binding.leadingImage.visibility = View.VISIBLE
        binding.trailingImage.visibility = View.VISIBLE
        binding.optionLayout1.alpha = 1f
        binding.optionLayout4.alpha = 1f
        binding.optionLayout1.isEnabled = true
        binding.optionLayout4.isEnabled = true
    }

    private fun showGiveUs() {
        binding.optionLayout2.visibility = View.VISIBLE
    }

    private fun releaseAnimations() {
        binding.run {
            stopLottieAnimations()
            if (secondLottie.isAnimating()) {
                secondLottie.cancelAnimation()
            }
            if (firstLottie.isAnimating()) {
                firstLottie.cancelAnimation()
            }
            // ObjectAnimator fades are not view animations, so clearAnimation leaves alpha as it
            // is; reset restores alpha to 1 directly.
            optionLayout4.clearAnimation()
            optionLayout1.clearAnimation()
            optionLayout2.clearAnimation()
        }
    }

    private fun stopLottieAnimationsAndWait() {
        binding.run {
            commonOption.showLoading()
        }
    }

    private fun stopLottieAnimations() {
        binding.run {
            commonOption.hideLoading()
        }
    }

    private fun fadeOutGoodButton() {
        // Dims the chosen good option from full opacity to 35% with the default duration.
        ObjectAnimator.ofFloat(binding.optionLayout1, View.ALPHA, 1f, 0.35f).start()
    }

    private fun fadeOutBadButton() {
        ObjectAnimator.ofFloat(binding.optionLayout4, View.ALPHA, 1f, 0.35f).start()
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when a usable context is found; otherwise detaching goes on
        // without it.
        getSafeContext()?.let { safeContext ->
            KeyboardUtils.hideKeyboard(safeContext, binding.inputEditText)
        }
    }

    private fun setCountText(size: Int) {
        binding.labelText.text = size.toString()
    }

}
