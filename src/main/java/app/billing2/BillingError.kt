/*
 * Represents a billing failure as a Throwable with a numeric code, a message and a flag for
 * whether the billing library produced it. The factories build library errors from a
 * BillingResult, app-side errors with fromSdk false, and purchase-verification failures under code
 * -54. equals and hashCode compare those three fields, so two separately built errors with the
 * same values are equal.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import app.network.NetworkResponseError

class BillingError(
    val code: Int,
    val msg: String,
    val fromSdk: Boolean = true,
) : Throwable(message = "[$code: $msg]$fromSdk") {

    companion object {
        /**
         * Errors made here have fromSdk false, so they can be told apart from codes the billing
         * library returns.
         */
        fun create(code: Int, msg: String): BillingError {
            return BillingError(
                code = code,
                msg = msg,
                fromSdk = false,
            )
        }

        fun fromResult(billingResult: BillingResult): BillingError {
            return BillingError(
                code = billingResult.responseCode,
                msg = billingResult.debugMessage,
            )
        }

        fun fromVerifyException(exception: Throwable): BillingError {
            if (exception is NetworkResponseError) {
                // An error the server reported keeps only its code. A local failure also gets the
                // underlying cause's message, or nothing after the colon when there is no cause.
                val msg = if (exception.isFromServer) {
                    exception.code
                } else {
                    // 附带错误码和底层异常信息
                    "${exception.code}:${exception.underlying?.localizedMessage ?: ""}"
                }
                // Both branches use -54, so callers can tell verification failures from other
                // errors by code alone.
                return create(-54, "VERIFY PURCHASE ERROR[$msg]")
            } else {
                // 非网络错误
                return create(-54, "VERIFY PURCHASE ERROR[${exception.localizedMessage}]")
            }
        }
    }

    /**
     * This is value equality over code, msg and fromSdk, unlike Throwable's identity equality.
     * hashCode below combines the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingError) return false

        if (code != other.code) return false
        if (msg != other.msg) return false
        if (fromSdk != other.fromSdk) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + fromSdk.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingError(code=$code, msg=$msg, fromSDK=$fromSdk)"
    }
}
