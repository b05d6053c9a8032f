package com.privimex.beloved.feature.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.databinding.DialogAlertBinding
import com.privimex.beloved.feature.base.SimpleDialog
import app.util.ViewUtils.setAllVisibility
import app.cache.ResponseCache
import app.cache.ResponseCache.Callback as ResultListener
import app.extensions.getBooleanOrDefault
import app.extensions.getCharSequenceOrDefault
import app.extensions.getStringOrDefault
import timber.log.Timber

/**
 * Alert built entirely from Bundle arguments. Each visible button closes it and reports an integer
 * result to a listener looked up by the fragment tag.
 */
class AlertDialog : SimpleDialog<DialogAlertBinding>() {

    /**
     * Looked up lazily on first use, so it uses the tag the dialog was shown with. When null,
     * results are dropped and the dialog still dismisses.
     */
    val listener: ResultListener? by lazy(::resolveListener)

    /**
     * Back press does not close it, so with showIcon false and all three button texts empty, no
     * visible view closes it.
     */
    override val isBackDismissible: Boolean get() = false

    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): DialogAlertBinding {
        return DialogAlertBinding.inflate(layoutInflater)
    }

    override fun DialogAlertBinding.bindViews() {
        val args = arguments

        // Keys "a" to "g" must match those written in show(), and these defaults mirror show()'s
        // defaults.
        val title = args.getCharSequenceOrDefault("a")
        val content = args.getCharSequenceOrDefault("b")
        val centerTitle = args.getBooleanOrDefault("c", false)
        val showIcon = args.getBooleanOrDefault("d", true)
        val firstConfirmText = args.getStringOrDefault("e", "")
        val secondConfirmText = args.getStringOrDefault("f", "")
        val cancelText = args.getStringOrDefault("g", "")

        // Title
        buttonText.apply {
            setAllVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE, this)
            text = title
            gravity = if (centerTitle) Gravity.CENTER else Gravity.START
        }
        // FirstText
        firstText.apply {
            setAllVisibility(if (content.isEmpty()) View.GONE else View.VISIBLE, this)
            if (content.isNotEmpty()) {
                text = content
                // With a title, content follows centerTitle. Without one, alignment depends on the
                // line count, which is only known after layout, hence post.
                if (title.isNotEmpty()) gravity = if (centerTitle) {
                    Gravity.CENTER
                } else {
                    Gravity.START
                }
                else post {
                    alignByLineCount(this)
                }
            }
        }
        // iconView
        iconView.apply {
            setAllVisibility(if (showIcon) View.VISIBLE else View.GONE, this)
            setOnClickListener(this@AlertDialog)
        }
        // SecondText
        secondText.apply {
            setAllVisibility(if (firstConfirmText.isEmpty()) View.GONE else View.VISIBLE, this)
            text = firstConfirmText
            setOnClickListener(this@AlertDialog)
        }
        // ThirdText
        thirdText.apply {
            setAllVisibility(if (secondConfirmText.isEmpty()) View.GONE else View.VISIBLE, this)
            text = secondConfirmText
            setOnClickListener(this@AlertDialog)
        }
        // Cancel
        titleText.apply {
            setAllVisibility(if (cancelText.isEmpty()) View.GONE else View.VISIBLE, this)
            text = cancelText
            setOnClickListener(this@AlertDialog)
        }
    }

    /**
     * Result codes: 1 icon, 2 titleText (cancel), 3 secondText (first confirm), 4 thirdText
     * (second confirm).
     */
    override fun DialogAlertBinding.onBindingClick(view: View?) {
        when (view) {

            iconView -> {
                dismissWithResult(1)
            }

            secondText -> {
                dismissWithResult(3)
            }

            thirdText -> {
                dismissWithResult(4)
            }

            titleText -> {
                dismissWithResult(2)
            }
        }
    }

    /**
     * The listener is notified before dismiss(), with the tag so one listener can tell dialogs
     * apart. No payload is sent.
     */
    fun dismissWithResult(result: Int) {
        listener?.onResult(tag.orEmpty(), result, null)
        dismiss()
    }

    private fun resolveListener(): ResultListener? {
        return ResponseCache.getCallback(tag)
    }

    companion object {

        /**
         * One line is centered, two or more start-aligned. Before layout lineCount is 0, so this
         * must run after layout or it always centers.
         */
        fun alignByLineCount(textView: AppCompatTextView) {
            val count = textView.lineCount
            Timber.d("lineCount = %s", count)
            textView.gravity = if (count < 2) Gravity.CENTER else Gravity.START
        }

        /**
         * An empty text hides its view. tag also keys the ResponseCache lookup, so a listener must
         * be registered under the same tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence? = "",
            content: CharSequence = "",
            centerTitle: Boolean = false,
            showIcon: Boolean = true,
            firstConfirmText: String = "",
            secondConfirmText: String? = "",
            cancelText: String? = "",
            tag: String = "AlertDialog"
        ) {
            AlertDialog().apply {
                val args = Bundle()

                args.putCharSequence("a", title)
                args.putCharSequence("b", content)
                args.putBoolean("c", centerTitle)
                args.putBoolean("d", showIcon)
                args.putString("e", firstConfirmText)
                args.putString("f", secondConfirmText)
                args.putString("g", cancelText)

                // Must be set before show() so bindViews can read the arguments.
                arguments = args

                show(fragmentManager, tag)
            }
        }
    }
}
