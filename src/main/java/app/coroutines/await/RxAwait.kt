package app.coroutines.await

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import mn.b0_2
import mn.d
import mn.f
import mn.z_2
import nn.c_2

/**
 * Resumes with Unit on onComplete; onError makes the suspending call throw.
 */
suspend fun f.awaitCompletable(): Unit = suspendCancellableCoroutine { cont ->
    a(object : d {
        override fun a(d: c_2) {
            cont.disposeOnCancellation(d)
        }

        override fun onComplete() {
            cont.resume(Unit)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}

suspend fun <T : Any> b0_2<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    a(object : z_2<T> {
        override fun a(d: c_2) {
            cont.disposeOnCancellation(d)
        }

        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        override fun onSuccess(t: T) {
            cont.resume(t)
        }
    })
}

/**
 * runCatching also catches CancellationException, so cancellation comes back as a failure rather
 * than being rethrown.
 */
suspend fun <T : Any> b0_2<T>.awaitResult(): Result<T> {
    return runCatching {
        awaitSingle()
    }
}

/**
 * Cancelling the coroutine calls dispose on the handle passed to a.
 */
internal fun CancellableContinuation<*>.disposeOnCancellation(d: c_2) {
    invokeOnCancellation { d.dispose() }
}
