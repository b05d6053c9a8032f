/*
 * A RecyclerView that ignores touch while userInputEnabled is false, neither intercepting nor
 * handling events, which then stay with its children or go back to its parent.
 */
package com.privimex.beloved.core.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UserInputEnabledRecyclerView : RecyclerView {

    var userInputEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Short-circuiting means RecyclerView's touch handling is not called at all while input is
        // disabled.
        return userInputEnabled && super.onInterceptTouchEvent(e);
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return userInputEnabled && super.onTouchEvent(e)
    }
}
