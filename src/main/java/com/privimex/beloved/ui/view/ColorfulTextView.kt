/*
 * Text view that shows text in one solid color or in a vertical gradient built from color strings.
 * setColorfulText first resets to white with no shader, so nothing from an earlier call carries
 * over, and then applies the colors that parse.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

class ColorfulTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setColorfulText(text: String?, colors: List<String>?) {
        setText(text)
        paint.shader = null
        setTextColor(Color.WHITE)

        // A null or empty list leaves the text white.
        if (colors != null && colors.isNotEmpty()) {
            if (colors.size == 1) {
                try {
                    // Color.parseColor throws on an unrecognized string, and the text then stays
                    // white.
                    setTextColor(Color.parseColor(colors[0]))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                val colorsList = ArrayList<Int>()

                for (color in colors) {
                    try {
                        // Unparseable entries are skipped, so the gradient uses only the valid
                        // colors.
                        colorsList.add(Color.parseColor(color))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (colorsList.size > 0) {
                    val colorsArray = colorsList.toIntArray()

                    // If only one entry parsed, a solid color is used instead of a gradient.
                    if (colorsArray.size == 1) {
                        setTextColor(colorsArray[0])
                    } else {
                        val fontMetrics = paint.fontMetrics
                        // The gradient spans one line height, starting below the gap between top
                        // and ascent. REPEAT makes every line of multi-line text show the same
                        // gradient, and null positions spread the colors evenly.
                        val offset = abs(fontMetrics.top - fontMetrics.ascent)
                        val linearGradient = LinearGradient(
                            0f, offset,
                            0f, lineHeight + offset,
                            colorsArray, null, Shader.TileMode.REPEAT)

                        paint.shader = linearGradient
                    }
                }
            }
        }
    }
}
