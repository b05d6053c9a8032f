/*
 * Callback delivering a possibly null Uri on success, or signalling failure.
 */
package callback

import android.net.Uri

interface UriCallback {
    fun onSuccess(uri: Uri?)

    fun onError()
}
