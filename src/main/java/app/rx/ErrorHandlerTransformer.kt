package app.rx

import errors.DefaultErrorHandler
import mn.b0_2
import mn.c0_2
import mn.x_2

/**
 * The default list holds only DefaultErrorHandler; an empty list runs no handler.
 */
class ErrorHandlerTransformer<T>(
    private val errorHandlers: List<ErrorHandler> = listOf(
        DefaultErrorHandler()
    )
) : c0_2<T, T> {

    override fun a(upstream: x_2<T>): b0_2<T> {
        return upstream
            .o { throwable ->
                // Stops at the first handler that reports the error as handled
                for (errorHandler in errorHandlers) {
                    val handled = errorHandler.handle(throwable)
                    if (handled) {
                        break
                    }
                }
                // The same throwable goes to x_2.i whether or not a handler returned true.
                x_2.i(throwable)
            }
    }
}
