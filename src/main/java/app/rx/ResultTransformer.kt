package app.rx

import mn.b0_2
import mn.c0_2
import mn.x_2
import app.functions.g_2

class ResultTransformer<T> : c0_2<T, Result<T>> {



    /**
     * A success becomes Result.success, and an upstream throwable becomes a Result.failure value
     * instead of staying an error.
     */
    override fun a(upstream: x_2<T>): b0_2<Result<T>> {
        return upstream
            .m<Result<T>>(ResultSuccessMapper())
            .o(ResultErrorMapper())
    }

    class ResultSuccessMapper<T> : g_2<T, Result<T>> {

        override fun apply(t: T): Result<T> {
            return Result.success(t)
        }
    }

    class ResultErrorMapper<T> : g_2<Throwable, b0_2<Result<T>>> {


        /**
         * The throwable is kept inside the Result, not rethrown.
         */
        override fun apply(throwable: Throwable): b0_2<Result<T>> {
            return x_2.l(
                Result.failure(throwable)
            )
        }
    }



}
