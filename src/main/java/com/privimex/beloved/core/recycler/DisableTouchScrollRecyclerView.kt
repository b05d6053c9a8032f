/*
 * A RecyclerView whose own touch scrolling can be turned off with touchScrollAbility. While the
 * flag is false, both touch callbacks defer to RecyclerView and it scrolls normally.
 */
package com.privimex.beloved.core.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisableTouchScrollRecyclerView : RecyclerView {

    // When true, touch events are consumed without scrolling
    var touchScrollAbility = true

    /**
     * Only the XML inflation constructor exists, so the view is meant to come from a layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Returning false here leaves events to the children; events that reach this view are
        // swallowed in onTouchEvent.
        return if (touchScrollAbility) {
            false
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (touchScrollAbility) {
            return true
        } else {
            super.onTouchEvent(e)
        }
    }
}
