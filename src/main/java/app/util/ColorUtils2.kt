/*
 * Resolves a color resource to a packed ARGB int through the application instance, so callers need
 * no context of their own.
 */
package app.util

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.privimex.beloved.BelovedApplication

object ColorUtils2 {

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(BelovedApplication.requireInstance(), colorRes)
    }

}
