/*
 * Fills Google Play prices into server payment products, in place.
 * convertPaymentProductListResponse walks both product lists and hands each product to
 * convertProduct, which picks the one-time or subscription path. Each path looks up two Play
 * product ids, the no-discount one and the charged one, through getOnetimeByProductId or
 * getPricingPhaseByProductId. It converts micros to hundredths of the currency unit and writes
 * list price, discount, currency and formatted price back onto the product. toPurchaseInfo
 * separately maps a Play Purchase to PurchaseInfo, and the object holds no state of its own.
 */
package app.state

import app.billing2.BillingManager
import app.billingext.queryOnetimeDetails
import app.billingext.queryPricingPhaseDetails
import purchase.PurchaseInfo
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse

object PurchasesRepository {

    /**
     * 转换订单产品信息 - 单次购买商品
     *
     * @param product 支付商品信息
     */
    suspend fun convertOnetimePaymentProduct(product: PaymentProduct) {
        // 获取Google Play商品ID
        val googlePlayProductId = product.channelProductId
        if (googlePlayProductId.isNullOrBlank()) {
            return
        }

        // 获取原价商品信息（用于计算折扣）
        val originalProductId = product.noDiscountProductId

        // 查询原价信息，单位为分
        val noDiscountOnetimeInfo = getOnetimeByProductId(originalProductId)
        // Dividing micros by 10000 gives hundredths with truncation, e.g. 19990000 micros becomes
        // 1999, and a missing offer counts as 0.
        val noDiscountFormat = noDiscountOnetimeInfo?.let {
            (it.priceAmountMicros / 10000).toInt() // 微单位转换为分
        } ?: 0

        // 查询当前支付价格信息，单位为分
        val googleOnetimeInfo = getOnetimeByProductId(googlePlayProductId)
        val currencyCode = googleOnetimeInfo?.priceCurrencyCode
        val finalFormattedPrice = googleOnetimeInfo?.formattedPrice
        val finalCurrencyAmountMicros = googleOnetimeInfo?.let {
            (it.priceAmountMicros / 10000).toInt() // 微单位转换为分
        } ?: 0

        // 计算价格和折扣价
        val usdPrice = if (noDiscountFormat > finalCurrencyAmountMicros) {
            noDiscountFormat
        } else {
            finalCurrencyAmountMicros
        }

        val discountPrice = if (noDiscountFormat > finalCurrencyAmountMicros) {
            noDiscountFormat - finalCurrencyAmountMicros
        } else {
            0
        }

        // 应用转换结果到商品信息
        product.usdPrice = product.payPrice
        product.price = usdPrice
        product.discountPrice = discountPrice
        product.currencyCode = currencyCode
        product.finalFormattedPrice = finalFormattedPrice
    }

    /**
     * 转换支付商品信息
     *
     * @param product 商品信息
     */
    suspend fun convertProduct(product: PaymentProduct) {
        // 获取Google Play商品ID
        val googlePlayProductId = product.channelProductId
        if (googlePlayProductId.isNullOrBlank()) {
            return
        }

        // The blank-id check above is repeated in both targets, so here it only saves the
        // isOneTime call.
        if (product.isOneTime()) {
            convertOnetimePaymentProduct(product)
        } else {
            convertSubPaymentProduct(product)
        }
    }


    /**
     * Trial products are converted before direct-pay ones, one at a time since each conversion
     * suspends, and a null list is skipped.
     */
    suspend fun convertPaymentProductListResponse(productList: PaymentProductListResponse) {
        // 转换试用产品价格
        productList.tryOutProductList?.forEach { product ->
            convertProduct(product)
        }

        // 转换直接支付产品列表价格
        if (!productList.directPayProductList.isNullOrEmpty()) {
            productList.directPayProductList?.forEach { product ->
                convertProduct(product)
            }
        }
    }

