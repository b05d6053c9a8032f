/*
 * Wraps PremiumRepository for subscription styles and product lists, and hands purchase requests
 * to BillingManager. Product lists come from getProductList or getGoogleProductList, which passes
 * a successful response to PurchasesRepository before returning it.
 */
package premium

import purchase.PurchaseRequest
import android.app.Activity
import app.premium2.PremiumRepository
import app.state.PurchasesRepository
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import app.billing2.BillingManager

class PremiumUseCase(
    private val premiumRepository: PremiumRepository,
) {
    /**
     * The three style getters read different repository sources (cached, default and local), and
     * any of them may return null.
     */
    fun getSubscribeStyles(): List<SubscribeStyle19>? {
        return premiumRepository.getCachedSubscribeStyles()
    }

    fun getSubscribeStyleList(): List<SubscribeStyle19>? {
        return premiumRepository.getDefaultSubscribeStyles()
    }

    fun getSubscribeStyleOptions(): List<SubscribeStyle19>? {
        return premiumRepository.getLocalSubscribeStyles()
    }

    /**
     * 获取 Google 支付产品列表，成功时交给 PurchasesRepository 处理。
     *
     * @return 产品列表结果
     */
    suspend fun getGoogleProductList(page: Int?, pageSize: Int?): Result<PaymentProductListResponse> {
        // page is passed as scene and pageSize as isFirst, with productType fixed at 1, so
        // getGoogleProductList(null, null) requests (1, null, null).
        val result = premiumRepository.getProductList(productType = 1, scene = page, isFirst = pageSize)
        // Conversion runs only on success; a failed Result skips PurchasesRepository, and the same
        // Result object is returned in both cases.
        result.onSuccess { response ->
            PurchasesRepository.convertPaymentProductListResponse(response)
        }
        return result
    }

    // 以 Activity 发起购买流程
    suspend fun launchPurchase(activity: Activity, params: PurchaseRequest) {
        BillingManager.startPurchase(activity, params)
    }

    suspend fun getProductList(page: Int?, pageSize: Int?): Result<PaymentProductListResponse> {
        return getGoogleProductList(page, pageSize)
    }
}
