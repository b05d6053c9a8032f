/*
 * Bridges RxJava Single and Completable sources into suspending calls. Each one subscribes inside
 * suspendCancellableCoroutine, resumes on success or error, and ties coroutine cancellation to
 * disposing the subscription. awaitResult wraps the outcome of awaitSingle in a Result.
 */
package app.coroutines.await

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

suspend fun CompletableSource.awaitCompletable(): Unit = suspendCancellableCoroutine { cont ->
    subscribe(object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            // Registering the Disposable here means that cancelling the caller also stops the
            // upstream work.
            cont.disposeOnCancellation(d)
        }

        override fun onComplete() {
            cont.resume(Unit)
        }

        override fun onError(e: Throwable) {
            // The error is rethrown at the suspended call site.
            cont.resumeWithException(e)
        }
    })
}

/**
 * T is non-null because a Single never emits null.
 */
suspend fun <T : Any> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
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

suspend fun <T : Any> SingleSource<T>.awaitResult(): Result<T> {
    return runCatching {
        awaitSingle()
    }
}

/**
 * Cancelling the coroutine calls dispose on the handle passed to onSubscribe.
 */
internal fun CancellableContinuation<*>.disposeOnCancellation(d: Disposable) {
    invokeOnCancellation { d.dispose() }
}
