/*
 * Adapts AuthErrorHandler to the app.rx error-handler contract. handle returns true only for a
 * NetworkResponseError, after passing it on with the ignoredTypes given at construction. Any other
 * throwable returns false untouched.
 */
package app.schedulers

import app.network.NetworkResponseError
import app.rx.ErrorHandler as ThrowableHandler

class ErrorHandler(private val ignoredTypes: Set<String>? = null) :
    ThrowableHandler {

    override fun handle(throwable: Throwable): Boolean {
        if (throwable is NetworkResponseError) {
            handleResponseError(throwable)
            return true
        }
        return false
    }

    private fun handleResponseError(responseError: NetworkResponseError) {
        AuthErrorHandler.handleResponseError(responseError, ignoredTypes)
    }
}
