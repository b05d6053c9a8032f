/*
 * Single observer that disposes itself on success or error, discarding value and error.
 */
package app.rx

import io.reactivex.rxjava3.observers.DisposableSingleObserver

open class IgnoreErrorSingleObserver<T> : DisposableSingleObserver<T>() {

    override fun onSuccess(t: T) {
        dispose()
    }

    override fun onError(exception: Throwable) {
        dispose()
    }
}
