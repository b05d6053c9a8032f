/*
 * Drives partner binding: it fetches the user's own bind code, submits a partner's code, loads
 * skip-bind settings and pulls lover and VIP data into local preferences, reporting most outcomes
 * through a dedicated LiveData field. From construction until onCleared the instance stays
 * registered as a ChatManager message listener, so an incoming system message with action
 * "bind_notify" raises bindNotified. Network calls are RxJava Singles whose callbacks write
 * LiveData; where a field holds a Result, success and failure both travel through that one field.
 */
package com.privimex.beloved.feature.login.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.DispatchRepository
import app.api.UserService
import app.chat.ChatManager
import app.extensions.attachOnSubscribe
import io.reactivex.rxjava3.core.Single
import app.preferences.UserPreferencesStore
import app.report.ReportScheduler
import app.rx.IgnoreErrorSingleObserver
import app.util.GsonHolder
import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.bean.buildPreferences
import com.privimex.beloved.bean.content.SkipBindContent
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.LoverInfoResponse
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.chat.message.SystemMessage
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

class BindViewModelOld() : BaseViewModel() {
    /** 绑定步骤，4:绑定完成  */
    var bindStep: Int = 0
    val bindCode = MutableLiveData<String>()
    val bindResult = MutableLiveData<Result<Unit>>()
    val bindNotified = MutableLiveData<Boolean>() // 收到融云绑定通知消息
    val vipUpdated = MutableLiveData<Boolean>() // loadLoverAndVip(false) 完成（成功/失败）
    val loverLoaded = MutableLiveData<Boolean>() // loadLoverAndVip(true) 完成（成功/失败）
    val singleUserResult = MutableLiveData<Result<SingleUser>>()
    val skipBindResult = MutableLiveData<Result<SkipBindContent?>>()  // 跳过绑定配置数据结果

    /**
     * The anonymous listener holds a reference to this view model, which is why onCleared must
     * unregister it; otherwise ChatManager would keep the cleared instance alive.
     */
    private val receiveListener: OnReceiveMessageWrapperListener =
        object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                val content = message?.getContent()
                // Only SystemMessage content with the exact action string is acted on; a null
                // message or any other content type falls through silently.
                if (content is SystemMessage) {
                    if ("bind_notify" == content.action) {
                        postBindNotified() // 收到了绑定通知系统消息
                    }
                }
            }
        }

    /**
     * Registration happens at construction, so a bind notification can arrive before any method is
     * called.
     */
    init {
        ChatManager.addOnReceiveMessageWrapperListener(receiveListener)
        // Runs once per view model instance, at creation.
        ReportScheduler.sendReport(3)
    }

    private fun postBindNotified() {
        // postValue is used because LiveData allows setting value only on the main thread, and
        // this runs from a message listener callback.
        bindNotified.postValue(true)
    }

    /**
     * Observers of bindResult get Result.success(Unit) on success or the thrown exception wrapped
     * in Result.failure.
     */
    fun bindPartner(partnerBindCode: String) {
        UserService.bindPartner(partnerBindCode)
            .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                override fun onSuccess(response: EmptyResponse) {
                    super.onSuccess(response)
                    bindResult.value = Result.success(Unit)
                }
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    bindResult.value = Result.failure(exception)
                }
            })
    }

    fun refreshUserInfo() {
        ChatManager.refreshToken()
    }

    fun fetchBindCode() {
        UserService.fetchBindCode()
            .subscribe(object : IgnoreErrorSingleObserver<BindCodeResponse>() {
                override fun onSuccess(response: BindCodeResponse) {
                    super.onSuccess(response)
                    // A null bind code is stored as an empty string, so observers never see null;
                    // bindCode is written only from onSuccess here.
                    bindCode.value = response.bindCode ?: ""
                }
            })
    }

    /**
     * Only the first item of the returned list is used; its content field is a JSON string parsed
     * with the shared Gson instance.
     */
    @SuppressLint("CheckResult")
    fun loadSkipBind() {
        DispatchRepository
            .getSkipBindContents()
            .attachOnSubscribe(disposables)
            .subscribe(
                { list ->
                    val skipBindContent = if (list.isNotEmpty()) {
                        // runCatching turns a JSON parse error into null instead of a failure
                        // result.
                        runCatching {
                            // Blank content is skipped: for a list whose first item has content "
                            // ", takeIf yields null and the result is Result.success(null).
                            list[0].content?.takeIf { it.isNotBlank() }
                                ?.let { GsonHolder.gson.fromJson(it, SkipBindContent::class.java) }
                        }.getOrNull()
                    } else null
                    // Missing, blank or unparsable config still counts as success with null;
                    // Result.failure is reserved for the fetch itself failing.
                    skipBindResult.value = Result.success(skipBindContent)
                },
                { throwable ->
                    skipBindResult.value = Result.failure(throwable)
                }
            )
    }

    /**
     * loadLover chooses only which LiveData flag reports completion; both modes fetch and store
     * the same data.
     */
    fun loadLoverAndVip(loadLover: Boolean) {
        val l = UserService.fetchLoverInfo() // 获取lover信息
            .map { Result.success(it) } // 封装成功消息
            .onErrorResumeNext { Single.just(Result.failure<LoverInfoResponse>(it)) } // 错误消息也转化为失败的结果

        val v = UserService.fetchVipInfo() // 获取vip信息
            .onErrorResumeNext { Single.just(VipInfo.newDefaultInstance()) } // 错误消息转化为一个默认VipInfo对象
        // 将两个接口聚合处理
        Single.zip(l, v) { lover, vip -> lover to vip }
            .subscribe(object : IgnoreErrorSingleObserver<Pair<Result<LoverInfoResponse>, VipInfo>>() {
                override fun onSuccess(response: Pair<Result<LoverInfoResponse>, VipInfo>) {
                    super.onSuccess(response)
                    val vip = response.second
                    // 如果恋人信息没有返回， 不覆盖本地偏好信息
                    response.first.onSuccess { data ->
                        data.lover
                            ?.let { (user, partner, subscriptionStartedAt) ->
                                val prefer = user.buildPreferences()
                                val partnerPrefer = partner.buildPreferences()
                                // Missing subscription start time is stored as 0, and missing VIP
                                // fields as false.
                                val startedTime = subscriptionStartedAt ?: 0
                                val isVip = (vip.isVip ?: false)
                                val hasSubHis = vip.hasSubscriptionHistory ?: false
                                // 保存情侣信息和VIP信息
                                UserPreferencesStore.saveAllPreferences(
                                    prefer, partnerPrefer, startedTime, isVip, hasSubHis
                                )
                            }
                    }
                    // Because both sources recover from their own errors, a failed lover or VIP
                    // request still ends here and the flag is set to true.
                    if (loadLover) {
                        loverLoaded.value = true
                    } else {
                        vipUpdated.value = true
                    }
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    if (loadLover) {
                        loverLoaded.value = false
                    } else {
                        vipUpdated.value = false
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Balances the registration made in init.
        ChatManager.removeOnReceiveMessageWrapperListener(receiveListener)
    }

    /**
     * Computed on each read from bindStep rather than stored.
     */
    val isBindComplete: Boolean
        get() = bindStep == 4
}
