/*
 * Retrofit interface for the /client/user endpoints covering login and passwords, account binding
 * and deletion, device and push registration, profile data, VIP status and favorites. Each method
 * returns a Single that emits the Retrofit Response, leaving status and body checks to the caller.
 * Three methods carry a fixed No-Token-Key: NO-TOKEN header. The /client/user/favorite path is
 * used by GET, POST and DELETE.
 */
package app.api2

import bean.QuestionnaireRecordBean
import com.privimex.beloved.bean.request.DeviceIdsRequest
import com.privimex.beloved.bean.request.DeviceInfoRequest
import com.privimex.beloved.bean.request.IMTokenRequest
import com.privimex.beloved.bean.request.LoginRequest
import com.privimex.beloved.bean.request.PushRequestData
import com.privimex.beloved.bean.request.PwdChangeRequest
import com.privimex.beloved.bean.request.PwdResetRequest
import com.privimex.beloved.bean.request.UpdateSingleUserInfoRequest
import com.privimex.beloved.bean.request.UserEmailRequest
import com.privimex.beloved.bean.request.UserOnlineSceneRequest
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.bean.response.LoverInfoResponse
import com.privimex.beloved.bean.response.SingleUserResponse
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.bean.response.user.UserGuideBean
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import io.reactivex.rxjava3.core.Single
import profile.UserBackgroundBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    /**
     * Sends no body; both identifiers go in the query string. The path is shared with
     * getSpecialDays (GET) and updateSpecialDay (POST).
     */
    @DELETE("/client/user/favorite")
    fun removeFavorite(
        @Query("favorite_type") favoriteType: Int,
        @Query("customize_id") customizeId: String
    ): Single<Response<EmptyResponse>>

    @POST("/client/user/logout")
    fun logout(): Single<Response<EmptyResponse>>

    @GET("/client/user/bind_code")
    fun getBindCode(): Single<Response<BindCodeResponse>>

    /**
     * The body is a free-form string map, so the compiler does not check the key names the server
     * expects.
     */
    @POST("/client/user/single/bind")
    fun bindSingleUser(@Body params: Map<String, String>): Single<Response<EmptyResponse>>

    @DELETE("/client/user/delete")
    fun delete(): Single<Response<EmptyResponse>>

    @POST("/client/user/change_password")
    fun changePassword(@Body data: PwdChangeRequest): Single<Response<EmptyResponse>>

    /**
     * Adds the No-Token-Key header alongside the email query value. The result is an untyped Map,
     * so callers must look up and cast its values.
     */
    @Headers("No-Token-Key: NO-TOKEN")
    @GET("/client/user/registration/check")
    fun checkEmailRegistration(@Query("email") email: String): Single<Response<Map<String, Any>>>

    @POST("/client/user/background")
    fun updateBackground(@Body data: UserBackgroundBean): Single<Response<EmptyResponse>>

    @PUT("/client/user/single")
    fun updateSingleUser(@Body data: UpdateSingleUserInfoRequest): Single<Response<EmptyResponse>>

    @POST("/client/user/questionnaire/record")
    fun recordQuestionnaire(@Body record: QuestionnaireRecordBean): Single<Response<EmptyResponse>>

    @GET("/client/user/vip")
    fun getVipInfo(): Single<Response<VipInfo>>

    /**
     * Returns an untyped Map like checkEmailRegistration, so the token must be read out by key and
     * cast.
     */
    @POST("/client/user/rong/token")
    fun getImToken(@Body data: IMTokenRequest): Single<Response<Map<String, Any>>>

    @POST("/client/user/aggregate_device")
    fun aggregateDevices(@Body data: DeviceIdsRequest): Single<Response<EmptyResponse>>

    @POST("/client/user/push_status")
    fun updatePushStatus(@Body data: PushRequestData): Single<Response<EmptyResponse>>

    @GET("/client/user/lover")
    fun getLoverInfo(): Single<Response<LoverInfoResponse>>

    @POST("/client/user/reset_password_with_code")
    fun resetPassword(@Body data: PwdResetRequest): Single<Response<EmptyResponse>>

    @POST("/client/user/device")
    fun registerDevice(@Body data: DeviceInfoRequest): Single<Response<EmptyResponse>>

    /**
     * Posts a single SpecialDayItem to the favorite path, while getSpecialDays reads the whole
     * SpecialDayBean back from that same path.
     */
    @POST("/client/user/favorite")
    fun updateSpecialDay(@Body data: SpecialDayItem): Single<Response<EmptyResponse>>

    @GET("/client/user/favorite")
    fun getSpecialDays(): Single<Response<SpecialDayBean>>

    @GET("/client/user/single")
    fun getSingleUser(): Single<Response<SingleUserResponse>>

    @POST("/client/user/login")
    @Headers("No-Token-Key: NO-TOKEN")
    fun login(@Body data: LoginRequest): Single<Response<LoginResponse>>

    @Headers("No-Token-Key: NO-TOKEN")
    @POST("/client/user/email/reset_password_with_code")
    fun resetPasswordByEmail(@Body user:UserEmailRequest): Single<Response<EmptyResponse>>

    /**
     * Returns the same UserBackgroundBean type that updateBackground posts, so a fetched value can
     * be changed and sent back.
     */
    @GET("/client/user/background")
    fun getBackground(): Single<Response<UserBackgroundBean>>

    @POST("/client/user/unbind")
    fun unbind(): Single<Response<EmptyResponse>>

    @POST("/client/user/online_time")
    fun updateOnlineTime(@Body data: UserOnlineSceneRequest): Single<Response<EmptyResponse>>

    @GET("/client/user/guide/new_user")
    fun getNewUserGuide(): Single<Response<UserGuideBean>>

}
