/*
 * Transformer that moves a Single's subscription work onto the IO scheduler and delivers its
 * success or error callbacks on the Android main thread.
 */
package app.rx

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Single

class ObserveOnMainTransformer<T> : SingleTransformer<T, T> {


    /**
     * Calls subscribeOn with Schedulers.io() first, then observeOn with AndroidSchedulers.mainThread().
     */
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }
}
