/*
 * Null-safe readers for a possibly null Bundle that return null or a caller default, so callers
 * need no null check first.
 */
package app.extensions

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

/**
 * Extension functions for [Bundle] types for Kotlin.
 */
fun <T : Parcelable> Bundle?.getParcelable(key: String): T? {
    return if (this != null) {
        // This resolves to Bundle's own getParcelable member rather than this extension, because
        // members win, so it does not recurse; the typed overload is deprecated on newer APIs.
        @Suppress("DEPRECATION") getParcelable<T>(key)
    }
    else null
}

fun <T : Parcelable> Bundle?.getParcelableArrayList(key: String): ArrayList<T>? {
    return if (this != null) {
        @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
    }
    else null
}

fun Bundle?.getCharSequenceOrDefault(key: String, default: CharSequence = ""): CharSequence =
    this?.getCharSequence(key) ?: default

fun Bundle?.getStringOrDefault(key: String, default: String = ""): String =
    this?.getString(key) ?: default

fun Bundle?.getBooleanOrDefault(key: String, default: Boolean = false): Boolean =
    this?.getBoolean(key, default) ?: default

fun Bundle?.getLongOrDefault(key: String, default: Long = 0L): Long =
    this?.getLong(key, default) ?: default

fun Bundle?.getIntOrDefault(key: String, default: Int = 0): Int =
    this?.getInt(key, default) ?: default
