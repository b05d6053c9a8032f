/*
 * Turns color strings into a drawable: white for none, a solid fill for one, otherwise a
 * top-to-bottom gradient.
 */
package app.extensions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

fun createGradientFromColors(colorList: List<String>?): GradientDrawable? {
    // Any exception thrown here, such as one from parsing the single color, makes the function
    // return null.
    return runCatching {
        when {
            colorList.isNullOrEmpty() -> GradientDrawable().apply { setColor(Color.WHITE) }
            colorList.size == 1 -> GradientDrawable().apply {
                setColor(parseColor(colorList[0]))
            }

            else -> {
                // Unparsable entries are dropped, so ["#FF0000", "x", "#0000FF"] yields a
                // red-to-blue gradient and ["x", "#00FF00"] a solid green fill.
                val colors = colorList.mapNotNull {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                when {
                    colors.isEmpty() -> GradientDrawable().apply { setColor(Color.WHITE) }
                    colors.size == 1 -> GradientDrawable().apply { setColor(colors[0]) }
                    else -> GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray())
                }
            }
        }
    }.getOrNull()
}
