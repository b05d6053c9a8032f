/*
 * Receives the uploaded file's URL, or an error code and message.
 */
package app.upload

interface UploadCallback {
    fun onSuccess(url: String)

    fun onError(code: Int, message: String)
}
