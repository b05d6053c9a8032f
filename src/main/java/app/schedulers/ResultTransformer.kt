/*
 * Chains ResponseMapper, ErrorToResult and ResultUnwrapper, so subscribers get either the body or
 * one error, whether the failure was a transport exception or an HTTP error.
 */
package app.schedulers

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import retrofit2.Response

class ResultTransformer<T> : SingleTransformer<Response<T>, T> {

    override fun apply(upstream: Single<Response<T>>): SingleSource<T> {
        return upstream
            .map(ResponseMapper<T>())
            .onErrorResumeNext(ErrorToResult<T>())
            .flatMap(ResultUnwrapper<T>())
    }
}
