/*
 * Submits user feedback through an AwesomeApi created on first use from the primary Retrofit
 * instance, using the same ResultTransformer, ObserveOnMainTransformer and ErrorHandlerTransformer
 * chain as ChallengeRepository.
 */
package app.api

import app.api2.AwesomeApi
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer
import com.privimex.beloved.bean.request.FeedbackRequest
import com.privimex.beloved.bean.response.EmptyResponse
import io.reactivex.rxjava3.core.Single
import app.network.RetrofitProvider

object FeedbackRepository {
    private val apiLazy: Lazy<AwesomeApi> = lazy { createFeedbackApi() }

    private fun getApi(): AwesomeApi = apiLazy.value

    /**
     * The request is forwarded unchanged, and success yields only an EmptyResponse.
     */
    fun submitFeedback(request: FeedbackRequest): Single<EmptyResponse> {
        return getApi()
            .submitFeedback(request)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
            .compose(ErrorHandlerTransformer<EmptyResponse>())
    }

    private fun createFeedbackApi(): AwesomeApi {
        return RetrofitProvider.primaryRetrofit().create(AwesomeApi::class.java)
    }
}
