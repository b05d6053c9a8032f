package purchase

import com.privimex.beloved.bean.response.PaymentOrderResponse
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.SubscriptionPlan

/**
 * One purchase for BillingManager.startPurchase: the server product (cancelId) that the order is
 * created for, the Play product id, and the screen's callbacks. extra is the order's source JSON;
 * plan is the subscription that the purchase replaces, if any.
 */
data class PurchaseRequest(
    val extra: String?,
    val cancelId: Int,
    val productId: String?,
    val isOneTime: Boolean = false,
    val plan: SubscriptionPlan? = null,
    val onShowLoading: () -> Unit = {},
    val onHideLoading: () -> Unit = {},
    val onResult: (Result<Unit>) -> Unit = {},
    val onOrderResponse: (PaymentOrderResponse?) -> Unit = {},
    val product: PaymentProduct? = null,
)
