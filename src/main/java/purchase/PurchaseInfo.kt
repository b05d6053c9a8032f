package purchase

/**
 * A Play purchase as the app's billing listeners see it. orderUuid is the obfuscated account id
 * that the purchase flow set to the server order's uuid.
 */
data class PurchaseInfo(
    val channelOrderId: String,
    val purchaseToken: String,
    val orderUuid: String,
)
