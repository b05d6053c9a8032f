/*
 * Chat image view that sizes itself from an image's pixel dimensions. Its width is fixed at 55% of
 * the device's short side, and its height follows the aspect ratio, capped at twice the width.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.max
import kotlin.math.min
import app.util.DeviceInfo

class ChatShapeableImageView(context: Context?, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {

    fun setImageSize(imageWidth: Int, imageHeight: Int) {
        // Dimensions below 1 become 1, which avoids division by zero.
        val width = max(imageWidth, 1).toFloat()
        val height = max(imageHeight, 1).toFloat()
        // Expects layout params to be set already, as they are after inflation.
        val params = layoutParams
        val maxWidth = DeviceInfo.shortSide * 0.55f
        val ratio = height * maxWidth / width
        // Example: a short side of 1080 gives width 594; a 400x1200 image gives 1782, capped to
        // 1188.
        val maxHeight = min(ratio, 2f * maxWidth)
        params.width = maxWidth.toInt()
        params.height = maxHeight.toInt()
        layoutParams = params
    }
}
