package app.extensions

import android.view.View

// Emits Unit on every click of the view; the click listener is removed when disposed.
internal class ViewClickObservable(private val view: View) : mn.r_2<Unit>() {
    override fun w(observer: mn.v_2<in Unit>) {
        val listener = ClickDisposable(view, observer)
        observer.a(listener)
        // This replaces any click listener already on the view.
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: mn.v_2<in Unit>
    ) : jn.b_2(), View.OnClickListener {
        override fun a() {
            // This clears whatever listener the view has at disposal time, including one set
            // later.
            view.setOnClickListener(null)
        }

        override fun onClick(view: View) {
            // Clicks after disposal are not forwarded.
            if (!isDisposed) observer.c(Unit)
        }
    }
}
