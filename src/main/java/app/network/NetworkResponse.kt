/*
 * Holds an optional payload and an optional error from one call.
 */
package app.network

data class NetworkResponse<T>(
    val data: T?,
    val error: NetworkResponseError?
)
