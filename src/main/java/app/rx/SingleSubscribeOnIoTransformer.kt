package app.rx

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Single

class SingleSubscribeOnIoTransformer<T> : SingleTransformer<T, T> {

    /**
     * Same Schedulers.io() value as the Completable variant, also given to subscribeOn.
     */
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
