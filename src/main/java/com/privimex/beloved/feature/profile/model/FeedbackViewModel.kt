package com.privimex.beloved.feature.profile.model

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.api.FeedbackRepository
import com.privimex.beloved.bean.request.FeedbackRequest
import com.privimex.beloved.feature.base.BaseViewModel
import extensions.bind
import extensions.bindObservable
import mn.r_2
import mn.s_2
import mn.u_2
import app.functions.e
import app.functions.g_2
import qr.a_2
import app.upload.CdnUploader
import app.upload.OssError
import app.upload.UploadCallback

@StabilityInferred(parameters = 0)
class FeedbackViewModel : BaseViewModel() {

    /**
     * Holds Unit once the feedback is accepted, or the first error from uploading or sending.
     */
    val result = MutableLiveData<Result<Unit>>()

    /**
     * With null or no images, feedback is sent with images null. If any image fails to upload, the
     * failure goes to result and no feedback is sent.
     */
    fun submitFeedback(images: List<Uri>?, email: String, content: String, type: Int?) {
        if (!images.isNullOrEmpty()) {
            uploadImages(images) {
                it.onSuccess { urls ->
                    sendFeedback(email, content, urls, type)
                }
                it.onFailure { error ->
                    result.value = Result.failure(error)
                }
            }
        } else {
            sendFeedback(email, content, type = type)
        }
    }

    fun sendFeedback(email: String?, content: String?, images: List<String>? = null, type: Int? = null) {
        FeedbackRepository.submitFeedback(FeedbackRequest(email, content, images, type))
            .bind(disposables)
            .r({ result.value = Result.success(Unit) },
                { error -> result.value = Result.failure(error) })
    }

    // Uploads every image and hands the collected URLs to the callback once all are done
    fun uploadImages(images: List<Uri>, callback: Function1<Result<List<String>>, Unit>) {
        // This list is created per call. The collector fills it, and the completion path hands it
        // over.
        val urls = ArrayList<String>()
        r_2.m(images)
            .bindObservable(disposables)
            .g(ImageUploadMapper)
            .v(
                StringResultCollector(urls),
                ErrorResultForwarder(callback)
            ) {
                callback(Result.success(urls))
            }
    }

    /**
     * Only String items are kept. Other emitted values are dropped.
     */
    private class StringResultCollector(private val urls: MutableList<String>) :
        e<Any> {
        override fun accept(it: Any) {
            if (it is String) {
                urls.add(it)
            }
        }
    }

    private object ImageUploadMapper : g_2<Uri, u_2<out Any>> {
        override fun apply(value: Uri): u_2<out Any> = uploadImage(value)

        /**
         * Each upload emits exactly one URL and then completes, or it fails with an OssError
         * carrying the CDN code and message.
         */
        private fun uploadImage(value: Uri): u_2<out Any> = r_2.c<Any> { emitter ->
            CdnUploader.uploadFeedback(value, UploadUrlEmitter(emitter))
        }

        class UploadUrlEmitter(private val emitter: s_2<Any>) : UploadCallback {
            override fun onSuccess(url: String) {
                a_2.a.a("url = %s", url)
                emitter.c(url)
                emitter.onComplete()
            }

            override fun onError(code: Int, msg: String) {
                emitter.onError(OssError(code, msg))
            }
        }
    }

    /**
     * An upload error reaches the callback as a failure, never as a partial list.
     */
    private class ErrorResultForwarder(private val callback: Function1<Result<List<String>>, Unit>) :
        e<Throwable> {
        override fun accept(t: Throwable) = callback(Result.failure(t))
    }
}
