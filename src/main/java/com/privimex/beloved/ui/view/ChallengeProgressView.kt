/*
 * Draws a pill-shaped track with a progress pill centered on it that grows outward from the
 * middle. setProgressValues and setColors store values and invalidate. onDraw fills the track,
 * then gets the inner pill's width from computeProgressWidth, using progress, max, the threshold
 * of 20 and the 70dp minimum.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.privimex.beloved.R
import app.extensions.ResourceUtils
import app.util.ColorUtils2

class ChallengeProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var progress = 0
    private var max = 0
    private val threshold = 20
    private val minWidth = ResourceUtils.dpToPx(70).toFloat()
    private var progressColor = ColorUtils2.getColor(R.color.accentGreen)
    private var trackColor = ColorUtils2.getColor(R.color.bkgGrey)

    fun setColors(progressColor: Int, trackColor: Int) {
        this.progressColor = progressColor
        this.trackColor = trackColor
        invalidate()
    }

    fun setProgressValues(progress: Int, max: Int) {
        // Negative inputs are clamped to 0, so a progress of 0 draws only the track.
        this.progress = maxOf(progress, 0)
        this.max = maxOf(max, 0)
        invalidate()
    }

    private fun computeProgressWidth(): Float =
        when {
            this.progress == 0 -> 0F
            // Any progress from 1 up to the threshold shows the minimum width, whatever max is.
            this.progress <= this.threshold -> this.minWidth

            else -> when {
                // Progress above max fills the whole width.
                this.max < this.progress -> this.measuredWidth.toFloat()
                this.max <= this.threshold -> this.minWidth

                else -> {
                    // Here max is at least progress, which exceeds 20, so max minus threshold is
                    // positive. Example: width 300px, minWidth 210px, max 100 and progress 60 give
                    // 210 + 90 * 40 / 80 = 255px.
                    val progress = this.progress - this.threshold
                    val max = this.max - this.threshold
                    val delta = this.measuredWidth - this.minWidth
                    this.minWidth + delta * progress / max
                }
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as corner radius gives fully rounded ends.
        val radius = this.measuredHeight / 2F
        this.paint.color = this.trackColor
        canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radius, radius, this.paint)
        val progressWidth = computeProgressWidth()

        when (progressWidth) {
            0F -> Unit
            else -> {
                this.paint.color = this.progressColor
                // Left and right sit symmetric about the center, so the pill grows in both
                // directions.
                val left = (this.measuredWidth - progressWidth) / 2F
                val right = (this.measuredWidth + progressWidth) / 2F
                canvas.drawRoundRect(left, 0F, right, this.measuredHeight.toFloat(), radius, radius, this.paint)
            }
        }
    }
}
