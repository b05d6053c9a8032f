/*
 * Exposes content and account reads as RxJava Singles. Each method forwards its arguments
 * unchanged to one remote source and returns that source's Single. Account calls go to userSource.
 * Explore lists go to dataSource, while hot topics, recommendations and welcome pages go to
 * service, though both are ContentRemoteDataSource instances. No state is kept between calls, so
 * they may be made in any order.
 */
package today.repository

import app.repository.BaseRepository
import io.reactivex.rxjava3.core.Single
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayRecommendContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.feature.profile.bean.SpecialDayBean

/**
 * Methods hand back the Single without running it, so the caller chooses when to execute it and
 * handles its errors.
 */
class TodayDataRepository(
    private val service: ContentRemoteDataSource,
    private val dispatchSource: DispatchRemoteDataSource,
    private val paymentSource: SubscriptionApi,
    private val userSource: AccountApi,
    private val dataSource: ContentRemoteDataSource,
) : BaseRepository() {

    fun getBindCode(): Single<BindCodeResponse> {
        return userSource.getBindCode()
    }

    /**
     * Each filter is nullable and is passed through as given, so how a null categoryId, tag or
     * guidePage is treated is up to dataSource.
     */
    fun getExploreContentList(
        categoryId: Int?,
        tag: Int?,
        guidePage: Int?
    ): Single<ExploreContentListResponse> {
        return dataSource.getExploreContentByCategory(categoryId, tag, guidePage)
    }

    fun getTodayHotTopics(): Single<TodayHotTopicsContent> {
        return service.getTodayHotTopics()
    }

    /**
     * The five tags are positional: personaTag1 goes first, and any null is forwarded unchanged.
     */
    fun getTodayRecommend(
        personaTag1: Int?,
        personaTag2: Int?,
        personaTag3: Int?,
        personaTag4: Int?,
        personaTag5: Int?
    ): Single<TodayRecommendContent> {
        return service.getTodayRecommend(personaTag1, personaTag2, personaTag3, personaTag4, personaTag5)
    }

    /**
     * page and pageSize are passed untouched, with no range check here.
     */
    fun getTodayWelcome(page: Int, pageSize: Int): Single<TodayWelcomeContent> {
        return service.getTodayWelcome(page, pageSize)
    }

    fun getSpecialDay(): Single<SpecialDayBean> {
        return userSource.getSpecialDays()
    }
}
