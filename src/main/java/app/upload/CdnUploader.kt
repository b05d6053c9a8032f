/*
 * Uploads a local image or file to Amplify Storage under an environment-scoped key and reports
 * either a CDN URL or an error code through an optional UploadCallback. Each public entry point
 * picks a folder prefix and passes the Uri to uploadByScheme. A content Uri is first copied to a
 * cache file, while a file Uri is used directly. Both paths end in uploadLocalFile, which names
 * the object with a random id, and then in uploadFile, which starts the Amplify upload. Error
 * codes: -2 for an unsupported scheme, -3 when preparing the file fails, -1 when storage fails.
 */
package app.upload

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.privimex.beloved.BelovedApplication
import app.config2.ServerEnvironment
import java.io.File
import app.util.FileUtils
import app.util.UuidUtils

object CdnUploader {

    fun uploadProfile(localUri: Uri, callback: UploadCallback? = null) = uploadByScheme("profile", localUri, callback)
    fun uploadChallenge(localUri: Uri, callback: UploadCallback? = null) = uploadByScheme("challenge", localUri, callback)
    fun uploadChat(localUri: Uri, callback: UploadCallback? = null) = uploadByScheme("chat", localUri, callback)
    fun uploadFeedback(localUri: Uri, callback: UploadCallback? = null) = uploadByScheme("feedback", localUri, callback)

    private fun toCdnUrl(key: String): String {
        // The CDN URL appends the same env-scoped key that was used for storage after /public/, so
        // the URL mirrors the stored object's key.
        return "${ServerEnvironment.toEnvUrl("https://cdn.app.example")}/public/$key"
    }

    private fun uploadByScheme(type: String, photo: Uri, callback: UploadCallback? = null) {
        when(photo.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // create file
                uploadContentUri(type, photo, callback)
            }
            ContentResolver.SCHEME_FILE -> {
                // upload
                uploadFileUri(type, photo, callback)
            }
            else -> callback?.onError(-2, photo.toString())
        }
    }

    private fun uploadContentUri(type: String, photo: Uri, callback: UploadCallback? = null) {
        photo.runCatching {
            // A content Uri cannot be turned into a File directly, so its bytes are copied into a
            // new .jpg cache file first. A null stream or a failed copy throws, and that error is
            // reported as -3 below.
            val inputStream = BelovedApplication.requireInstance().contentResolver.openInputStream(photo) ?: throw Throwable("NULL INPUT STREAM")
            val cacheFile = FileUtils.createCacheFile(BelovedApplication.requireInstance(), ".jpg")
            if (FileUtils.copyStreamToFile(inputStream, cacheFile)) {
                uploadLocalFile(type, cacheFile, callback)
            } else {
                throw Throwable("WRITE FILE FAILED")
            }
        }.exceptionOrNull()?.apply {
            callback?.onError(-3, "[$photo ${this.localizedMessage}]")
        }
    }

    private fun uploadFileUri(type: String, photo: Uri, callback: UploadCallback? = null) {
        photo.runCatching {
            uploadLocalFile(type, this.toFile(), callback)
        }.exceptionOrNull()?.apply {
            callback?.onError(-3, "[$photo ${this.localizedMessage}]")
        }
    }

    private fun uploadLocalFile(type: String, file: File, callback: UploadCallback? = null) {
        val fileName = UuidUtils.randomId()
        // A file without an extension is uploaded as .jpg, e.g. a chat upload gets the key
        // chat/<randomId>.jpg before environment scoping.
        val extension = file.extension.ifEmpty { "jpg" }
        uploadFile("$type/$fileName.$extension",file, callback)
    }

    private fun uploadFile(key: String, file: File, callback: UploadCallback? = null) {
        val current = toStorageKey(key)
        // The outcome arrives only through these two lambdas, never through a return value, so
        // callers learn the result only via the callback.
        Amplify.Storage.uploadFile(current, file, {
            onUploadSuccess(callback, current, it)
        }, {
            onUploadError(callback, it)
        })
    }

    private fun toStorageKey(key: String): String = ServerEnvironment.envKey(key)

    private fun onUploadSuccess(callback: UploadCallback?, key: String, result: StorageUploadFileResult) {
        callback?.onSuccess(toCdnUrl(key))
    }

    private fun onUploadError(callback: UploadCallback?, error: StorageException) {
        callback?.onError(-1, error.message ?: "UNKNOWN")
    }
}
