/*
 * Carries a failed call's code, optional texts and metadata as a throwable, with the request and
 * the cause attached afterwards as mutable fields.
 */
package app.network

import okhttp3.Request

data class NetworkResponseError(
    val code: Int,
    val reason: String? = null,
    private val msg: String? = null,
    val metadata: Any? = null,
    val isFromServer: Boolean = true
) : Throwable() {

    val rawMsg get() = msg

    val msgOrNull get() = if (msg.isNullOrEmpty()) null else msg

    var response: Request? = null

    val authToken get() = response?.headers?.get("x-token")

    var underlying: Throwable? = null

    companion object {
        /**
         * Wraps a local exception with code -100, marked as not coming from the server.
         */
        fun fromException(exception: Throwable) = NetworkResponseError(-100, isFromServer = false)
            .apply {
                underlying = exception
            }
    }
}
