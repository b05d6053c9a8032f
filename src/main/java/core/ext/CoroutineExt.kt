/*
 * Turns a callback-style registration into a suspending call that returns a Result. ResumeCallback
 * resumes it with success, a registration that throws gives a failure, and an expired timeout
 * gives a TimeoutException failure.
 */
package core.ext

import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <T : Any> suspendResultCallback(
    timeoutMillis: Long = 1500L,
    register: (onResult: (T) -> Unit) -> Unit
): Result<T> {
    // If no value arrives within timeoutMillis (1500 ms by default), the wait is cancelled and
    // this is null.
    val result = withTimeoutOrNull(timeoutMillis) {
        suspendCancellableCoroutine<Result<T>> { continuation ->
            continuation.invokeOnCancellation(CancelHandler::onCancel)

            try {
                val resumeCallback = ResumeCallback(continuation)
                register(resumeCallback::onResult)
            } catch (cause: Exception) {
                // A failing registration completes with a failed result instead of throwing
                if (continuation.isActive) {
                    continuation.resume(Result.failure(cause))
                }
            }
        }
    }

    return result ?: Result.failure(
        TimeoutException("Timed out after $timeoutMillis ms")
    )
}
