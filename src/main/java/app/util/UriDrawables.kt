package app.util

import android.graphics.drawable.Drawable
import android.net.Uri
import com.privimex.beloved.BelovedApplication

/**
 * Reads the image at this Uri into a Drawable; null when it cannot be opened or decoded.
 */
fun Uri.toDrawable(): Drawable? = runCatching {
    BelovedApplication.requireInstance().contentResolver.openInputStream(this)?.use {
        Drawable.createFromStream(it, toString())
    }
}.getOrNull()
