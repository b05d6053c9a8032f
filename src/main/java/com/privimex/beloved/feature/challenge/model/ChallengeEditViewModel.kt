/*
 * Finishing or editing a challenge follows one path: the chosen image is shrunk if it is over 300
 * KB, uploaded through CdnUploader inside an Rx Single, and the returned URL is sent to
 * ChallengeRepository. Compression runs in a viewModelScope coroutine, and the Rx chain is built
 * and subscribed from inside it. Results go to two LiveData fields, finishResult for finishes and
 * updatedChallenge for edits. Any failure in a chain shows an internal-error toast before the
 * observer runs.
 */
package com.privimex.beloved.feature.challenge.model

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ChallengeFinishResponse
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.bean.response.ChallengeTemplate
import com.privimex.beloved.feature.base.BaseViewModel
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.rx.IgnoreErrorSingleObserver
import app.api.ChallengeRepository
import app.upload.CdnUploader
import app.upload.OSSError
import app.upload.UploadCallback
import app.util.UiMessages

class ChallengeEditViewModel : BaseViewModel() {

    /**
     * Set only when applyImageUpdate returns a copy; this class never resets it to null.
     */
    val updatedChallenge = MutableLiveData<ChallengeFinishedData?>()
    /**
     * Null means the finish chain failed; a null list means no refresh was asked for or the
     * refresh failed.
     */
    val finishResult =
        MutableLiveData<Pair<ChallengeFinishedData, List<ChallengeFinishedData>?>?>()

    fun finishChallenge(
            ctx: Context,
            challengeTemplate: ChallengeTemplate,
            localUri: Uri,
            finishType: Int,
            refreshFinished: Boolean
    ) {
        // A coroutine is needed because Compressor.compress is a suspend function.
        viewModelScope.launch {
            // 超过 300KB 时先压缩，失败则使用原图
            val compressedUri = try {
                // toFile throws for URIs whose scheme is not file, such as content URIs; the catch
                // then keeps the original URI uncompressed.
                val file = localUri.toFile()
                // The limit is 307,200 bytes: a 500 KB photo (512,000 bytes) is compressed toward
                // that size, while a 200 KB one is uploaded as is.
                if (file.length() > 300 * 1024) {
                    val compressedFile = Compressor
                            .compress(ctx, file) { size(300 * 1024L) }
                    localUri.run { Uri.fromFile(compressedFile) }
                } else {
                    localUri
                }
            } catch (ignored: Throwable) {
                localUri
            }
            Single.create<String> {
                uploadImage(compressedUri, it)
            }
                    .flatMap<ChallengeFinishResponse> {
                        // A null template id throws inside flatMap, so Rx routes it to onError and
                        // finishResult becomes null.
                        ChallengeRepository.finishChallenge(challengeTemplate.id!!, it, finishType)
                    }
                    .flatMap<Pair<ChallengeFinishedData, List<ChallengeFinishedData>?>> {
                        val resultData = ChallengeFinishedData(challengeTemplate, it)
                        // A failed refresh is replaced by a pair with a null list, so the finish
                        // itself still counts as successful.
                        if (refreshFinished) {
                            ChallengeRepository.getChallengeFinished()
                                    .map {
                                        Pair(resultData, it.results)
                                    }
                                    .onErrorResumeNext {
                                        // 额外再调用一次获取最新挑战完成情况，结束在原地即可
                                        Single.just(Pair(resultData, null))
                                    }
                        }else{
                            Single.just(Pair(resultData, null))
                        }
                    }
                    .doOnError {
                        // This runs before the observer's onError for every failing stage: upload,
                        // finish call or null id.
                        UiMessages.showToastResId(R.string.internal_error)
                    }
                    .subscribe(object : IgnoreErrorSingleObserver<Pair<ChallengeFinishedData, List<ChallengeFinishedData>?>>() {
                        override fun onSuccess(
                                response: Pair<ChallengeFinishedData, List<ChallengeFinishedData>?>
                        ) {
                            super.onSuccess(response)
                            finishResult.value = response
                        }

                        override fun onError(exception: Throwable) {
                            super.onError(exception)
                            // Posting null lets observers tell a failed finish apart from a
                            // successful one.
                            finishResult.value = null
                        }
                    })
        }
    }

    fun updateChallenge(
            ctx: Context,
            challengeFinishedData: ChallengeFinishedData,
            localUri: Uri?,
            imageIndex: Int
    ) {
        viewModelScope.launch {
            val compressedUri = try {
                // With a null URI there is no file, so compressedUri stays null and uploadImage
                // emits an empty URL.
                val file = localUri?.toFile()
                if (file != null && file.length() > 300 * 1024) {
                    val compressedFile = Compressor
                            .compress(ctx, file) { size(300 * 1024L) }
                    localUri?.run { Uri.fromFile(compressedFile) }
                } else {
                    localUri
                }
            } catch (ignored: Throwable) {
                localUri
            }
            Single.create<String> {
                uploadImage(compressedUri, it)
            }
                    .flatMap<Pair<String, Int>> { imageUrl ->
                        ChallengeRepository
                                .updateChallenge(
                                        challengeFinishedData.id!!, imageUrl, imageIndex,
                                )
                                .map {
                                    // The pair carries the URL and index that were sent, not data
                                    // from the server response.
                                    Pair(imageUrl, imageIndex)
                                }
                    }
                    .doOnError {
                        UiMessages.showToastResId(R.string.internal_error)
                    }
                    .subscribe(object : IgnoreErrorSingleObserver<Pair<String, Int>>() {
                        override fun onSuccess(response: Pair<String, Int>) {
                            super.onSuccess(response)
                            // For example, an empty URL with index 3 changes only finishTime; an
                            // empty URL with index 0 leaves updatedChallenge untouched.
                            val v = applyImageUpdate(challengeFinishedData, response)
                            if (v != null) {
                                updatedChallenge.value = v
                            }
                        }
                    })
        }
    }

    /**
     * Builds a copy with only the parts that carry a value: an empty URL keeps the old image, and
     * an index of 0 or below keeps the old finishTime. For example, ("url", 2) replaces both
     * fields, and ("", 0) returns null.
     */
    fun applyImageUpdate(v: ChallengeFinishedData, pair: Pair<String, Int>): ChallengeFinishedData? {
        val imageUrl = pair.first
        val imageIndex = pair.second
        return if (imageUrl.isNotEmpty() && imageIndex > 0) {
            v.copy(image = imageUrl, finishTime = imageIndex)
        } else if (imageUrl.isNotEmpty()) {
            v.copy(image = imageUrl)
        } else if (imageIndex > 0) {
            v.copy(finishTime = imageIndex)
        } else {
            null
        }
    }

    /**
     * Turns the upload callback into the Single's result; an exception thrown while starting the
     * upload is also passed to the emitter so the chain fails instead of crashing.
     */
    private fun uploadImage(u: Uri?, emitter: SingleEmitter<String>) {
        // 没有图片时不上传，直接返回空地址
        if (u == null) {
            emitter.onSuccess("")
            return
        }
        try {
            CdnUploader
                    .uploadChallenge(u, object : UploadCallback {
                        override fun onSuccess(url: String) {
                            emitter.onSuccess(url)
                        }

                        override fun onError(code: Int, msg: String) {
                            emitter.onError(OSSError(code, msg))
                        }
                    });
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }
}
