/*
 * Retrofit interface for the /client/dispatch endpoints. Two GETs read the subscription style and
 * scene-keyed contents, and one POST uploads a FirebaseData body. Each call returns a Single of
 * the raw Response.
 */
package app.api2

import com.privimex.beloved.bean.firebase.FirebaseData
import com.privimex.beloved.bean.response.DispatchContentResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DispatchApi {

    @GET("/client/dispatch/subscription_style")
    fun getSubscriptionStyle(): Single<Response<PremiumSubscriptionStyle>>

    /**
     * scene is a required String, so it is always sent, URL-encoded as a query value.
     */
    @GET("/client/dispatch/contents")
    fun getDispatchContents(@Query("scene") scene: String): Single<Response<DispatchContentResponse>>

    @POST("/client/dispatch/v2/upload/firebase/data")
    fun uploadFirebaseData(@Body data: FirebaseData): Single<Response<EmptyResponse>>

}
