package app.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer

class CompletableSubscribeOnIoTransformer : CompletableTransformer {

    /**
     * Passes Schedulers.io() to subscribeOn; the Single variant passes the same value.
     */
    override fun apply(upstream: Completable): CompletableSource {
        return upstream.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
