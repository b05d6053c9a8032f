package app.rx

import eo.b_2

open class IgnoreErrorSingleObserver<T> : b_2<T>() {

    /**
     * Both callbacks only call dispose(); the value and the exception are dropped.
     */
    override fun onSuccess(t: T) {
        dispose()
    }

    override fun onError(exception: Throwable) {
        dispose()
    }
}
