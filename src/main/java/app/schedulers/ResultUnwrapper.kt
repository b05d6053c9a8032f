/*
 * Emits the data when present, otherwise the stored error. A successful response with a null body
 * carries neither, so it fails with NullPointerException.
 */
package app.schedulers

import app.network.NetworkResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ResultUnwrapper<T> : Function<NetworkResponse<T>, SingleSource<T>> {

    override fun apply(response: NetworkResponse<T>): SingleSource<T> {
        val data = response.data
        val error = response.error
        return if (data != null) {
            Single.just(data)
        } else {
            Single.error(error?: NullPointerException())
        }
    }
}
