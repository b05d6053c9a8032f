/*
 * Provides a navigation bar whose left icon and right text forward their clicks to the back and
 * delete callbacks given through setCallbacks. Until setCallbacks has been called, both clicks do
 * nothing, because the stored callbacks are null and are only invoked when set.
 */
package com.privimex.beloved.ui.widget.ai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutAiChatNavigationBinding

class AIChatNavigationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutAiChatNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    private var backCallback: (() -> Unit)? = null
    private var deleteCallback: (() -> Unit)? = null

    /**
     * Click listeners are attached once at construction, and each one reads the current callback
     * when it fires, so callbacks set later still take effect.
     */
    init {
        binding.leftIcon.setOnClickListener {
            onBackClick()
        }
        binding.rightText.setOnClickListener {
            onDeleteClick()
        }
    }

    private fun onBackClick() {
        backCallback?.invoke()
    }

    private fun onDeleteClick() {
        deleteCallback?.invoke()
    }

    fun setCallbacks(
        backCallback: () -> Unit,
        deleteCallback: () -> Unit
    ) {
        // A later call to setCallbacks replaces both callbacks together.
        this.backCallback = backCallback
        this.deleteCallback = deleteCallback
    }

}
