/*
 * Shows a received conversation answer in one of several modes: an action row (showAnswer), a
 * locked mode with a clickable contentLayout (showLockedAnswer), the full text
 * (showAnswerContent), or an unlock sequence. The unlock path starts in showUnlockView, which
 * plays loadingAnimation. When the animation ends, the listener installed in init calls
 * startUnlock, which types the answer into answerInput. finishUnlock then makes the field
 * read-only again and runs the stored callback. answer and lifecycleOwner must already be set by
 * one of the show methods, or startUnlock returns without doing anything.
 */
package com.privimex.beloved.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.extensions.ImageViewExtensions
import app.util.ViewUtils
import com.privimex.beloved.bean.response.ConversationAnswer
import com.privimex.beloved.bean.response.getAnswerTime
import com.privimex.beloved.databinding.ViewConversationAnswerReceiveBinding
import com.privimex.beloved.extension.typeWriteEditText
import androidx.lifecycle.LifecycleOwner

class ConversationAnswerReceiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val viewBinding =
        ViewConversationAnswerReceiveBinding.inflate(LayoutInflater.from(context), this, true)

    private var answer: ConversationAnswer? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Saved by showUnlockView and passed to startUnlock when the loading animation ends.
     */
    private var unlockCallback: (() -> Unit)? = null

    init {
        viewBinding.loadingAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            // Runs every time loadingAnimation ends, using whichever callback showUnlockView
            // stored last.
            override fun onAnimationEnd(animation: Animator) {
                startUnlock(unlockCallback)
            }
        })
    }

    fun startUnlock(callback: (() -> Unit)?) {
        val data = answer ?: return
        val owner = lifecycleOwner ?: return

        // updateText clears the input and cancels the animation before typing begins, so the text
        // grows from empty.
        updateText(data.getAnswerTime(), "")
        viewBinding.separator.visibility = View.VISIBLE
        // The field is focusable only while typing runs; finishUnlock locks it again.
        viewBinding.answerInput.isFocusable = true
        viewBinding.answerInput.isFocusableInTouchMode = true
        viewBinding.answerInput.isCursorVisible = true
        viewBinding.answerInput.requestFocus()

        // A null answer text is typed as an empty string, and the callback runs only once typing
        // reports that it has finished.
        viewBinding.answerInput.typeWriteEditText(
            lifecycleOwner = owner,
            text = data.answer ?: "",
            delayMillis = 50L,
            onFinish = {
                finishUnlock(callback)
            }
        )
    }

    private fun finishUnlock(callback: (() -> Unit)?) {
        viewBinding.answerInput.clearFocus()

        viewBinding.answerInput.isFocusable = false
        viewBinding.answerInput.isFocusableInTouchMode = false
        viewBinding.answerInput.isCursorVisible = false
        viewBinding.separator.visibility = View.GONE

        callback?.invoke()
    }

    fun showUnlockView(
        lifecycleOwner: LifecycleOwner?,
        callback: (() -> Unit)?
    ) {
        // A null owner is stored as it is, and in that case the end of the animation leaves
        // startUnlock doing nothing.
        this.lifecycleOwner = lifecycleOwner
        this.unlockCallback = callback

        viewBinding.statusIcon.visibility = View.INVISIBLE
        viewBinding.loadingAnimation.visibility = View.VISIBLE

        // An animation that is already running is passed through cancelAnimation() before playAnimation(), so every call
        // begins with that same step.
        if (viewBinding.loadingAnimation.isAnimating()) {
            viewBinding.loadingAnimation.cancelAnimation()
        }

        viewBinding.loadingAnimation.playAnimation()
    }

    fun showAnswer(
        lifecycleOwner: LifecycleOwner?,
        answer: ConversationAnswer
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.answer = answer

        updateText(answer.getAnswerTime(), "")

        // These calls must come after updateText, which shows the input and hides actionLayout;
        // here that is reversed so only the action row shows.
        ViewUtils.setAllVisibility(View.VISIBLE, viewBinding.actionLayout)
        ViewUtils.setAllVisibility(View.GONE, viewBinding.answerInput)
    }

    fun showLockedAnswer(
        lifecycleOwner: LifecycleOwner?,
        answer: ConversationAnswer,
        onLockViewClick: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.answer = answer

        // Sets timeText directly instead of through updateText, so the input text and
        // loadingAnimation are not touched here.
        viewBinding.timeText.text = answer.getAnswerTime()
        ImageViewExtensions.loadImageOrPlaceholder(viewBinding.avatarImage)

        ViewUtils.setAllVisibility(View.GONE, viewBinding.actionLayout)
        ViewUtils.setAllVisibility(View.GONE, viewBinding.answerInput)

        viewBinding.apply {
            ViewUtils.setAllVisibility(View.VISIBLE, contentLayout)

            contentLayout.setOnClickListener { onLockViewClick() }
        }
    }

    fun showAnswerContent(
        lifecycleOwner: LifecycleOwner?,
        answer: ConversationAnswer
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.answer = answer

        val time = answer.getAnswerTime()

        updateText(time, answer.answer ?: "")
        // After updateText the full answer is visible in answerInput and contentLayout is hidden.
        ViewUtils.setAllVisibility(View.GONE, viewBinding.actionLayout)
    }

    private fun updateText(time: String, content: String) {
        viewBinding.timeText.text = time
        ImageViewExtensions.loadImageOrPlaceholder(viewBinding.avatarImage)

        val contentObjectText = content
        viewBinding.answerInput.setText(contentObjectText)

        ViewUtils.setAllVisibility(View.VISIBLE, viewBinding.answerInput)

        // Whenever content is shown, a loading animation that is still running is stopped.
        if (viewBinding.loadingAnimation.isAnimating()) {
            viewBinding.loadingAnimation.cancelAnimation()
        }

        ViewUtils.setAllVisibility(View.GONE, viewBinding.contentLayout)
        ViewUtils.setAllVisibility(View.GONE, viewBinding.actionLayout)
    }
}
