/*
 * Repository for subscription styles and the payment product list. Three style getters each
 * delegate synchronously to a different PaymentPriceFactory builder. getProductList suspends on
 * the SubscriptionApi call and wraps the outcome in a Result.
 */
package app.premium2

import app.billing.PaymentPriceFactory
import app.coroutines.await.awaitSingle
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.premium.SubscribeStyle19

/**
 * PremiumRepository - Subscription plans + payment integration.
 */
class PremiumRepository(
    private val paymentService: SubscriptionApi,
    private val dispatchRemoteDataSource: DispatchRemoteDataSource,
) : BaseRepository() {

    fun getCachedSubscribeStyles(): List<SubscribeStyle19>? =
        PaymentPriceFactory.buildFeatureStyles()

    /**
     * runCatching turns any Throwable from the request or from awaitSingle into Result.failure, so
     * callers handle errors through the Result rather than with try/catch.
     */
    suspend fun getProductList(productType: Int, scene: Int?, isFirst: Int?): Result<PaymentProductListResponse> = runCatching {
        paymentService.getPaymentProducts(productType, scene, isFirst).awaitSingle()
    }

    fun getDefaultSubscribeStyles(): List<SubscribeStyle19>? =
        PaymentPriceFactory.buildFeatureStylesAlt()

    fun getLocalSubscribeStyles(): List<SubscribeStyle19>? =
        PaymentPriceFactory.buildFeatureStylesThird()
}
