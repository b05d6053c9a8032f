/*
 * Adds a prefix or suffix only when the string lacks it.
 */
package app.text

fun String.prependIfMissing(prefix: String) = if (startsWith(prefix)) this else prefix + this

fun String.appendIfMissing(suffix: String) = if (endsWith(suffix)) this else this + suffix
