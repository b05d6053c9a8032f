/*
 * Draws a circular progress ring as a custom View. It draws a background arc over totalAngle
 * degrees, then an arc on top whose sweep is progress scaled to maxProgress, unless setSweepAngle
 * supplies an explicit sweep. Construction reads XML attributes into the fields and then copies
 * them into the two Paint objects. onMeasure forces a square size, and onSizeChanged builds the
 * arc rectangle inset by arcInset.
 */
package com.privimex.beloved.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Cap
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.R

@StabilityInferred(parameters = 0)
class CircleProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var backColor: Int = -2819585
    private var strokeWidth = 7F
    private var progressColor: Int = -13376769
    private var arcInset = 10f
    private var totalAngle = 360
    private var startAngle = -90
    private var progress = 0F
    private var minProgress = 0F
    private var maxProgress = 100F
    private var radius = 60f
    private var viewWidth = 0

    private var viewHeight = 0

    private var centerX = 0F
    private var centerY = 0F

    private val backPaint = Paint()
    private val progressPaint = Paint()
    private var arcRect: RectF? = null
    private var sweepOverride: Float? = null

    /**
     * Cap selector read from XML; 2 means ROUND, 4 means SQUARE, and anything else, including the
     * default 1, gives BUTT.
     */
    private var strokeCapStyle = 1

    /**
     * Attributes must be read before the paints are initialised because the paints copy the field
     * values; this block runs after the field initializers above, so the defaults and Paint
     * objects already exist.
     */
    init {
        readAttributes(attrs)
        initBackPaint()
        initProgressPaint()
    }

    private val strokeCap: Cap
        get() = when (strokeCapStyle) {
            2 -> Cap.ROUND
            4 -> Cap.SQUARE
            else -> Cap.BUTT
        }

    /**
     * Each null argument keeps the current value. Only color and stroke width are pushed into the
     * paints here; the other values are just stored for the code that reads them later.
     */
    fun applyStyle(
        @ColorInt backColorValue: Int? = null,
        @ColorInt progressColorValue: Int? = null,
        totalAngleValue: Int? = null,
        startAngleValue: Int? = null,
        strokeWidthValue: Float? = null,
        radiusValue: Float? = null,
        maxProgressValue: Float? = null,
        arcInsetValue: Float? = null,
    ) {
        backColorValue?.let { backColor = it }
        progressColorValue?.let { progressColor = it }
        totalAngleValue?.let { totalAngle = it }
        startAngleValue?.let { startAngle = it }
        strokeWidthValue?.let { strokeWidth = it }
        radiusValue?.let { radius = it }
        maxProgressValue?.let { maxProgress = it }
        arcInsetValue?.let { arcInset = it }
        updateBackPaint()
        updateProgressPaint()
    }

    /**
     * Example: clamp(120, 0, 100) returns 100 and clamp(-5, 0, 100) returns 0.
     */
    fun clamp(value: Float, min: Float, max: Float): Float {
        if (value < min) return min
        return if (value > max) max else value
    }

    fun initProgressPaint() {
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true
        progressPaint.strokeCap = strokeCap
        progressPaint.color = progressColor
        progressPaint.strokeWidth = strokeWidth
    }

    fun initBackPaint() {
        backPaint.style = Paint.Style.STROKE
        backPaint.isAntiAlias = true
        backPaint.isDither = true
        backPaint.strokeCap = strokeCap
        backPaint.color = backColor
        backPaint.strokeWidth = strokeWidth
    }

    fun readAttributes(set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, R.styleable.CircleProgressBar)
        totalAngle = typedArray.getInt(2, totalAngle)
        startAngle = typedArray.getInt(8, startAngle)
        progress = typedArray.getFloat(0, progress)
        maxProgress = typedArray.getFloat(1, maxProgress)
        strokeCapStyle = typedArray.getInt(9, 1)
        backColor = typedArray.getColor(5, backColor)
        progressColor = typedArray.getColor(6, progressColor)
        strokeWidth = typedArray.getDimension(7, strokeWidth)
        arcInset = typedArray.getDimension(3, arcInset)
        radius = typedArray.getDimension(4, radius)
        typedArray.recycle()
    }

    fun updateProgressPaint() {
        progressPaint.color = progressColor
        progressPaint.strokeWidth = strokeWidth
    }

    fun updateBackPaint() {
        backPaint.color = backColor
        backPaint.strokeWidth = strokeWidth
    }

    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        canvas.save()
        // With progress 25, maxProgress 100 and totalAngle 360 the sweep is 90 degrees; a non-null
        // sweepOverride takes precedence over this.
        val angle = sweepOverride ?: (progress / maxProgress * totalAngle)
        if (arcRect == null) arcRect = RectF(arcInset, arcInset, viewWidth - arcInset, viewHeight - arcInset)
        // Android measures angles clockwise from 3 o'clock, so the default startAngle of -90
        // starts both arcs at the top.
        canvas.drawArc(arcRect!!, startAngle.toFloat(), totalAngle.toFloat(), false, backPaint)
        canvas.drawArc(arcRect!!, startAngle.toFloat(), angle, false, progressPaint)
        canvas.restore()
    }

    @Synchronized
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val version = MeasureSpec.getMode(heightMeasureSpec)
        val width_version = MeasureSpec.getMode(widthMeasureSpec)
        // Any dimension not given EXACTLY becomes an exact size of padding plus diameter plus 7;
        // both specs are then EXACTLY, so max picks the larger size. With radius 60 and no
        // padding, wrap_content on both sides gives 127 px, and an exact width of 200 with a
        // wrapped height gives 200.
        val yMeasureSpec = Math.max(
            if (version != MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec((paddingTop + paddingBottom + radius * 2 + 7F).toInt(), MeasureSpec.EXACTLY) else heightMeasureSpec,
            if (width_version != MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec((paddingLeft + paddingRight + radius * 2 + 7F).toInt(), MeasureSpec.EXACTLY) else widthMeasureSpec
        )
        // Passing the same spec for both dimensions makes the view square.
        super.onMeasure(yMeasureSpec, yMeasureSpec)
    }

    public override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        centerX = width * 1.0f / 2
        centerY = height * 1.0f / 2
        // With a 200 px view and arcInset 10, the rectangle spans 10 to 190 on each axis.
        arcRect = RectF(arcInset, arcInset, viewWidth - arcInset, viewHeight - arcInset)
    }

    fun getProgress(): Float {
        return progress
    }

    fun setProgress(value: Float?) {
        value?.let {
            // Null is ignored, values outside minProgress..maxProgress are pulled to the nearest
            // bound, and an unchanged result skips the redraw.
            val clamped = clamp(it, minProgress, maxProgress)
            if (clamped == progress) return
            progress = clamped
            invalidate()
        }
    }

    // Overrides the progress-derived sweep angle; null restores it
    fun setSweepAngle(r: Float?) {
        sweepOverride = r; invalidate()
    }

    companion object
}
