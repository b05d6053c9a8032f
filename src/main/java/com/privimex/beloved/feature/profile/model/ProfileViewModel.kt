/*
 * Holds profile-screen state as LiveData fields for observers and fills them two ways: RxJava
 * calls on UserService attached to the shared disposables, and coroutines in viewModelScope that
 * call the repository. Image uploads follow one chain: compress the file if it is over a size
 * limit, upload it with CdnUploader, then send the URL through a UserService update whose success
 * either caches and posts the background URL or logs a tracking event. Couple info comes from
 * cached JSON (loadCoupleInfo) or the server (loadCoupleStatus), and both write coupleInfoResult,
 * which isCoupleBound and getCoupleInfo read. The ticker started by startTimer is released by
 * cancelTimer, which onCleared also calls.
 */
package com.privimex.beloved.feature.profile.model

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserService
import app.extensions.attachOnSubscribe
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.upload.CdnUploader
import app.upload.UploadCallback
import app.util.GsonHolder
import util.ImageSizes
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.today.bean.TodayStatisticData
import com.privimex.beloved.bean.response.user.UserGuideBean
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import io.reactivex.rxjava3.core.Observable
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import profile.UserBackgroundBean
import repository.ProfileRepository
import java.util.concurrent.TimeUnit

/**
 * The default repository wraps AccountApi and ContentRemoteDataSource, each built from its own
 * ServiceModule.provideRetrofit call.
 */
