package app.billingext

import app.billing2.BillingManager
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Play details of one subscription product; a failed query throws, an unknown product gives
 * null.
 */
suspend fun BillingManager.queryPricingPhaseDetails(productId: String): ProductDetails? =
    queryOnetimeDetails(productId, false)

/**
 * The Play details of one product, as an in-app product or, with isInApp false, as a
 * subscription.
 */
suspend fun BillingManager.queryOnetimeDetails(productId: String, isInApp: Boolean): ProductDetails? =
    suspendCancellableCoroutine { cont ->
        queryProductDetails(listOf(productId), isInApp) { result ->
            result.fold(
                onSuccess = { cont.resume(it.firstOrNull()) },
                onFailure = { cont.resumeWithException(it) },
            )
        }
    }
