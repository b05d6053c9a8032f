/*
 * Builds the Today screen by zipping ten Rx Single requests into one TodayTotalDataResultWrapper,
 * passing it through the use case's fetchTodayTotalData and publishing the outcome to
 * todayTotalData. Explore content is published separately to exploreContent unless the call came
 * from reloadToday. Which requests run depends on GlobalState.isSubscribed: subscribers skip
 * explore content and fetch a bind code, and others do the reverse. The first successful load also
 * stores a welcome show date in UserDataStore.
 */
package com.privimex.beloved.feature.today.model

import androidx.lifecycle.MutableLiveData
import app.api.ChallengeRepository
import app.feed.section.TodayTotalData
import app.feed.section.TodayTotalDataResultWrapper
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi
import app.rx.IgnoreErrorSingleObserver
import app.rx.ResultTransformer
import app.state.GlobalState
import app.today.TodayContentUseCase
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import di.module.ServiceModule
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import today.repository.TodayDataRepository

class TodayViewModel(
    private val useCase: TodayContentUseCase = TodayContentUseCase(
        TodayDataRepository(
            ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
            DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
            SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
            AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
            ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
        )
    ),
) : BaseViewModel() {

    val todayTotalData = MutableLiveData<Result<TodayTotalData>>()

    private val exploreContentData = MutableLiveData<ExploreContentListResponse>()
    /**
     * Exposes the same MutableLiveData object, so callers can also write to it.
     */
    val exploreContent = exploreContentData

    /**
     * 加载Today全部数据.
     */
    fun loadToday(isJustLoginSuccess: Boolean) {
        // Full load, where explore content is published along with the rest.
        loadTodayData(isJustLoginSuccess, false)
    }

    fun reloadToday() {
        val isVip = UserPreferencesStore.isVip()
        // The VIP flag is passed in the login-flag slot, and explore content is skipped so
        // exploreContent keeps its last value.
        loadTodayData(isVip, true)
    }

    private fun loadTodayData(isJustLoginSuccess: Boolean, skipExplore: Boolean) {
        requestTodayData(isJustLoginSuccess, skipExplore)
    }

    private fun requestTodayData(
        isJustLoginSuccess: Boolean,
        skipExplore: Boolean,
    ) {

        // These fill indices 0 to 2 of the zip, and they are the only tasks passed through
        // ResultTransformer.
        val cardTask = ChallengeRepository.getInteractiveCards().compose(ResultTransformer())
        val cardTertiaryTask =
            ChallengeRepository.getInteractiveCardsTertiary().compose(ResultTransformer())
        val cardSecondaryTask =
            ChallengeRepository.getInteractiveCardsSecondary().compose(ResultTransformer())

        // Today WelcomeContent Card
        val todayWelcomeContentTask = useCase.fetchWelcomeContent()

        // Today FreeContent Card
        val todayFreeContentTask = useCase.fetchTodayFreeContent().doOnSuccess {
            // Runs when this source succeeds, before the zip combines anything; a failed Result
            // stores null.
            GlobalState.todayFreeContent = it.getOrNull()
        }

        // Today HotTopics Card
        val todayHotTopicsTask = useCase.fetchHotTopics()

        // Today Explore Card
        val exploreTask = if (GlobalState.isSubscribed()) {
            // A success(null) placeholder keeps slot 6 filled, since zipArray needs every source
            // to emit.
            Single.just(Result.success(null))
        } else {
            // 推荐内容卡片
            useCase.fetchExploreContent()
        }

        // Today Special Day Card
        val todaySpecialDayTask = useCase.fetchSpecialDay()

        // Today PremiumContent Card
        val todayPremiumContentTask = useCase.fetchTodayPremiumContent()

        // Only subscribers request a bind code; others get the same placeholder in slot 9.
        val bindCodeTask = if (GlobalState.isSubscribed()) {
            useCase.fetchBindCode()
        } else {
            Single.just(Result.success(null))
        }

        // Source order must match indices 0 to 9 in the zipper. Because of type erasure the as?
        // casts only check that an element is a Result, so reordering would put values into the
        // wrong fields without failing here. With ten sources the size check always passes. If any
        // source or fetchTodayTotalData fails, the whole chain goes to onError.
        Single.zipArray(
            {
                if (it.size >= 10) {
                    // Slot 8 holds the premium content result but fills freeContentResultV2.
                    TodayTotalDataResultWrapper(
                        waitingMeDataResult = it[0] as? Result<Nothing>,
                        waitingPartnerDataResult = it[1] as? Result<Nothing>,
                        waitingMeSeeDataResult = it[2] as? Result<Nothing>,
                        todayWelcomeContent = it[3] as? Result<TodayWelcomeContent>,
                        freeContentResult = it[4] as? Result<TodayFreeContent>,
                        todayHotTopicsContent = it[5] as? Result<TodayHotTopicsContent>,
                        exploreContentListResponse = it[6] as? Result<ExploreContentListResponse>,
                        specialDayBean = it[7] as? Result<SpecialDayBean>,
                        freeContentResultV2 = it[8] as? Result<TodayFreeContent>,
                        bindCodeResult = it[9] as? Result<Nothing>
                    )
                } else TodayTotalDataResultWrapper()
            },
            cardTask,
            cardTertiaryTask,
            cardSecondaryTask,
            todayWelcomeContentTask,
            todayFreeContentTask,
            todayHotTopicsTask,
            exploreTask,
            todaySpecialDayTask,
            todayPremiumContentTask,
            bindCodeTask
        )
            .flatMap { useCase.fetchTodayTotalData(it) }
            .subscribe(object :
                IgnoreErrorSingleObserver<TodayTotalDataResultWrapper>() {
                override fun onSuccess(t: TodayTotalDataResultWrapper) {
                    super.onSuccess(t)
                    // 欢迎提示时间，首次为空时设为一天后
                    var todayWelcomeShowDate = UserDataStore.instance.todayWelcomeShowDate
                    // Zero means no date has been stored yet, so it is set to 24 hours after now.
                    // For example, a load at time T ms saves T + 86,400,000, and later loads leave
                    // it unchanged.
                    if (todayWelcomeShowDate == 0L) {
                        val calendar = Calendar.getInstance()
                        // 设置初始时间为当前时间
                        calendar.timeInMillis = System.currentTimeMillis();
                        // 在当前时间基础上加上一天
                        calendar.add(Calendar.HOUR_OF_DAY, 24)
                        todayWelcomeShowDate = calendar.timeInMillis
                        UserDataStore.instance.saveTodayWelcomeShowDate(todayWelcomeShowDate)
                    }
                    // Today Explore
                    if (!skipExplore) {
                        // Subscribers get null here, because their explore slot was the
                        // success(null) placeholder.
                        exploreContentData.value = t.exploreContentListResponse?.getOrNull()
                    }
                    val todayTotalDataResult = Result.success(t.toTodayTotalData())
                    todayTotalData.value = todayTotalDataResult
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors are published as a failed Result so observers of todayTotalData see
                    // them too.
                    todayTotalData.value = Result.failure(e)
                }
            })
    }
}