    /**
     * 转换订阅商品信息
     *
     * @param product 支付商品信息
     */
    suspend fun convertSubPaymentProduct(product: PaymentProduct) {
        // 获取Google Play商品ID
        val googlePlayProductId = product.channelProductId
        if (googlePlayProductId.isNullOrBlank()) {
            return
        }

        // 获取原价商品信息（用于计算折扣）
        val originalProductId = product.noDiscountProductId

        // 查询原价信息
        val noDiscountPricingInfo = getPricingPhaseByProductId(originalProductId)
        // Uses the same micros-to-hundredths conversion and price/discount rule as the one-time
        // path, but reads the first paid pricing phase instead of a one-time offer.
        val noDiscountFormat = noDiscountPricingInfo?.let {
            (it.priceAmountMicros / 10000).toInt()
        } ?: 0

        // 查询当前支付价格信息
        val googlePricingInfo = getPricingPhaseByProductId(googlePlayProductId)
        val currencyCode = googlePricingInfo?.priceCurrencyCode
        val finalFormattedPrice = googlePricingInfo?.formattedPrice
        val finalCurrencyAmountMicros = googlePricingInfo?.let {
            (it.priceAmountMicros / 10000).toInt()
        } ?: 0

        // 计算价格和折扣价
        val usdPrice = if (noDiscountFormat > finalCurrencyAmountMicros) {
            noDiscountFormat
        } else {
            finalCurrencyAmountMicros
        }

        val discountPrice = if (noDiscountFormat > finalCurrencyAmountMicros) {
            noDiscountFormat - finalCurrencyAmountMicros
        } else {
            0
        }

        // 应用转换结果到商品信息
        product.usdPrice = product.payPrice
        product.price = usdPrice
        product.discountPrice = discountPrice
        product.currencyCode = currencyCode
        product.finalFormattedPrice = finalFormattedPrice
    }





    /**
     * 将 Google Play Purchase 转换为 PurchaseInfo
     */
    fun toPurchaseInfo(purchase: Purchase): PurchaseInfo {
        // 提取字段
        val orderId = purchase.orderId.orEmpty()
        // The third PurchaseInfo argument is taken from the purchase's account identifiers and is
        // empty when there are none, while the second argument is always an empty string.
        val purchaseToken = purchase.accountIdentifiers
        val purchaseTokenString = purchaseToken?.obfuscatedAccountId ?: ""
        
        return PurchaseInfo(
            orderId,
            "",
            purchaseTokenString
        )
    }


    /**
     * 根据商品ID查询对应的订阅定价阶段信息
     *
     * 查询逻辑：
     * 1. 查询订阅商品详情，查询出错时视为未找到
     * 2. 从第一个订阅优惠的定价阶段中取第一个价格大于 0 的阶段
     *
     * @param productId Google Play 订阅商品 ID，为 null 或空白时直接返回 null
     * @return 定价阶段信息；未找到商品或查询失败时为 null
     */
    suspend fun getPricingPhaseByProductId(productId: String?): ProductDetails.PricingPhase? {
        if (productId.isNullOrBlank()) {
            return null
        }

        // 使用扩展函数查询订阅商品详情
        val subscriptionDetails = runCatching {
            // Any exception from the query becomes null here, the same result as a missing
            // product.
            BillingManager.queryPricingPhaseDetails(productId)
        }.getOrNull()
        // 取第一个订阅优惠中第一个价格大于 0 的定价阶段
        return subscriptionDetails?.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.firstOrNull {
            // Only the first offer is read, and zero-price phases such as a free trial are
            // skipped, so phases priced [0, 4990000] yield the second one.
            it.priceAmountMicros > 0
        }
    }


    /**
     * 根据商品ID查询对应的一次性购买商品优惠信息。
     *
     * 查询逻辑：
     * 1. 调用 queryOnetimeDetails 获取商品详情，查询出错时视为未找到。
     * 2. 从一次性购买优惠列表中取第一个价格大于 0 的优惠。
     *
     * @param productId Google Play 商品 ID，为 null 或空白时直接返回 null。
     *
     * @return 一次性购买优惠信息，包含价格、货币等；未找到商品或查询失败时为 null。
     */
    suspend fun getOnetimeByProductId(productId: String?): ProductDetails.OneTimePurchaseOfferDetails? {
        if (productId.isNullOrBlank()) {
            return null
        }
        // 使用扩展函数 queryOnetimeDetails 发起查询，并获取完整的商品详情对象。
        val subConfigPreviewParams = runCatching {
            // A failed query becomes null, which the convert methods turn into a 0 price.
            BillingManager.queryOnetimeDetails(productId, true)
        }.getOrNull()
        // 返回第一个价格大于 0 的优惠详情。
        return subConfigPreviewParams?.oneTimePurchaseOfferDetailsList?.firstOrNull {
            it.priceAmountMicros > 0
        }
    }

}
