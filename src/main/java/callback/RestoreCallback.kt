/*
 * Functional interface taking one Boolean result, so a Kotlin lambda can implement it.
 */
package callback

fun interface RestoreCallback {
    fun onResult(restored: Boolean)
}
