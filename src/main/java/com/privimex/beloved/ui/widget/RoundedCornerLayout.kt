/*
 * A ConstraintLayout that clips its children to a rounded rectangle, with four corner radii taken
 * from XML attributes or from setCornerRadii. The radii are stored as x/y pairs. On every
 * dispatchDraw a path built from the current size clips the canvas before the children are drawn.
 */
package com.privimex.beloved.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R

@StabilityInferred(parameters = 0)
class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    private val bounds = RectF()


    private val cornerRadii = FloatArray(8)

    init {
        setWillNotDraw(false)

        // Without attributes all radii stay 0, which gives square corners.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.RoundedCornerLayout)
            val topLeft = a.getDimension(R.styleable.RoundedCornerLayout_cornerRadiusTopLeft, 0f)
            val topRight = a.getDimension(R.styleable.RoundedCornerLayout_cornerRadiusTopRight, 0f)
            val bottomRight = a.getDimension(R.styleable.RoundedCornerLayout_cornerRadiusBottomRight, 0f)
            val bottomLeft = a.getDimension(R.styleable.RoundedCornerLayout_cornerRadiusBottomLeft, 0f)
            a.recycle()
            setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
        }
    }

    /**
     * Устанавливает радиусы скруглений для каждого угла в пикселях.
     */
    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // Path.addRoundRect reads eight values as x/y radius pairs clockwise from top-left, so
        // setCornerRadii(16, 16, 0, 0) yields 16,16,16,16,0,0,0,0 and rounds only the top corners.
        cornerRadii[0] = topLeft
        cornerRadii[1] = topLeft
        cornerRadii[2] = topRight
        cornerRadii[3] = topRight
        cornerRadii[4] = bottomRight
        cornerRadii[5] = bottomRight
        cornerRadii[6] = bottomLeft
        cornerRadii[7] = bottomLeft
        invalidate()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // The saved count lets restoreToCount remove the clip once the children are drawn. The
        // layout's own background is drawn before dispatchDraw, so it is not clipped.
        val save = canvas.save()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())

        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        canvas.clipPath(clipPath)

        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
