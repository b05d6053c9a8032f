/*
 * Used by ResultTransformer's onErrorResumeNext: any throwable becomes a successful
 * NetworkResponse with null data and the error from NetworkResponseError.fromException, which
 * ResultUnwrapper turns back into an error.
 */
package app.schedulers

import app.network.NetworkResponse
import app.network.NetworkResponseError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ErrorToResult<T> : Function<Throwable, SingleSource<NetworkResponse<T>>> {

    override fun apply(throwable: Throwable): SingleSource<NetworkResponse<T>> {
        val responseError = NetworkResponseError.fromException(throwable)
        return Single.just(NetworkResponse<T>(null, responseError))
    }
}
