/*
 * Draws a pill-shaped PK bar in layers. The full width is painted in rightColor. A leftColor shape
 * follows, whose position and length depend on how leftValue compares with rightValue. A dashed
 * vertical line at the centre and one or two win icons come last. setProgress stores clamped
 * values and invalidates; onDraw paints the layers in that order, so later ones cover earlier
 * ones.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.privimex.beloved.R
import app.extensions.ResourceUtils
import kotlin.math.max

class PKProgressBackgroundView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Created on first use and shared by drawProgress and drawDashedLine; each resets it before
     * adding segments.
     */
    private val path by lazy { createPath() }
    private val dashPathEffect by lazy { createDashPathEffect() }
    /**
     * Loaded on the first drawWinIcons call with a value above zero, as a view.height square. It
     * keeps that first size, and a failed load stays null, so icons are skipped from then on.
     */
    private val winBitmap by lazy { loadWinBitmap(this) }

    // 颜色可由外部传入并修改
    var leftColor: Int
    var rightColor: Int

    /**
     * Never negative, because setProgress clamps them.
     */
    private var leftValue = 0
    private var rightValue = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        leftColor = ContextCompat.getColor(context, R.color.mine_blue)
        rightColor = ContextCompat.getColor(context, R.color.lover_crimson)
    }

    fun setColors(left: Int, right: Int) {
        leftColor = left
        rightColor = right
    }

    private fun drawBackground(canvas: Canvas) {
        paint.color = rightColor
        paint.style = Paint.Style.FILL

        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            height / 2f,
            height / 2f,
            paint
        )
    }

    private fun drawDashedLine(canvas: Canvas) {
        paint.color = ContextCompat.getColor(context, R.color.brand_wine_red)
        paint.style = Paint.Style.STROKE
        // A 3dp stroke with 3dp dashes and 3dp gaps, drawn down the horizontal centre.
        paint.strokeWidth = ResourceUtils.dpToPx(3).toFloat()
        paint.pathEffect = dashPathEffect

        path.reset()
        path.moveTo(width / 2f, 0f)
        path.lineTo(width / 2f, height.toFloat())

        canvas.drawPath(path, paint)

        // Cleared so the next frame's fills with this shared paint are not dashed.
        paint.pathEffect = null
    }

    private fun drawProgress(canvas: Canvas) {
        path.reset()
        paint.color = leftColor
        paint.style = Paint.Style.FILL

        // With no score on either side, only the background and the centre line are drawn.
        if (leftValue == 0 && rightValue == 0) {
            return
        }

        // Example, width 400 and height 40: the top edge runs from x 200 to 280, and the arc in
        // box 260..300 sweeps 180 degrees from 270 through 0 to form a right semicircle. The path
        // then closes back at x 200, filling 200..300.
        if (leftValue == 0) {

            path.moveTo(width / 2f, 0f)
            path.lineTo(width * 3 / 4f - height / 2f, 0f)
            path.addArc(
                width * 3 / 4f - height,
                0f,
                width * 3 / 4f,
                height.toFloat(),
                270f,
                180f
            )
            path.lineTo(width / 2f, height.toFloat())
            path.lineTo(width / 2f, 0f)

            canvas.drawPath(path, paint)
            return
        }

        // Mirror of the case above: for width 400 the arc in box 100..140 sweeps -180 degrees
        // through 180 to form a left semicircle, filling 100..200.
        if (rightValue == 0) {

            path.moveTo(width / 2f, 0f)
            path.lineTo(width / 4f + height / 2f, 0f)
            path.addArc(
                width / 4f,
                0f,
                width / 4f + height,
                height.toFloat(),
                270f,
                -180f
            )
            path.lineTo(width / 2f, height.toFloat())
            path.lineTo(width / 2f, 0f)

            canvas.drawPath(path, paint)
            return
        }

        // For width 400 these rounded rects span 100..300 when equal, about 66.7..266.7 when left
        // leads and 133.3..333.3 when right leads; each is half the width.
        if (leftValue == rightValue) {

            canvas.drawRoundRect(
                width / 4f,
                0f,
                width * 3 / 4f,
                height.toFloat(),
                height / 2f,
                height / 2f,
                paint
            )

        } else if (leftValue > rightValue) {

            canvas.drawRoundRect(
                width / 6f,
                0f,
                width * 2 / 3f,
                height.toFloat(),
                height / 2f,
                height / 2f,
                paint
            )

        } else if (leftValue < rightValue) {

            canvas.drawRoundRect(
                width / 3f,
                0f,
                width * 5 / 6f,
                height.toFloat(),
                height / 2f,
                height / 2f,
                paint
            )
        }
    }

    private fun drawWinIcons(canvas: Canvas) {
        if (leftValue == 0 && rightValue == 0) return

        val bmp = winBitmap ?: return

        // The icons sit at the ends of the left-colour shape. For width 400 and height 40 they are
        // at x 260 when leftValue is 0, x 100 when rightValue is 0, both when equal, about 66.7
        // when left leads and 293.3 when right leads.
        when {
            leftValue == 0 -> {
                canvas.drawBitmap(
                    bmp,
                    width * 3 / 4f - height,
                    0f,
                    paint
                )
            }

            rightValue == 0 -> {
                canvas.drawBitmap(
                    bmp,
                    width / 4f,
                    0f,
                    paint
                )
            }

            leftValue == rightValue -> {
                canvas.drawBitmap(
                    bmp,
                    width * 3 / 4f - height,
                    0f,
                    paint
                )

                canvas.drawBitmap(
                    bmp,
                    width / 4f,
                    0f,
                    paint
                )
            }

            leftValue > rightValue -> {
                canvas.drawBitmap(
                    bmp,
                    width / 6f,
                    0f,
                    paint
                )
            }

            leftValue < rightValue -> {
                canvas.drawBitmap(
                    bmp,
                    width * 5 / 6f - height,
                    0f,
                    paint
                )
            }
        }
    }

    fun setProgress(
        left: Int,
        right: Int
    ) {
        // Negative input counts as 0; for example (-3, 5) is stored as (0, 5).
        this.leftValue = max(left, 0)
        this.rightValue = max(right, 0)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBackground(canvas)
        drawProgress(canvas)
        drawDashedLine(canvas)
        // A failure while drawing icons is caught and does not escape onDraw; the earlier layers
        // are already painted.
        runCatching { drawWinIcons(canvas) }
    }

    companion object {
        /**
         * Takes the view as a parameter because companion functions have no instance. The drawable
         * is scaled to a height-by-height bitmap, and any exception becomes null.
         */
        private fun loadWinBitmap(view: PKProgressBackgroundView): Bitmap? {
            return runCatching {
                AppCompatResources.getDrawable(view.context, R.drawable.ic_win)
                    ?.toBitmap(view.height, view.height)
            }.getOrNull()
        }

        private fun createDashPathEffect(): DashPathEffect {
            val dashSpace = ResourceUtils.dpToPx(3).toFloat()
            return DashPathEffect(
                floatArrayOf(dashSpace, dashSpace),
                0f
            )
        }

        private fun createPath() = Path()
    }
}
