package app.rx

import app.schedulers.ErrorHandler as DefaultErrorHandler
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Single

/**
 * The default list holds only DefaultErrorHandler; an empty list runs no handler.
 */
class ErrorHandlerTransformer<T>(
    private val errorHandlers: List<ErrorHandler> = listOf(
        DefaultErrorHandler()
    )
) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .onErrorResumeNext { throwable ->
                // Stops at the first handler that reports the error as handled
                for (errorHandler in errorHandlers) {
                    val handled = errorHandler.handle(throwable)
                    if (handled) {
                        break
                    }
                }
                // The same throwable goes to Single.error whether or not a handler returned true.
                Single.error(throwable)
            }
    }
}
