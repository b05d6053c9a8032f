/*
 * Supplies readable default event names, which an implementation such as AltEventNames can
 * override one by one.
 */
package analytics

interface EventNames {
    fun registerEvent(): String = "user_register"

    fun subscribeBeginEvent(): String = "user_subscrip_begin"

    fun subscribePaySuccessEvent(): String = "user_subscrip_success_pay"

    fun subscribeSuccessEvent(): String = "user_subscrip_success"

    fun adjustUploadLinkEvent(): String = "adjust_upload_link"
}
