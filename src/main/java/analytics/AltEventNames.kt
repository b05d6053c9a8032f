/*
 * Overrides every EventNames default with the short codes that AdjustAnalyticsTracker uses as
 * Adjust event names.
 */
package analytics

class AltEventNames : EventNames {
    override fun registerEvent(): String = "p3062t"

    override fun subscribeBeginEvent(): String = "8voylg"

    override fun subscribePaySuccessEvent(): String = "287s0r"

    override fun subscribeSuccessEvent(): String = "yk76oi"

    override fun adjustUploadLinkEvent(): String = "g3ip35"
}
