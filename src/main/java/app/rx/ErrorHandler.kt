/*
 * Contract for a handler that reports whether it dealt with a throwable.
 */
package app.rx

interface ErrorHandler {
    fun handle(
        throwable: Throwable
    ): Boolean
}
