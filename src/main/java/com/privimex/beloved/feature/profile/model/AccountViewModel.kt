/*
 * Updates the user's avatar, gender and nickname through UserService and publishes only
 * server-confirmed results through LiveData. An avatar goes first to CdnUploader, and
 * AvatarUploadCallback then passes the returned URL, plus the size read from the local file, to
 * uploadAvatarUrl. A gender change waits 600 ms, sends its request, and sets profile only on
 * success. The optional callback runs whether the request succeeds or fails. A nickname change
 * shows a success or failure toast and sets nickname only on success.
 */
package com.privimex.beloved.feature.profile.model

import android.net.Uri
import android.util.Size
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.api.UserService
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.feature.base.BaseViewModel
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.rx.IgnoreErrorSingleObserver
import app.upload.CdnUploader
import app.upload.UploadCallback
import app.model.Gender
import util.ImageSizes
import app.util.UiMessages
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class AccountViewModel : BaseViewModel() {

    /**
     * Written only after updateGender succeeds, so observers never see an unconfirmed gender.
     */
    val profile = MutableLiveData<Gender>()
    val nickname = MutableLiveData<String?>()
    /**
     * This class only ever sets it to true, after the server accepts the new avatar URL.
     */
    val saved = MutableLiveData<Boolean>()

    fun uploadLocalAvatar(localAvatarFileUri: Uri) {
        CdnUploader.uploadProfile(
            localAvatarFileUri,
            AvatarUploadCallback(localAvatarFileUri, this)
        )
    }

    /**
     * Private, but AvatarUploadCallback can still call it because nested classes may reach private
     * members of the outer class.
     */
    private fun uploadAvatarUrl(url: String, size: Size) {
        UserService.updateAvatar(url, size).subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
            override fun onSuccess(response: EmptyResponse) {
                super.onSuccess(response)
                saved.value = true
            }
        })
    }

    // Sends the gender update after a short delay and runs the callback once it finishes
    fun updateProfileAfterDelay(value: Int, callback: (() -> Unit)?) {
        // The timer emits a single 0L after 600 ms, which ProfileRequestMapper discards and
        // replaces with the update request. doFinally fires after the downstream onSuccess or
        // onError, or on dispose, so profile is already set when the callback runs.
        Single.timer(600, TimeUnit.MILLISECONDS)
            .flatMap(ProfileRequestMapper(value))
            .doFinally { runCallback(callback) }
            .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                override fun onSuccess(response: EmptyResponse) {
                    super.onSuccess(response)
                    profile.value = Gender.fromValue(value)
                }
            })
    }

    fun updateNickname(nickname: String) {
        UserService.updateNickname(nickname).subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
            override fun onSuccess(response: EmptyResponse) {
                super.onSuccess(response)
                UiMessages.showToastResId(R.string.account_prompt_profile_success)
                // The qualifier is required because the parameter named nickname shadows the
                // LiveData property.
                this@AccountViewModel.nickname.value = nickname
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                UiMessages.showToastResId(R.string.account_prompt_profile_failure)
            }
        })
    }

    /**
     * Ignores the timer's Long tick and only builds the gender request from the captured value.
     */
    private class ProfileRequestMapper(val value: Int) :
        Function<Long, SingleSource<out EmptyResponse>> {
        override fun apply(it: Long): SingleSource<out EmptyResponse> {
            return UserService.updateGender(value, true)
        }
    }

    /**
     * Keeps the local Uri so the image size is measured from the file on the device, not from the
     * uploaded copy.
     */
    private class AvatarUploadCallback(
        private val localAvatarFileUri: Uri,
        private val model: AccountViewModel
    ) :
        UploadCallback {
        override fun onSuccess(url: String) {
            val size = ImageSizes.getSize(localAvatarFileUri)
            model.uploadAvatarUrl(url, size)
        }

        override fun onError(code: Int, msg: String) {}
    }

    companion object {
        /**
         * A null callback makes this a no-op, so callers may pass null when they need no
         * notification.
         */
        private fun runCallback(callback: (() -> Unit)?) {
            callback?.invoke()
        }
    }
}
