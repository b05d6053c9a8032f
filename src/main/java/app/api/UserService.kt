/*
 * Exposes the Retrofit UserApi as Rx Single calls for profile edits, partner binding, login and
 * logout, tokens, device reports and account data. Every call starts from the lazily created
 * UserApi and passes through ResultTransformer, then ObserveOnMainTransformer or
 * SingleSubscribeOnIoTransformer, and on some calls ErrorHandlerTransformer. Side effects are
 * attached through doOnSuccess or doOnError using the nested objects and classes, which write
 * confirmed values into UserPreferencesStore or UserDataStore and can show a toast. The three
 * login entry points build a LoginRequest and all go through login, whose success handler stores
 * the credentials and then starts the follow-up reporting.
 */
package app.api

import android.util.Size
import app.api2.UserApi
import bean.QuestionnaireRecordBean
import com.privimex.beloved.R
import com.privimex.beloved.bean.buildPreferences
import com.privimex.beloved.bean.request.DeviceIdsRequest
import com.privimex.beloved.bean.request.DeviceInfoRequest
import com.privimex.beloved.bean.request.IMTokenRequest
import com.privimex.beloved.bean.request.LoginRequest
import com.privimex.beloved.bean.request.UpdateSingleUserInfoRequest
import com.privimex.beloved.bean.request.UserOnlineSceneRequest
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.bean.response.LoverInfoResponse
import com.privimex.beloved.bean.response.SingleUserResponse
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import app.extensions.getBooleanValue
import app.extensions.getStringValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.network.RetrofitProvider
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import profile.UserBackgroundBean
import notification.push.PushTokenManager
import app.report.DeviceIdsReporter
import app.report.ReportScheduler
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.rx.SingleSubscribeOnIoTransformer
import app.schedulers.ResultTransformer
import app.state.GlobalState
import app.util.GsonHolder
import app.util.UiMessages.showToastResId

/**
 * User service
 */
object UserService {

    /**
     * Kotlin lazy is synchronized by default, so the UserApi proxy is created once, from
     * RetrofitProvider's primary Retrofit, on the first getService call.
     */
    private val serviceLazy = lazy { createService() }

    private fun createService(): UserApi = RetrofitProvider.primaryRetrofit().create(UserApi::class.java)

    fun getService(): UserApi = serviceLazy.value

    /**
     * The nickname is written to UserPreferencesStore only in the success handler, after the
     * server accepts it, so a failed request leaves the local value unchanged; withToast false
     * suppresses both the success and the failure toast.
     */
    fun updateNickname(nickname: String, withToast: Boolean = true): Single<EmptyResponse> = getService().updateSingleUser(UpdateSingleUserInfoRequest.newNicknameRequest(nickname))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .doOnSuccess(NicknameUpdateSuccessHandler(withToast, nickname))
            .doOnError(NicknameUpdateErrorHandler(withToast))

    /**
     * Only success is handled here: the local push setting changes after the server accepts it,
     * and an error reaches the subscriber with no toast.
     */
    fun updatePushNotification(enable: Boolean): Single<EmptyResponse> = getService().updateSingleUser(UpdateSingleUserInfoRequest.newPushNotificationRequest(enable))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .doOnSuccess(PushNotificationSuccessHandler(enable))

    /**
     * The code is sent as a single-entry map under the key bind_code.
     */
    fun bindPartner(partnerBindCode: String): Single<EmptyResponse> = getService().bindSingleUser(mapOf("bind_code" to partnerBindCode))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    fun deleteAccount(): Single<EmptyResponse> = getService().delete()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun fetchBindCode(): Single<BindCodeResponse> = getService().getBindCode()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    /**
     * onErrorResumeNext comes after map, so a failure from the request, from ResultTransformer or
     * from the mapping resolves to an empty string instead of an error; for example, a network
     * error yields Single.just(""), and callers must treat "" as having no token.
     */
    fun fetchImToken(forceUpdate: Boolean): Single<String> = getService().getImToken(IMTokenRequest(forceUpdate))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .map(TokenMapper)
            .onErrorResumeNext(EmptyTokenOnError)

