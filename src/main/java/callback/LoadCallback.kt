/*
 * Callback reporting success or failure of a load, with no payload.
 */
package callback

interface LoadCallback {
    fun onError()

    fun onSuccess()
}
