package app.rx

import eo.a_2

/**
 * Both callbacks only call dispose(); the exception in onError is not passed on anywhere.
 */
open class IgnoreErrorCompletableObserver : a_2() {

    override fun onComplete() {
        dispose()
    }

    override fun onError(exception: Throwable) {
        dispose()
    }
}
