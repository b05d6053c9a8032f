/*
 * Extension helpers for Android views: visibility toggles, finding a view's hosting activity
 * through Hilt's fragment context wrapper, RecyclerView dividers, animation settings, position
 * queries and offset smooth scrolling, EditText text helpers, lifecycle-bound text animations,
 * throttled clicks and view snapshots. Many helpers accept a nullable receiver and return null, -1
 * or 0 instead of throwing. The coroutine helpers launch in the owner's lifecycleScope, so they
 * stop when that lifecycle is destroyed. addDivider builds its decoration through createDivider,
 * and getFragmentActivity builds on getSafeContext, which falls back to unwrapContext.
 */
package com.privimex.beloved.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.extensions.ViewClickObservable
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.privimex.beloved.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

val scratchInts = IntArray(2)

fun View.setVisible(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, so setVisible(false) never collapses the surrounding
 * layout.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Asks Hilt for the hosting activity first; if that lookup throws any Exception, it returns the
 * context with one fragment wrapper removed.
 */
fun View?.getSafeContext(): Context? {
    if (this == null || context == null) {
        return null
    }
    return try {
        FragmentComponentManager.findActivity(context)
    } catch (e: Exception) {
        unwrapContext()
    }
}

fun View?.unwrapContext(): Context? {
    if (this == null || context == null) {
        return null
    }
    return try {
        val context = context
        // Only one wrapper layer is removed; any other context is returned as it is.
        if (context is FragmentContextWrapper) {
            context.baseContext
        } else {
            context
        }
    } catch (e: Throwable) {
        null
    }
}

fun RecyclerView?.addDivider(
    thickness: Int,
    @ColorRes color: Int? = R.color.colorBGSecondary,
    orientation: Int? = DividerItemDecoration.VERTICAL
): MaterialDividerItemDecoration? {
    if (this == null) {
        return null
    }
    // A null divider means creation failed, and nothing is added to the list.
    val divider = createDivider(this, thickness, color, orientation)
    if (divider != null) {
        addItemDecoration(divider)
    }
    return divider
}

/**
 * Turning off change animations and zeroing every duration makes item updates apply instantly; any
 * error leaves the animator partly configured.
 */
fun RecyclerView.disableItemAnimations() {
    try {
        val animator = itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        animator?.addDuration = 0L
        animator?.changeDuration = 0L
        animator?.moveDuration = 0L
        animator?.removeDuration = 0L
    } catch (e: Throwable) {
    }
}

/**
 * Returns -1 for a null list or a layout manager that is not a LinearLayoutManager.
 */
fun RecyclerView?.getFirstVisiblePosition(): Int {
    return (this?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
}

fun RecyclerView?.getLastVisiblePosition(): Int {
    return (this?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
}

fun RecyclerView?.getViewAtPosition(position: Int): View? {
    return (this?.layoutManager as? LinearLayoutManager)?.findViewByPosition(position)
}

/**
 * A null holder or an exception gives 0, the same value as the first position.
 */
fun RecyclerView.ViewHolder?.getBindingPosition(): Int {
    if (this == null) {
        return 0
    }
    return try {
        bindingAdapterPosition
    } catch (e: Throwable) {
        0
    }
}

fun RecyclerView.ViewHolder?.getBindingItemCount(): Int {
    if (this == null) {
        return 0
    }
    return try {
        bindingAdapter?.itemCount ?: 0
    } catch (e: Throwable) {
        0
    }
}

// Endlessly appends one to four dots after the text, resetting after the last one.
fun TextView.runForever(lifecycleOwner: LifecycleOwner, text: String): Job {
    setText(text)
    return lifecycleOwner.lifecycleScope.launch {
        var i = 0
        val dots = "...."
        delay(300L)
        while (true) {
            // With i from 0 to 2 the frames show one to three dots; when i is 3 the four-dot text
            // is replaced by the bare text in the same pass, which then holds for 300 ms before
            // the cycle restarts.
            setText(text + dots.take(i + 1))
            val next = i + 1
            if (next >= dots.length) {
                setText(text)
                i = 0
            } else {
                i = next
            }
            delay(300L)
        }
    }
}

/**
 * A null Editable yields an empty string.
 */
fun EditText.getTextOrEmpty(): String = text?.toString().orEmpty()

fun EditText.setTextValue(value: String) {
    setText(value)
}

fun EditText.moveCursorToEnd(): Unit {
    setSelection(getTextOrEmpty().length)
    return
}

fun EditText.setPasswordMasked(masked: Boolean) {
    // Passing false removes any transformation, so the raw characters show.
    transformationMethod = if (masked) PasswordTransformationMethod() else null
}

// Scrolls so the target item snaps to the top, shifted by the given offset.
fun RecyclerView.smoothScrollToPositionWithOffset(position: Int, offset: Int) {
    try {
        val scroller = object : LinearSmoothScroller(context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action
            ) {
                super.onTargetFound(targetView, state, action)
                // dy aligns the target's top with the list's top; the duration is computed for the
                // straight-line distance, e.g. dx 0 and dy -300 give a distance of 300.
                val dx = super.calculateDxToMakeVisible(targetView, horizontalSnapPreference)
                val dy = super.calculateDyToMakeVisible(targetView, SNAP_TO_START)
                val time = super.calculateTimeForDeceleration(Math.sqrt(
                        (dx * dx + dy * dy).toDouble()).toInt())
                if (time > 0) {
                    // With dy -300 and offset 40 the list scrolls 260 pixels, so the item stops 40
                    // pixels below the top; when time is 0 the default action from super is kept.
                    action.update(-dx, -dy - offset, time, mDecelerateInterpolator)
                }
            }
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    } catch (e: Throwable) {
    }
}

@SuppressLint("CheckResult")
fun View.onClickThrottled(delaySeconds: Long = 1L, handler: () -> Unit) {
    // Only the first click in each window of whole seconds reaches the handler; the subscription
    // is not kept, so it is never disposed here.
    ViewClickObservable(this).throttleFirst(delaySeconds, TimeUnit.SECONDS).subscribe { handler() }
}

fun View.toBitmap(): Bitmap? {
    return try {
        var targetWidth = width
        var targetHeight = height
        // An unlaid view is measured with UNSPECIFIED specs, so it takes its wanted size, and is
        // then laid out at the origin.
        if (targetWidth <= 0 || targetHeight <= 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            measure(widthSpec, widthSpec)
            targetWidth = measuredWidth
            targetHeight = measuredHeight
            layout(0, 0, targetWidth, targetHeight)
        }
        if (targetWidth <= 0 || targetHeight <= 0) {
            null
        } else {
            // RGB_565 has no alpha channel, so the canvas is filled white first and transparent
            // areas come out white.
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            draw(canvas)
            bitmap
        }
    } catch (e: Throwable) {
        null
    }
}

fun TextView.typeWriteText(lifecycleOwner: LifecycleOwner, text: String, delayMillis: Long, onFinish: (() -> Unit)? = null): Job {
    setText("")
    return lifecycleOwner.lifecycleScope.launch {
        // Each character appears after one delay, so the full text takes about length ×
        // delayMillis; empty text runs onFinish at once, and cancellation skips it.
        repeat(text.length) { index ->
            delay(delayMillis)
            setText(text.take(index + 1))
        }
        onFinish?.invoke()
    }
}

fun EditText.typeWriteEditText(lifecycleOwner: LifecycleOwner, text: String, delayMillis: Long, onFinish: (() -> Unit)?) {
    setText("")
    isCursorVisible = true
    // No Job is returned, so callers cannot cancel early; if the lifecycle ends mid-run the cursor
    // stays visible.
    lifecycleOwner.lifecycleScope.launch {
        repeat(text.length) { index ->
            delay(delayMillis)
            setText(text.take(index + 1))
            moveCursorToEnd()
        }
        onFinish?.invoke()
        isCursorVisible = false
    }
}

internal fun createDivider(
    recyclerView: RecyclerView?,
    thickness: Int,
    @ColorRes color: Int?,
    orientation: Int?
): MaterialDividerItemDecoration? {
    if (recyclerView == null) {
        return null
    }
    val manager = recyclerView.layoutManager
    // Orientation comes from the argument, else from a linear layout manager, else vertical; any
    // exception yields null.
    return try {
        MaterialDividerItemDecoration(
            recyclerView.context,
            orientation
                ?: if (manager is LinearLayoutManager) manager.orientation
                else DividerItemDecoration.VERTICAL
        ).also { divider ->
            divider.setDividerColorResource(recyclerView.context, color ?: R.color.colorBGSecondary)
            divider.setDividerThickness(thickness)
        }
    } catch (e: Throwable) {
        null
    }
}

/**
 * Gives null when the resolved context is not a FragmentActivity.
 */
internal fun View?.getFragmentActivity(): FragmentActivity? = getSafeContext() as? FragmentActivity
