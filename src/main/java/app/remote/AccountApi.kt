/*
 * Adapts each UserApi call into a Single for callers to subscribe to, packing parameters into
 * request beans where needed. Each call composes the service's Single through ResultTransformer
 * first, then a scheduling transformer, and for some calls ErrorHandlerTransformer last. The only
 * shared state is the injected service, so the methods are independent and can be called in any
 * order. getUserProfile is the one call with a side effect: on success it may persist the profile
 * as JSON through UserDataStore. applyCustomize differs from the rest by composing
 * SingleSubscribeOnIoTransformer instead of ObserveOnMainTransformer.
 */
package app.remote

import app.api2.UserApi
import app.preferences.UserDataStore
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.rx.SingleSubscribeOnIoTransformer
import app.schedulers.ResultTransformer
import app.util.GsonHolder
import bean.QuestionnaireRecordBean
import com.privimex.beloved.bean.request.PushRequestData
import com.privimex.beloved.bean.request.PwdChangeRequest
import com.privimex.beloved.bean.request.PwdResetRequest
import com.privimex.beloved.bean.request.UpdateSingleUserInfoRequest
import com.privimex.beloved.bean.request.UserEmailRequest
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.bean.response.user.UserGuideBean
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import io.reactivex.rxjava3.core.Single
import profile.UserBackgroundBean

class AccountApi(private val service: UserApi) {

    /**
     * One of four calls here that also compose ErrorHandlerTransformer, applied after the
     * scheduling transformer so it wraps every stage upstream of it.
     */
    fun unbind(): Single<EmptyResponse> {
        return this.service.unbind()
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
            .compose(ErrorHandlerTransformer<EmptyResponse>())
    }

    fun logout(): Single<EmptyResponse> {
        return this.service.logout()
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    /**
     * All three values go to the server together in one PwdResetRequest; nothing is checked
     * locally, so empty strings are sent as they are.
     */
    fun resetPassword(userEmail: String, code: String, newPassword: String): Single<EmptyResponse> {
        return this.service.resetPassword(PwdResetRequest(userEmail, code, newPassword))
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    fun changePassword(currentPassword: String, newPassword: String): Single<EmptyResponse> {
        return this.service.changePassword(PwdChangeRequest(currentPassword, newPassword))
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    /**
     * Packs the address into a UserEmailRequest and sends it through the service's
     * resetPasswordByEmail endpoint.
     */
    fun bindEmail(email: String): Single<EmptyResponse> {
        return this.service.resetPasswordByEmail(UserEmailRequest(email))
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    fun updateSetting(request: QuestionnaireRecordBean): Single<EmptyResponse> {
        return this.service.recordQuestionnaire(request)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    /**
     * timeZone may be null and is handed unchanged to
     * UpdateSingleUserInfoRequest.newTimeZoneRequest, which builds the request body.
     */
    fun updateTimeZone(timeZone: String?): Single<EmptyResponse> {
        val request = UpdateSingleUserInfoRequest.newTimeZoneRequest(timeZone)
        return this.service.updateSingleUser(request)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    /**
     * The transformers are composed before doOnSuccess, so the save below only sees a bean that
     * has passed ResultTransformer, ObserveOnMainTransformer and ErrorHandlerTransformer.
     */
    fun getUserProfile(): Single<UserBackgroundBean> {
        return this.service.getBackground()
            .compose(ResultTransformer<UserBackgroundBean>())
            .compose(ObserveOnMainTransformer<UserBackgroundBean>())
            .compose(ErrorHandlerTransformer<UserBackgroundBean>())
            .doOnSuccess { bean: UserBackgroundBean ->
                // Saves the bean's JSON when it differs from the bean's raw JSON text
                val newResultText = runCatching { GsonHolder.gson.toJson(bean) }.getOrElse { "" }
                // A missing backgroundUrl becomes an empty string, which blocks the save below.
                val oldResultText = bean.backgroundUrl ?: ""
                // Both texts must be non-blank and unequal; for example, backgroundUrl "bg.png"
                // against JSON "{...}" triggers a save, while a null backgroundUrl or a failed
                // serialization skips it.
                if (!newResultText.isBlank() && !oldResultText.isBlank() && newResultText != oldResultText) {
                    // Serializes the bean a second time; if that throws, getOrNull yields null and
                    // nothing is stored.
                    val json = runCatching { GsonHolder.gson.toJson(bean) }.getOrNull()
                    if (json != null) {
                        UserDataStore.saveProfileUserBackground(json)
                    }
                }
            }
    }

    fun getSpecialDays(): Single<SpecialDayBean> {
        return this.service.getSpecialDays()
            .compose(ResultTransformer<SpecialDayBean>())
            .compose(ObserveOnMainTransformer<SpecialDayBean>())
            .compose(ErrorHandlerTransformer<SpecialDayBean>())
    }

    fun saveSpecialDay(request: SpecialDayItem): Single<EmptyResponse> {
        return this.service.updateSpecialDay(request)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
    }

    fun getBindCode(): Single<BindCodeResponse> {
        return this.service.getBindCode()
            .compose(ResultTransformer<BindCodeResponse>())
            .compose(ObserveOnMainTransformer<BindCodeResponse>())
    }

    fun getUserGuide(): Single<UserGuideBean> {
        return this.service.getNewUserGuide()
            .compose(ResultTransformer<UserGuideBean>())
            .compose(ObserveOnMainTransformer<UserGuideBean>())
            .compose(ErrorHandlerTransformer<UserGuideBean>())
    }

    fun updatePushSettings(pushRequestData: PushRequestData): Single<EmptyResponse> {
        return this.service.updatePushStatus(pushRequestData)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())

    }

    fun getVipInfo(): Single<VipInfo> {
        return this.service.getVipInfo()
            .compose(ResultTransformer<VipInfo>())
            .compose(ObserveOnMainTransformer<VipInfo>())
    }

    /**
     * This is the only method composed with SingleSubscribeOnIoTransformer and without
     * ObserveOnMainTransformer. type and customizeId are passed to removeFavorite in that order.
     */
    fun applyCustomize(type: Int, customizeId: String): Single<EmptyResponse> {
        return this.service.removeFavorite(type, customizeId)
            .compose(ResultTransformer<EmptyResponse>())
            .compose(SingleSubscribeOnIoTransformer())
    }
}
