/*
 * Converts a Retrofit Response into a NetworkResponse, holding the body on success or a parsed
 * NetworkResponseError otherwise.
 */
package app.schedulers

import app.network.NetworkResponse
import app.network.NetworkResponseError
import io.reactivex.rxjava3.functions.Function
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class ResponseMapper<T> : Function<Response<T>, NetworkResponse<T>> {

    @Throws(IOException::class)
    override fun apply(response: Response<T>): NetworkResponse<T> {
        return toResult(response)
    }

    @Throws(IOException::class)
    private fun toResult(response: Response<T>): NetworkResponse<T> {
        val isSuccessful = response.isSuccessful
        val data = if (isSuccessful) response.body() else null
        val error = if (!isSuccessful) parseErrorBody(response) else null
        return NetworkResponse(data, error)
    }

    /**
     * Reads the error body as JSON with fields code, reason, message and metadata. The code comes
     * from the JSON, not the HTTP status, and defaults to 0, which AuthErrorHandler ignores.
     * Example: an HTTP 401 whose body is {"code":401,"reason":"AccessTokenExpired"} yields code
     * 401 and triggers a token refresh.
     */
    @Throws(IOException::class)
    private fun parseErrorBody(response: Response<T>): NetworkResponseError {
        val statusCode = response.code()
        val body = response.errorBody()
        var responseError: NetworkResponseError? = null

        if (body != null) {
            // string() consumes the body and can throw IOException outside runCatching; in
            // ResultTransformer that exception is then converted by ErrorToResult.
            val bodyText = body.string()
            if (bodyText.isNotEmpty()) {
                responseError = runCatching {
                    val json = JSONObject(bodyText)
                    NetworkResponseError(
                        json.optInt("code", 0),
                        json.optString("reason", ""),
                        json.optString("message", ""),
                        json.opt("metadata")
                    )
                }.getOrNull()
            }
        }

        // No body, empty text or invalid JSON falls back to an error built from the HTTP status
        // alone.
        if (responseError == null) {
            responseError = NetworkResponseError(statusCode)
        }

        responseError.response = getRequest(response)
        return responseError
    }

    private fun getRequest(response: Response<T>): Request {
        return response.raw().request
    }
}
