/*
 * Retrofit interface for /client/payment: creating orders, reading subscription plans, products
 * and the manage-subscription view, and posting Google restore and verification requests. Every
 * call returns a Single emitting the Retrofit Response. An HTTP error status therefore arrives as
 * a Response rather than as an error signal.
 */
package app.api2

import com.privimex.beloved.bean.request.GoogleBillingVerifyRequest
import com.privimex.beloved.bean.request.PaymentOrderRequest
import com.privimex.beloved.bean.request.PremiumRestoreRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.ManageSubscriptionShow
import com.privimex.beloved.bean.response.PaymentOrderResponse
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.SubscriptionPlan
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

    @POST("/client/payment/orders")
    fun createOrder(@Body request: PaymentOrderRequest): Single<Response<PaymentOrderResponse>>

    /**
     * product_channel is a required Int here, unlike the nullable product_channel of
     * getProductList.
     */
    @GET("/client/payment/subscription/product_info")
    fun getSubscriptionPlan(@Query("product_channel") productChannel: Int): Single<Response<SubscriptionPlan>>

    @GET("/client/payment/manage_subscription/show")
    fun getManageSubscription(): Single<Response<ManageSubscriptionShow>>

    /**
     * When called from Kotlin, omitted arguments take these defaults. Null values are left out of
     * the URL, while scene and is_first default to 0, so getProductList() requests the products
     * path with only scene=0&is_first=0.
     */
    @GET("/client/payment/v2/products")
    fun getProductList(
        @Query("product_type") productType: Int? = null,
        @Query("product_channel") productChannel: Int? = null,
        @Query("scene") scene: Int? = 0,
        @Query("is_first") isFirst: Int? = 0
    ): Single<Response<PaymentProductListResponse>>

    @POST("/client/payment/subscription_restore/google")
    fun restoreSubscription(@Body request: PremiumRestoreRequest): Single<Response<EmptyResponse>>

    @POST("/client/payment/verify/google")
    fun verifyGoogleBilling(@Body data: GoogleBillingVerifyRequest): Single<Response<EmptyResponse>>

}
