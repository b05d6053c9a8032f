/*
 * Completable observer that disposes itself on completion or error, dropping the error silently.
 */
package app.rx

import io.reactivex.rxjava3.observers.DisposableCompletableObserver

open class IgnoreErrorCompletableObserver : DisposableCompletableObserver() {

    override fun onComplete() {
        dispose()
    }

    override fun onError(exception: Throwable) {
        dispose()
    }
}
