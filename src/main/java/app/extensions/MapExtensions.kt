/*
 * Typed reads from a nullable map; a missing key or a value of another type yields the default.
 */
package app.extensions

fun <K, V> Map<K, V>?.getBooleanValue(key: K, default: Boolean) = this?.get(key).let {
        if (it is Boolean) it
        else null
    } ?: default

fun <K, V> Map<K, V>?.getStringValue(key: K, default: String) = this?.get(key).let {
        if (it is String) it
        else null
    } ?: default
