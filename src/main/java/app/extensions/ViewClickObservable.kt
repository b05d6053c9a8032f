/*
 * Turns a View's clicks into an Observable. Each subscription sets a ClickDisposable as the view's
 * click listener, and it forwards clicks until disposed. On disposal, MainThreadDisposable clears
 * the listener on the main thread.
 */
package app.extensions

import android.view.View

// Emits Unit on every click of the view; the click listener is removed when disposed.
internal class ViewClickObservable(private val view: View) : io.reactivex.rxjava3.core.Observable<Unit>() {
    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in Unit>) {
        val listener = ClickDisposable(view, observer)
        // The observer gets its disposable before the listener is set, so it can dispose before
        // any click arrives.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: io.reactivex.rxjava3.core.Observer<in Unit>
    ) : io.reactivex.rxjava3.android.MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(view: View) {
            if (!isDisposed) observer.onNext(Unit)
        }
    }
}
