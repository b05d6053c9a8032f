/*
 * Turns a Single<T> into a Single<Result<T>> that does not error: ResultSuccessMapper wraps a
 * success value, and ResultErrorMapper catches an upstream error and emits it as a failed Result.
 */
package app.rx

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ResultTransformer<T> : SingleTransformer<T, Result<T>> {



    override fun apply(upstream: Single<T>): SingleSource<Result<T>> {
        // Upstream errors pass map untouched and reach onErrorResumeNext.
        return upstream
            .map<Result<T>>(ResultSuccessMapper())
            .onErrorResumeNext(ResultErrorMapper())
    }

    class ResultSuccessMapper<T> : Function<T, Result<T>> {

        override fun apply(t: T): Result<T> {
            return Result.success(t)
        }
    }

    class ResultErrorMapper<T> : Function<Throwable, SingleSource<Result<T>>> {


        override fun apply(throwable: Throwable): SingleSource<Result<T>> {
            return Single.just(
                Result.failure(throwable)
            )
        }
    }



}
