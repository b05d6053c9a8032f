/*
 * Draws a rounded, gradient-shaded outline over its bounds as an avatar frame. The shader is built
 * on the first draw, attached to the stroke paint only while drawing, and detached afterwards.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.extensions.ResourceUtils

/**
 * 头像装饰层，绘制渐变色圆角描边
 */
open class TodayResponseAvatarDecorationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  /**
   * Created lazily in onDraw from the width and height at that moment, and reused on every later
   * draw.
   */
  private var linearGradient: LinearGradient? = null
  private var centerX = 0f
  private var centerY = 0f
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.style = Paint.Style.STROKE
    this.strokeWidth = ResourceUtils.dpToPx(1).toFloat()
  }

  private val colors = intArrayOf(
    Color.parseColor("#FF0D1616"),
    Color.parseColor("#FF0D1616"),
    Color.parseColor("#FF0D1616")
  )
  private val positions = floatArrayOf(0.0f, 0.5f, 1.0f)

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    centerX = (w / 2).toFloat()
    centerY = (h / 2).toFloat()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Inset in raw pixels on each side. A 100×100 canvas gives a rectangle from (1,1) to (99,99),
    // so part of the outer half of the centered stroke stays inside the view.
    val padding = 1

    // 绘制渐变色圆角描边
    if (linearGradient == null) {
      linearGradient = android.graphics.LinearGradient(
        0f, 0f, width.toFloat(), height.toFloat(),
        colors, positions,
        Shader.TileMode.REPEAT
      )
    }
    paint.shader = linearGradient

    // Corner radius in dp, converted to pixels for both the x and y radii below.
    val radius = 16
    val left = padding * 1f
    val top = padding * 1f
    val right = (canvas.width * 1f) - padding * 1f
    val bottom = (canvas.height * 1f) - padding * 1f
    canvas.drawRoundRect(
      RectF(left, top, right, bottom), ResourceUtils.dpToPx(radius).toFloat(), ResourceUtils.dpToPx(radius).toFloat(), paint
    )
    paint.shader = null // Reset shader after use
  }
}
