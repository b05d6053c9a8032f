/*
 * An answer-overlay layout whose blurred background and veil title both dismiss it by posting an
 * ExitEvent on the default EventBus. Closing is left to whichever EventBus subscriber handles that
 * event.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.ViewGameAnswerBinding
import events.ExitEvent
import org.greenrobot.eventbus.EventBus

class GameAnswerView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {
    val viewBinding = ViewGameAnswerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        viewBinding.backgroundBlur.setOnClickListener(this)
        viewBinding.tvTitleIndicatorVeil.setOnClickListener(this)
    }

    /**
     * Both registered views lead to the same branch; a click from any other view does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.backgroundBlur, viewBinding.tvTitleIndicatorVeil -> {
                // Broadcasts the exit event
                EventBus.getDefault().post(ExitEvent())
            }
        }
    }
}
