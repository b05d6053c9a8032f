/*
 * Provides a cancellation callback that receives the cause and ignores it.
 */
package core.ext

internal object CancelHandler {

    fun onCancel(cause: Throwable?) {
    }
}
