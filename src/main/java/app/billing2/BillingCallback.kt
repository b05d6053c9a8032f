/*
 * Receives purchase, restore, error and cancel outcomes from a billing flow.
 */
package app.billing2

import purchase.PurchaseInfo

interface BillingCallback {
    fun onPurchased(purchase: PurchaseInfo)
    fun onError(error: BillingError)
    fun onRestored(purchase: PurchaseInfo)
    fun onCancel()
}
