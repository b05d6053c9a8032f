/*
 * Draws a capsule-shaped bar that compares two counts, then draws a "win" icon at the end of the
 * leading side. When the counts are equal, the whole capsule is filled: with a faint tint when
 * both are zero, or with the full color otherwise. When they differ, the bar is split at the
 * horizontal center into two half-capsules, with the leading side in full color and the other side
 * tinted. setProgress clamps both counts, then invalidates the view. onDraw always paints the
 * background first and the icon on top of it.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.privimex.beloved.R
import kotlin.math.max
import app.util.ColorUtils2

class PKShareProgressBackgroundView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * These public counts and the color can also be set directly, but only setProgress triggers a
     * redraw.
     */
    var progress: Int = 0
    var total: Int = 0
    var color: Int = ColorUtils2.getColor(R.color.colorBeloved)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val path by lazy { Path() }

    /**
     * The icon is built once, on first draw, as a square with the view's height. If that fails,
     * the cached value stays null for the life of the view and no icon is drawn.
     */
    private val winBitmap by lazy {
        runCatching {
            AppCompatResources.getDrawable(context, R.drawable.ic_pk_share_win)?.toBitmap(height, height)
        }.getOrNull()
    }

    /**
     * An alpha of 26 out of 255 gives the tint about 10% opacity.
     */
    private val backgroundColor: Int
        get() = ColorUtils.setAlphaComponent(color, 26)

    // Left half is highlighted when the left side leads, right half when the right side leads
    fun drawProgressBackground(canvas: Canvas) {
        // Equal counts include the 0–0 case, which is drawn as the tinted full capsule.
        if (progress == total) {
            paint.color = if (progress == 0) backgroundColor else color
            // A corner radius of half the height turns both ends into full semicircles.
            canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), measuredHeight / 2f, measuredHeight / 2f, paint)
        } else {
            // The left half takes the full color when progress leads. For example, progress 3 and
            // total 1 give a colored left half and a tinted right half.
            paint.color = if (progress > total) color else backgroundColor
            path.reset()
            path.moveTo(measuredWidth / 2f, 0f)
            path.lineTo(measuredHeight / 2f, 0f)
            // The arc sweeps -180° from the top (270°) through the left edge to the bottom. The
            // following lineTo calls continue from the bottom point, and the FILL style closes the
            // shape.
            path.addArc(0f, 0f, measuredHeight.toFloat(), measuredHeight.toFloat(), 270f, -180f)
            path.lineTo(measuredWidth / 2f, measuredHeight.toFloat())
            path.lineTo(measuredWidth / 2f, 0f)
            canvas.drawPath(path, paint)

            paint.color = if (progress > total) backgroundColor else color
            path.reset()
            path.moveTo(measuredWidth / 2f, 0f)
            path.lineTo(measuredWidth - measuredHeight / 2f, 0f)
            path.addArc(measuredWidth - measuredHeight.toFloat(), 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), 270f, 180f)
            path.lineTo(measuredWidth / 2f, measuredHeight.toFloat())
            path.lineTo(measuredWidth / 2f, 0f)
            canvas.drawPath(path, paint)
        }
    }

    fun drawWinBitmap(canvas: Canvas) {
        // A 0–0 score shows no icon, matching the plain tinted capsule.
        if (progress == 0 && total == 0) return
        val bitmap = winBitmap ?: return

        paint.color = color
        // Each icon is a square of the height drawn at x=0 or at width−height, so it sits flush
        // inside the rounded end. A tie draws it at both ends.
        when {
            progress == total -> {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                canvas.drawBitmap(bitmap, measuredWidth - measuredHeight.toFloat(), 0f, paint)
            }
            progress > total -> {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }
            progress < total -> {
                canvas.drawBitmap(bitmap, measuredWidth - measuredHeight.toFloat(), 0f, paint)
            }
        }
    }

    fun setProgress(progress: Int, total: Int) {
        this.progress = max(progress, 0)
        this.total = max(total, 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressBackground(canvas)
        // A failure while drawing the icon is caught, so the background that was already drawn
        // stays on screen.
        runCatching { drawWinBitmap(canvas) }
    }
}