    fun fetchLoverInfo(): Single<LoverInfoResponse> = getService().getLoverInfo()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun fetchSingleUser(): Single<SingleUserResponse> = getService().getSingleUser()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .doOnSuccess(SingleUserSaver)

    /**
     * Preferences are saved only when the response has a non-null singleUser; a null user leaves
     * the stored preferences as they were.
     */
    object SingleUserSaver : Consumer<SingleUserResponse> {
        override fun accept(it: SingleUserResponse) {
            it.singleUser?.let { user ->
                UserPreferencesStore.setMePreferences(user.buildPreferences())
            }
        }
    }

    fun fetchUserInfo(): Single<UserBackgroundBean> = getService().getBackground()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())
            .doOnSuccess(UserInfoSaver)

    object UserInfoSaver : Consumer<UserBackgroundBean> {
        override fun accept(bean: UserBackgroundBean) {
            // runCatching turns a Gson failure into an empty string, which fails the non-blank
            // check below, so nothing is saved.
            val newJson = runCatching { GsonHolder.gson.toJson(bean) }.getOrDefault("")
            // A null backgroundUrl becomes "", so a bean without one is never saved.
            val oldJson = bean.backgroundUrl ?: ""
            if (newJson.isNotBlank() && oldJson.isNotBlank() && newJson != oldJson) {
                val json = runCatching { GsonHolder.gson.toJson(bean) }.getOrNull()
                if (json != null) {
                    UserDataStore.saveProfileUserBackground(json)
                }
            }
        }
    }

    fun fetchSpecialDay(): Single<SpecialDayBean> = getService().getSpecialDays()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun fetchVipInfo(): Single<VipInfo> = getService().getVipInfo()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    /**
     * ErrorHandlerTransformer is applied before map, so errors never reach AvailabilityMapper;
     * only a successful response map is turned into a Boolean.
     */
    fun checkEmailAvailable(email: String): Single<Boolean> = getService().checkEmailRegistration(email)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())
            .map(AvailabilityMapper)

    /**
     * Changes the caller's LoginRequest in place: when deviceInfo is present, each of the four ids
     * is copied in, with null ids replaced by ""; when deviceInfo is null, the request keeps the
     * ids it already had.
     */
    fun login(request: LoginRequest, deviceInfo: DeviceIdsRequest?): Single<LoginResponse> {
        if (deviceInfo != null) {
            request.googleAdId = deviceInfo.googleAdId ?: ""
            request.adjustAdId = deviceInfo.adjustAdId ?: ""
            request.androidId = deviceInfo.androidId ?: ""
            request.fireAdId = deviceInfo.fireAdId ?: ""
        }
        return getService().login(request)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())
            .doOnSuccess(LoginSuccessHandler)
    }

    fun loginWithEmail(
        email: String,
        password: String,
        deviceInfo: DeviceIdsRequest?
    ): Single<LoginResponse> = login(LoginRequest.newEmailLoginRequest(email, password), deviceInfo)

    fun loginWithGoogle(
        identityToken: String,
        deviceInfo: DeviceIdsRequest?
    ): Single<LoginResponse> = login(LoginRequest.newGoogleLoginRequest(identityToken), deviceInfo)

    /**
     * Unlike the email and Google entry points, the device ids come from
     * GlobalState.deviceIdsRequest, not from the caller.
     */
    fun loginWithRefreshToken(refreshToken: String): Single<LoginResponse> = login(LoginRequest.newRefreshTokenLoginRequest(refreshToken), GlobalState.deviceIdsRequest)

    object AvailabilityMapper : Function<Map<String, Any>, Boolean> {
        override fun apply(it: Map<String, Any>): Boolean {
            // true is passed as the fallback for the available key, so a response without that
            // flag reports the email as available.
            return it.getBooleanValue("available", true)
        }
    }

    object LoginSuccessHandler : Consumer<LoginResponse> {
        override fun accept(it: LoginResponse) {
            // The access token, refresh token and user preferences are stored before the device-id
            // report, the push-token upload and the scheduled report are started, so those steps
            // start with the login state already saved.
            UserPreferencesStore.setAccessToken(it.singleUser.buildPreferences(), it.accessToken, it.refreshToken)
            DeviceIdsReporter.reportInBackground()
            PushTokenManager.uploadStoredToken()
            ReportScheduler.sendReport(2)
        }
    }

    fun logout(): Single<EmptyResponse> = getService().logout()
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    /**
     * No ObserveOnMainTransformer is composed here, so the result is not moved to the main thread.
     */
    fun reportDeviceIds(request: DeviceIdsRequest): Single<EmptyResponse> = getService().aggregateDevices(request)
            .compose(ResultTransformer())
            .compose(SingleSubscribeOnIoTransformer())

    fun updatePushToken(pushToken: String): Single<EmptyResponse> = getService().registerDevice(DeviceInfoRequest(
            pushToken = pushToken
        ))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    fun updateSettings(request: QuestionnaireRecordBean): Single<EmptyResponse> = getService().recordQuestionnaire(request)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    fun updateUserInfo(request: UserBackgroundBean): Single<EmptyResponse> = getService().updateBackground(request)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    fun reportOnlineScene(sceneCode: Int): Single<EmptyResponse> = getService().updateOnlineTime(UserOnlineSceneRequest(sceneCode))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    /**
     * Sends the avatar URL together with the Size's width and height; the URL is stored locally
     * only after the server accepts it, and withToast controls both toasts.
     */
    fun updateAvatar(avatarUrl: String, avatarSize: Size, withToast: Boolean = true): Single<EmptyResponse> = getService().updateSingleUser(
            UpdateSingleUserInfoRequest.newAvatarRequest(
                avatarUrl,
                avatarSize.width,
                avatarSize.height
            )
        )
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .doOnSuccess(AvatarUpdateSuccessHandler(withToast, avatarUrl))
            .doOnError(AvatarUpdateErrorHandler(withToast))

    /**
     * withToast controls only the success toast, because GenderUpdateErrorHandler shows the
     * failure toast on every error.
     */
    fun updateGender(gender: Int, withToast: Boolean): Single<EmptyResponse> = getService().updateSingleUser(UpdateSingleUserInfoRequest.newGenderRequest(gender))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .doOnSuccess(GenderUpdateSuccessHandler(withToast, gender))
            .doOnError(GenderUpdateErrorHandler)

    object TokenMapper : Function<Map<String, Any>, String> {
        override fun apply(it: Map<String, Any>): String {
            return it.getStringValue("token", "")
        }
    }

    /**
     * Replaces any error with a Single of the empty string, so the Single from fetchImToken never
     * ends in an error.
     */
    object EmptyTokenOnError : Function<Throwable, SingleSource<out String>> {
        override fun apply(it: Throwable): SingleSource<out String> = Single.just("")
    }

    class NicknameUpdateSuccessHandler(
        private val withToast: Boolean,
        private val nickname: String
    ) :
            Consumer<EmptyResponse> {
        override fun accept(it: EmptyResponse) {
            if (withToast) showToastResId(R.string.save_success_tip)
            UserPreferencesStore.setNickname(nickname)
        }
    }

    class NicknameUpdateErrorHandler(private val withToast: Boolean) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            if (withToast) showToastResId(R.string.save_fail_tip)
        }
    }

    class PushNotificationSuccessHandler(private val enable: Boolean) :
            Consumer<EmptyResponse> {
        override fun accept(it: EmptyResponse) {
            UserPreferencesStore.setPushNotification(enable)
        }
    }

    class AvatarUpdateSuccessHandler(
        private val withToast: Boolean,
        private val avatarUrl: String
    ) : Consumer<EmptyResponse> {
        override fun accept(it: EmptyResponse) {
            if (withToast) showToastResId(R.string.save_success_tip)
            UserPreferencesStore.setAvatar(avatarUrl)
        }
    }

    class AvatarUpdateErrorHandler(private val withToast: Boolean) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            if (withToast) showToastResId(R.string.save_fail_tip)
        }
    }

    class GenderUpdateSuccessHandler(private val withToast: Boolean, private val gender: Int) :
            Consumer<EmptyResponse> {
        override fun accept(it: EmptyResponse) {
            if (withToast) showToastResId(R.string.save_success_tip)
            UserPreferencesStore.setGender(gender)
        }
    }

    object GenderUpdateErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            showToastResId(R.string.save_fail_tip)
        }
    }

}
