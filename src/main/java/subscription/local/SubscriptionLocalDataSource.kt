/*
 * Turns a fixed, ordered set of string resources into cancel-subscription reason beans, resolving
 * each one to text through ResourceUtils when the method is called.
 */
package subscription.local

import app.extensions.ResourceUtils
import app.subscription.CancelSubscriptionReasonBean
import com.privimex.beloved.R

/**
 * The cancel-subscription reasons, kept in the app's strings; none starts ticked.
 */
class SubscriptionLocalDataSource {
    /**
     * Every call builds a new ArrayList, so a caller that ticks reasons does not change another
     * caller's list.
     */
    fun getCancelReasons(): ArrayList<CancelSubscriptionReasonBean> = arrayListOf(
        R.string.cancel_reason_expensive,
        R.string.cancel_reason_not_using,
        R.string.cancel_reason_partner_not_using,
        R.string.cancel_reason_content,
        R.string.cancel_reason_technical,
        R.string.cancel_reason_other,
    ).mapTo(ArrayList()) { CancelSubscriptionReasonBean(ResourceUtils.getString(it)) }
}
