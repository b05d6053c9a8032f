/*
 * Declares one Retrofit POST that sends a FeedbackRequest body and emits the Response wrapping an
 * EmptyResponse.
 */
package app.api2

import com.privimex.beloved.bean.request.FeedbackRequest
import com.privimex.beloved.bean.response.EmptyResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AwesomeApi {

    @POST("/client/awesome/feedback")
    fun submitFeedback(@Body request: FeedbackRequest): Single<Response<EmptyResponse>>

}
