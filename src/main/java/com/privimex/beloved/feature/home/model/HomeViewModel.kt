/*
 * Holds data Home and its tabs read: VIP info, a discount flag, special days, the partner chat's
 * unread count and a cached content preference. Each fetch method starts one request in
 * viewModelScope and writes its LiveData on the main thread, while the unread count comes through
 * a ChatManager callback and is posted. Every remote source is built from ServiceModule by default
 * and can be replaced through the constructor.
 */
package com.privimex.beloved.feature.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatManager
import app.coroutines.await.awaitSingle
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi
import app.today.TodayRecommendPreferenceUiState
import app.today.TodayRecommendPreferenceUseCase
import com.privimex.beloved.bean.content.OnlineUserQuestionnaireContent
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.bean.response.hasDiscount
import com.privimex.beloved.bean.response.hasTriedOrDefault
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import di.module.ServiceModule
import feature.home.repository.HomeRepository
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import today.repository.TodayRecommendRepository

/**
 * State that Home's tabs share: VIP info, the discount offer, special days, the partner chat's
 * unread count and the content preference.
 */
class HomeViewModel(
    private val userService: AccountApi = AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
    private val dataSource: ContentRemoteDataSource =
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    private val dispatchRemoteDataSource: DispatchRemoteDataSource =
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
    private val repository: HomeRepository = HomeRepository(
        SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
        userService, dataSource, dispatchRemoteDataSource
    ),
    private val preferenceUseCase: TodayRecommendPreferenceUseCase =
        TodayRecommendPreferenceUseCase(TodayRecommendRepository(dispatchRemoteDataSource, dataSource)),
) : BaseViewModel() {

    /**
     * Keeps its last value when a fetch fails.
     */
    val vipInfoLive: MutableLiveData<VipInfo?> = MutableLiveData()

    /** True while the products offer a discount that the user has not tried yet. */
    val discountAvailableState: MutableLiveData<Boolean?> = MutableLiveData()

    val specialDays: MutableLiveData<Result<SpecialDayBean?>> = MutableLiveData()

    /**
     * Starts at 0, so the Discuss badge stays hidden until a count arrives.
     */
    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)

    /** True until Home has been shown once for this user: the first visit counts as new. */
    val isPolicyAccepted: Boolean = !UserDataStore.isHomeShowed

    /** The online-user survey that the Today popup shows; null shows nothing. */
    var questionnaire: OnlineUserQuestionnaireContent? = null

    /**
     * Not LiveData; read only on demand through getContentPreference.
     */
    private var contentPreference: TodayRecommendPreferenceUiState? = null

    /**
     * Read at once, without fetching: null until a fetch has set it.
     */
    fun currentVipInfo(): VipInfo? = vipInfoLive.value

    fun fetchVipInfo() {
        viewModelScope.launch {
            // runCatching drops any request error, so a failed fetch posts nothing.
            runCatching { userService.getVipInfo().awaitSingle() }
                .onSuccess { vipInfoLive.value = it }
        }
    }

    fun fetchSubscriptionProducts() {
        viewModelScope.launch {
            repository.getProductList().onSuccess {
                // Example: a discount offered and not tried gives true; one already tried gives
                // false; a failed request leaves the old value.
                discountAvailableState.value = hasDiscount(it) && !hasTriedOrDefault(it)
            }
        }
    }

    fun fetchSpecialDays() {
        viewModelScope.launch {
            // Posts on failure too: observers get a Result holding the bean or the error.
            specialDays.value = runCatching { userService.getSpecialDays().awaitSingle() }
        }
    }

    fun refreshUnreadCount() {
        val partnerId = UserPreferencesStore.getPartnerId()
        // Unpaired users get 0 at once through setValue, so this must be called on the main
        // thread.
        if (partnerId <= 0) {
            unreadCount.value = 0
            return
        }
        // postValue lets the count arrive from whatever thread the callback uses.
        ChatManager.getUnreadCount(Conversation.ConversationType.PRIVATE, partnerId.toString()) { count ->
            unreadCount.postValue(count)
        }
    }

    fun fetchContentPreference() {
        viewModelScope.launch {
            // Until this completes, getContentPreference returns the previous value or null.
            contentPreference = preferenceUseCase.getContentPreference()
        }
    }

    fun getContentPreference(): TodayRecommendPreferenceUiState? = contentPreference
}
