/*
 * Submits a feedback form and reports the overall outcome through result. When images are
 * attached, uploadImages turns each Uri into a one-shot CDN upload. It merges the uploads with
 * flatMap, collects the returned URL strings into a shared list, and passes them to sendFeedback
 * once every upload completes. Any upload error skips sending and posts a failure instead. Without
 * images, the request goes straight to FeedbackRepository.
 */
package com.privimex.beloved.feature.profile.model

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.api.FeedbackRepository
import com.privimex.beloved.bean.request.FeedbackRequest
import com.privimex.beloved.feature.base.BaseViewModel
import app.extensions.attachOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber
import app.upload.CdnUploader
import app.upload.OSSError
import app.upload.UploadCallback

@StabilityInferred(parameters = 0)
class FeedbackViewModel : BaseViewModel() {

    val result = MutableLiveData<Result<Unit>>()

    fun submitFeedback(images: List<Uri>?, email: String, content: String, type: Int?) {
        // A null list and an empty list both skip uploading, so the request carries null images.
        if (!images.isNullOrEmpty()) {
            uploadImages(images) {
                it.onSuccess { urls ->
                    sendFeedback(email, content, urls, type)
                }
                // postValue is used here because upload callbacks may arrive off the main thread,
                // while sendFeedback sets the value directly.
                it.onFailure { error ->
                    result.postValue(Result.failure(error))
                }
            }
        } else {
            sendFeedback(email, content, type = type)
        }
    }

    fun sendFeedback(email: String, content: String, images: List<String>? = null, type: Int? = null) {
        FeedbackRepository.submitFeedback(FeedbackRequest(email, content, images, type))
            .attachOnSubscribe(disposables)
            .subscribe({ result.value = Result.success(Unit) },
                { error -> result.value = Result.failure(error) })
    }

    // Uploads every image and hands the collected URLs to the callback once all are done
    fun uploadImages(images: List<Uri>, callback: Function1<Result<List<String>>, Unit>) {
        // Shared by StringResultCollector and the completion lambda. flatMap emits URLs as uploads
        // finish, so for inputs [a, b] where b finishes first, the list is [urlB, urlA].
        val urls = ArrayList<String>()
        Observable.fromIterable(images)
            .attachOnSubscribe(disposables)
            .flatMap(ImageUploadMapper)
            .subscribe(
                StringResultCollector(urls),
                ErrorResultForwarder(callback)
            ) {
                // Runs only after every inner upload has completed. Any error goes to
                // ErrorResultForwarder instead, and this lambda never runs. An empty input list
                // reaches here immediately with an empty list.
                callback(Result.success(urls))
            }
    }

    private class StringResultCollector(private val urls: MutableList<String>) :
        Consumer<Any> {
        override fun accept(it: Any) {
            // Items that are not Strings are silently dropped, so the list holds only URLs.
            if (it is String) {
                urls.add(it)
            }
        }
    }

    /**
     * A stateless singleton that is shared by every call.
     */
    private object ImageUploadMapper : Function<Uri, ObservableSource<out Any>> {
        override fun apply(value: Uri): ObservableSource<out Any> = uploadImage(value)

        /**
         * The upload starts only when flatMap subscribes, once per Uri.
         */
        private fun uploadImage(value: Uri): ObservableSource<out Any> = Observable.create<Any> { emitter ->
            CdnUploader.uploadFeedback(value, UploadUrlEmitter(emitter))
        }

        class UploadUrlEmitter(private val emitter: ObservableEmitter<Any>) : UploadCallback {
            override fun onSuccess(url: String) {
                Timber.d("url = %s", url)
                // Emitting exactly one URL and then completing lets flatMap count this upload as
                // finished.
                emitter.onNext(url)
                emitter.onComplete()
            }

            override fun onError(code: Int, msg: String) {
                // An error on one upload ends the merged stream, so URLs already collected are
                // never delivered.
                emitter.onError(OSSError(code, msg))
            }
        }
    }

    private class ErrorResultForwarder(private val callback: Function1<Result<List<String>>, Unit>) :
        Consumer<Throwable> {
        /**
         * Wraps the error as Result.failure, which submitFeedback then posts to result.
         */
        override fun accept(t: Throwable) = callback(Result.failure(t))
    }
}
