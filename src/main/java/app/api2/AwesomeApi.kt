package app.api2

import com.privimex.beloved.bean.request.FeedbackRequest
import com.privimex.beloved.bean.response.EmptyResponse
import mn.x_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AwesomeApi {

    /**
     * The reply type is EmptyResponse, so only success or failure matters.
     */
    @POST("/client/awesome/feedback")
    fun submitFeedback(@Body request: FeedbackRequest): x_2<Response<EmptyResponse>>

}
