/*
 * Saves a profile by first uploading an optional avatar and then always updating the nickname.
 * saveProfile stores the nickname and publishes loading. With a Uri, the image goes to the CDN; on
 * success its size is measured and the avatar URL is sent to UserService. Failure of either the
 * upload or the avatar update falls through to submitNickname, so the final success or error in
 * result reflects only the nickname request.
 */
package com.privimex.beloved.feature.login.model

import android.net.Uri
import android.util.Size

import androidx.lifecycle.MutableLiveData

import app.api.UserService
import app.resource.Resource
import app.rx.IgnoreErrorSingleObserver
import app.track.EventTracker
import app.upload.CdnUploader
import app.upload.UploadCallback
import util.ImageSizes

import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.feature.base.BaseViewModel

class AvatarSetViewModel : BaseViewModel() {

    /**
     * Holds a reference to the view model until the upload reports back, and routes both outcomes
     * into the nickname step.
     */
    class AvatarUploadCallback(private val uri: Uri, private val model: AvatarSetViewModel) :
        UploadCallback {

        override fun onError(code: Int, message: String) {
            model.submitNickname()
        }

        override fun onSuccess(url: String) {
            val sizeOfUri = ImageSizes.getSize(uri)
            model.uploadAvatar(url, sizeOfUri)
        }

    }

    private val mutableResult = MutableLiveData<Resource<Boolean>>()
    val result: MutableLiveData<Resource<Boolean>> = mutableResult

    private var nickname: String = ""
    /**
     * This flag starts false, so the first successful avatar update in this view model's lifetime
     * is tracked as "first" and later ones as "renew".
     */
    private var isRenew = false

    fun saveProfile(nickname: String, avatarUri: Uri?) {
        this.nickname = nickname

        // setValue is used here, so saveProfile must be called on the main thread.
        mutableResult.value = Resource.loading()
        if (null != avatarUri) {
            uploadFromUri(avatarUri)
        } else {
            submitNickname()
        }
    }

    private fun uploadFromUri(avatarUri: Uri) {
        CdnUploader.uploadProfile(avatarUri, AvatarUploadCallback(avatarUri, this))
    }

    private fun uploadAvatar(avatarUrl: String, size: Size) {
        UserService.updateAvatar(avatarUrl, size, withToast = false)
            .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {

                override fun onSuccess(response: EmptyResponse) {
                    super.onSuccess(response)

                    // Tracking runs before isRenew is set, so it sees the previous value.
                    trackStartSuccess()
                    isRenew = true
                    submitNickname()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    submitNickname()
                }

            })
    }

    private fun trackStartSuccess() = runCatching {
        val uploadType = if (isRenew) "renew" else "first"
        EventTracker.trackEventWithParam("start_avatar_success", "upload_type", uploadType)
    }.getOrElse { /* Ignored */ }

    private fun submitNickname() {
        UserService.updateNickname(nickname, withToast = false).subscribe(object :
            IgnoreErrorSingleObserver<EmptyResponse>() {

            override fun onSuccess(response: EmptyResponse) {
                super.onSuccess(response)
                mutableResult.value = Resource.success(true)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                mutableResult.value = Resource.error(exception)
            }

        })
    }

}
