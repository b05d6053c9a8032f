package app.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.unit.Dp
import java.io.File

/** The gradient builder of GradientDrawables.kt, called through its object. */
object GradientDrawables {
    fun createGradientFromColors(colorList: List<String>?): GradientDrawable? =
        app.extensions.createGradientFromColors(colorList)
}

/** FileUris.kt through its object. */
object FileUris {
    fun getFileUri(file: File, context: Context) = file.getFileUri(context)
}

/** GsonExtensions.kt through its object. */
object GsonExtensions {
    fun <T> toJson2(value: T?): String = value.toJson()
}

/** DimensConstants.kt through its object. */
object DimensConstants {
    val comfortSize: Dp = ComfortSize
}