class ProfileViewModel(
    private val repository: ProfileRepository = ProfileRepository(
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    )
) : BaseViewModel() {

    val uploadResult = MutableLiveData<Result<Unit>>()

    val statusResult = MutableLiveData<Result<Unit>>()

    val specialDayResult = MutableLiveData<Result<SpecialDayBean>>()

    val coupleInfoResult = MutableLiveData<Result<UserBackgroundBean>>()

    val avatarUrl = MutableLiveData<String>()

    private val todayStatistic = MutableLiveData<TodayStatisticData>()

    /**
     * Exposes the same object as todayStatistic under its mutable type, so callers can write it as
     * well as read it.
     */
    val todayStatisticView: MutableLiveData<TodayStatisticData> = todayStatistic

    val progressVisible = MutableLiveData<Boolean>()

    val pendingVisible = MutableLiveData<Boolean>()

    val completeVisible = MutableLiveData<Boolean>()

    val elapsedSeconds = MutableLiveData<Long>()

    /**
     * Current interval subscription; null when no ticker is running.
     */
    private var timerDisposable: Disposable? = null

    val userGuide = MutableLiveData<UserGuideBean>()

    @SuppressLint("CheckResult")
    fun loadSpecialDays() {
        UserService.fetchSpecialDay().attachOnSubscribe(disposables)
            .subscribe({
                // Each favorite gets a type code before it is posted: 1 for fell-in-love, 2 for
                // the owner's birthday, 3 for the other birthday and 4 for every custom entry,
                // which also copies customizeId into customizeFavoriteId.
                it.fellInLoveFavorite?.favoriteType = 1
                it.ownerBirthdayFavorite?.favoriteType = 2
                it.otherBirthdayFavorite?.favoriteType = 3
                it.customizeFavoriteList?.forEach { item ->
                    item.favoriteType = 4
                    item.customizeFavoriteId = item.customizeId
                }
                specialDayResult.value = Result.success(it)
            }, {
                specialDayResult.value = Result.failure(it)
            })
    }

    fun loadUserGuide() {
        viewModelScope.launch {
            val resource = repository.fetchUserGuide()
            // A failed fetch becomes null, so userGuide is set to null rather than left at its old
            // value.
            val guide = resource.getOrNull()
            userGuide.value = guide
        }
    }

    /**
     * True only when a success result holds a bean whose hasBackground() is true; no result yet, a
     * failure, or no background all give false.
     */
    val isCoupleBound: Boolean get() = coupleInfoResult.value?.getOrNull()?.hasBackground() ?: false

    fun showProgress() {
        progressVisible.value = true
    }

    fun pushStatus(youGotStatus: Int) {
        viewModelScope.launch {
            // The result of pushStatus is not read.
            repository.pushStatus(youGotStatus)
        }
    }

    /** Restarts the one-second ticker; every tick posts 0 to [elapsedSeconds]. */
    fun startTimer() {
        cancelTimer()
        // cancelTimer runs first so two tickers never run at once; an initial delay of 0 makes the
        // first tick fire at once.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                elapsedSeconds.value = 0
            }
    }

    fun reportAvatarSuccess() {
        runCatching {
            // Whether the stored avatar is non-blank at call time picks "renew" over "first";
            // runCatching keeps any error from the store or tracker out of the upload flow.
            val type = if (!UserPreferencesStore.getAvatar().isBlank()) "renew" else "first"
            EventTracker.trackEventWithParam("pf_avatar_success", "upload_type", type)
        }
    }

    fun reportCouplePhotoSuccess() {
        runCatching {
            // This reads coupleInfoResult as it is now; saveCoupleRecord does not update it, so
            // the label follows the last loadCoupleInfo or loadCoupleStatus result.
            val type = if (isCoupleBound == true) "renew" else "first"
            EventTracker.trackEventWithParam("pf_couple_photo_success", "upload_type", type)
        }
    }

    fun updateAvatar(ctx: Context, localAvatarFileUri: Uri) {
        viewModelScope.launch {
            // Files above the size limit are compressed first; on any failure the original uri is uploaded.
            val compressedUri = runCatching {
                val photoFile = localAvatarFileUri.toFile()
                // toFile throws for a uri that is not a file, and getOrElse then uploads the
                // original. Example: an 80 KB file is within 102,400 bytes and is sent as is; a
                // 250 KB file is compressed toward AVATAR_SIZE.
                return@runCatching if (photoFile.length() <= AVATAR_SIZE) {
                    localAvatarFileUri
                } else {
                    Uri.fromFile(Compressor.compress(ctx, photoFile) { size(AVATAR_SIZE) })
                }
            }.getOrElse { localAvatarFileUri }
            CdnUploader.uploadProfile(compressedUri, object : UploadCallback {
                override fun onError(errorCode: Int, msg: String) {
                }

                override fun onSuccess(url: String) {
                    // The size is measured on the uri that was actually uploaded, which may be the
                    // compressed copy.
                    val imageSize = ImageSizes.getSize(compressedUri)
                    uploadCoupleImage(url, imageSize)
                }
            })
        }
    }

    fun updateBackground(ctx: Context, localUri: Uri) {
        viewModelScope.launch {
            val compressedUri = runCatching {
                val photoFile = localUri.toFile()
                // Same rule as updateAvatar with a 307,200-byte limit.
                return@runCatching if (photoFile.length() <= BACKGROUND_SIZE) {
                    localUri
                } else {
                    Uri.fromFile(Compressor.compress(ctx, photoFile
                    ) { size(BACKGROUND_SIZE) })
                }
            }.getOrElse { localUri }
            CdnUploader.uploadProfile(compressedUri, object : UploadCallback {
                override fun onError(errorCode: Int, msg: String) {
                    // A null in avatarUrl tells observers the background change failed;
                    // saveCoupleRecord posts null the same way on a server error.
                    avatarUrl.value = null
                }

                override fun onSuccess(url: String) {
                    saveCoupleRecord(url)
                }
            })
        }
    }

    fun saveCoupleRecord(qiNiuYunUrl: String) {
        val data = UserBackgroundBean(qiNiuYunUrl)
        UserService.updateUserInfo(data).attachOnSubscribe(disposables)
            .doOnSuccess {
                // If serialization fails, nothing is cached but the URL is still posted; the
                // cached JSON is what loadCoupleInfo reads later.
                runCatching { GsonHolder.gson.toJson(data) }.getOrNull()
                    ?.let(UserDataStore::saveProfileUserBackground)
                avatarUrl.value = qiNiuYunUrl
                reportCouplePhotoSuccess()
            }
            .doOnError {
                avatarUrl.value = null
            }
            .subscribe({}, {})
    }

    fun loadCoupleInfo() {
        val storedValue = UserDataStore.profileUserBackground
        // A missing, blank or unparsable cache falls back to an empty UserBackgroundBean, so the
        // posted result is always a success.
        val storedUser = storedValue?.takeIf { !it.isBlank() }?.let { value ->
            GsonHolder.gson.runCatching {
                fromJson(value, UserBackgroundBean::class.java)
            }.getOrNull()
        } ?: UserBackgroundBean()
        coupleInfoResult.value = Result.success(storedUser)
    }

    fun loadStatistic() {
        viewModelScope.launch {
            val response = repository.fetchStatistic().getOrNull()
            // A failed fetch or a null mapping gives a default TodayStatisticData, so observers
            // always receive a value.
            val statisticData = response?.toTodayStatisticData()
                ?: TodayStatisticData()
            todayStatistic.value = statisticData
        }
    }

    val todayStatisticData: TodayStatisticData?
        get() = todayStatistic.value

    @SuppressLint("CheckResult")
    fun loadCoupleStatus() {
        UserService.fetchUserInfo().attachOnSubscribe(disposables)
            .subscribe({
                // Overwrites whatever loadCoupleInfo posted; the last call to finish wins.
                coupleInfoResult.value = Result.success(it)
            }, {
                coupleInfoResult.value = Result.failure(it)
            })
    }

    fun getCoupleInfo(): UserBackgroundBean? = coupleInfoResult.value?.getOrNull()

    fun showCompleteDialog() {
        completeVisible.value = true
    }

    fun showSuccessDialog() {
        pendingVisible.value = true
    }

    private fun uploadCoupleImage(qiNiuYunUrl: String, uriSize: Size) {
        // Success only triggers tracking; the empty error handler drops failures without changing
        // state.
        UserService.updateAvatar(qiNiuYunUrl, uriSize).attachOnSubscribe(disposables)
            .doOnSuccess {
                reportAvatarSuccess()
            }
            .subscribe({}, {})
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    /** Stops the ticker started by [startTimer]. */
    fun cancelTimer() {
        // Clearing the field after dispose lets startTimer start a fresh ticker, and makes a
        // second cancel call do nothing.
        runCatching { timerDisposable?.dispose() }
        timerDisposable = null
    }

    private companion object {
        /**
         * 100 * 1024 = 102,400 bytes; BACKGROUND_SIZE works out to 307,200 bytes.
         */
        private const val AVATAR_SIZE = 100 * 1024L

        private const val BACKGROUND_SIZE = 300 * 1024L
    }
}
