/*
 * Resumes a continuation with a successful Result, skipping any value that arrives after it is no
 * longer active, such as a repeat or a late callback.
 */
package core.ext

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeCallback<T : Any>(
    private val continuation: CancellableContinuation<Result<T>>
) {

    fun onResult(data: T) {
        if (continuation.isActive) {
            continuation.resume(Result.success(data))
        }
    }
}
