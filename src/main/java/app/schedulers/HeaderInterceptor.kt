/*
 * OkHttp interceptor that rebuilds each outgoing request before passing it down the chain. It adds
 * a User-Agent header and, where allowed, an x-token header taken from the stored access token.
 */
package app.schedulers

import app.preferences.UserPreferencesStore
import app.util.DeviceInfo
import app.util.ThreadUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        timber.log.Timber.d("intercept() called, tid = %s", ThreadUtils.getCurrentThreadId())
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        addUserAgentHeader(requestBuilder)
        addTokenHeader(request, requestBuilder)

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Read from the store on every request, so a token saved after a refresh applies to the next
     * call.
     */
    private val token: String
        get() = UserPreferencesStore.getAccessToken()

    private fun addTokenHeader(request: Request, builder: Request.Builder) {
        val noTokenFlag = request.header("No-Token-Key")
        // The marker header is removed in every case, so it never reaches the server, but the
        // check below reads the original request's value.
        builder.removeHeader("No-Token-Key")

        // no "x-token" for this request
        if ("NO-TOKEN" == noTokenFlag) return

        // has "x-token"
        val xToken = request.header("x-token")
        if (!xToken.isNullOrEmpty()) return

        // no "x-token"
        val token = token

        if (token.isEmpty()) return

        builder.addHeader("x-token", token)
    }

    private fun addUserAgentHeader(builder: Request.Builder) {
        if (DeviceInfo.userAgent.isNotEmpty()) {
            builder.addHeader("User-Agent", DeviceInfo.userAgent)
        }
    }
}
