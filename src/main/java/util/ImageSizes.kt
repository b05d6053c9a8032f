package util

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import com.privimex.beloved.BelovedApplication

/**
 * Reads an image's pixel size from its bounds alone, without decoding the pixels.
 */
object ImageSizes {
    /**
     * An image that cannot be opened or decoded gives Size(0, 0).
     */
    fun getSize(uri: Uri): Size {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            BelovedApplication.requireInstance().contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        return Size(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }
}
