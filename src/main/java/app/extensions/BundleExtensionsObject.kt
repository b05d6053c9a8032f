/*
 * Lets callers read bundle values through one object; every method forwards a possibly null bundle
 * to a receiver-style helper, and none keeps any state.
 */
package app.extensions

import android.os.Bundle
import android.os.Parcelable

/**
 * The bundle readers of BundleExtensions.kt, called through one object.
 */
object BundleExtensions {

    fun <T : Parcelable> getParcelable(bundle: Bundle?, key: String): T? = bundle.getParcelable(key)

    /**
     * Makes the same call as getParcelable, so both return the same value for a given key.
     */
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String): T? = bundle.getParcelable(key)

    /**
     * The default is passed on unchanged; when it is left out, the empty string is used.
     */
    fun getStringOrDefault(bundle: Bundle?, key: String, default: String = ""): String =
        bundle.getStringOrDefault(key, default)

    fun getCharSequenceOrDefault(bundle: Bundle?, key: String, default: CharSequence = ""): CharSequence =
        bundle.getCharSequenceOrDefault(key, default)

    fun getIntOrDefault(bundle: Bundle?, key: String, default: Int = 0): Int = bundle.getIntOrDefault(key, default)

    fun getBooleanOrDefault(bundle: Bundle?, key: String, default: Boolean = false): Boolean =
        bundle.getBooleanOrDefault(key, default)
}
