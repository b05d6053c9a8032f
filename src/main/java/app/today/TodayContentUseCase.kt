/*
 * Builds the Today screen's data by turning repository calls into Single streams wrapped in Result
 * through ResultTransformer. fetchTodayTotalData is the stateful path. It reads the rank saved by
 * the previous run from UserDataStore, may bump it, and sends it to the recommend request. It then
 * saves the ranks from the new response and stores the result in the caller's
 * TodayTotalDataResultWrapper. Each rank sent depends on what the previous successful call saved
 * through saveRecommendContent.
 */
package app.today

import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayRecommendContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import app.feed.section.TodayTotalDataResultWrapper
import app.feed.section.TodayContentRank
import app.rx.ResultTransformer
import app.billing.ConfigRepository
import app.api.ChallengeRepository
import app.preferences.UserDataStore
import app.extensions.GsonExtensions
import app.util.GsonHolder
import app.util.TimeFormats
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import today.repository.TodayDataRepository

class TodayContentUseCase(private val repository: TodayDataRepository) {
    fun fetchBindCode(): Single<Result<BindCodeResponse>> {
        return repository.getBindCode().compose(ResultTransformer())
    }

    fun fetchExploreContent(): Single<Result<ExploreContentListResponse>> {
        // Asks for the first page with up to 200 items, so a single call is expected to cover the
        // whole list.
        return repository.getExploreContentList(null, 1, 200).compose(ResultTransformer())
    }

    /**
     * 拉取今日推荐内容，并把结果写入 [todayTotalDataResultWrapper]。
     *
     * @param todayContentRank 未使用本地保存的排名时传给推荐接口的排名
     * @param skipSavedRank 为 true 时不读取本地保存的排名
     */
    fun fetchTodayTotalData(
        todayTotalDataResultWrapper: TodayTotalDataResultWrapper,
        todayContentRank: TodayContentRank? = null,
        skipSavedRank: Boolean = false
    ): Single<TodayTotalDataResultWrapper> {
        var contentRank: TodayContentRank? = todayContentRank
        if (!skipSavedRank) {
            val lastDayRankStr = UserDataStore.todayContentRank
            var lastDayRank: TodayContentRank? = null
            // A blank or missing saved value, or JSON that fails to parse, leaves lastDayRank
            // null, so the caller's rank is used unchanged.
            if (!lastDayRankStr.isNullOrBlank()) {
                lastDayRank = runCatching {
                    GsonHolder.gson.fromJson<TodayContentRank>(
                        lastDayRankStr,
                        TodayContentRank::class.java
                    )
                }.getOrNull()
            }
            lastDayRank?.let {
                // 本地排名没有时间或为今天保存时，各排名加 1
                if (it.refreshTimeStamp == null || TimeFormats.isToday(it.refreshTimeStamp!!)) {
                    // Example: a saved conversationRank of 3 stamped today is sent as 4, while one
                    // stamped on an earlier day is sent as 3; a null rank stays null.
                    it.conversationRank = it.conversationRank?.plus(1)
                    it.challengeRank = it.challengeRank?.plus(1)
                    it.gameRank = it.gameRank?.plus(1)
                    it.quizRank = it.quizRank?.plus(1)
                    it.exerciseRank = it.exerciseRank?.plus(1)
                }
                // Even a rank that was not bumped still overrides todayContentRank, so the
                // parameter only takes effect when skipSavedRank is true or nothing usable is
                // saved.
                contentRank = it
            }
        }
        val recommend = repository.getTodayRecommend(
            contentRank?.conversationRank,
            contentRank?.challengeRank,
            contentRank?.gameRank,
            contentRank?.quizRank,
            contentRank?.exerciseRank
        )
        // doOnSuccess runs before flatMap, so the new ranks are written to storage before the
        // wrapper is emitted. A failed Result gives null from getOrNull, so nothing is saved and
        // the old rank stays for the next call.
        return recommend.compose(ResultTransformer())
            .doOnSuccess(Consumer { result ->
                @Suppress("UNCHECKED_CAST")
                saveRecommendContent((result as Result<TodayRecommendContent>).getOrNull())
            })
            .flatMap(TotalDataResultMapper(todayTotalDataResultWrapper))
    }


    fun fetchTodayFreeContent(): Single<Result<TodayFreeContent>> {
        return ChallengeRepository.getTodayFreeContent().compose(ResultTransformer())
    }


    /**
     * Like fetchTodayFreeContent this yields TodayFreeContent, but its data comes from
     * getTodayFreeList.
     */
    fun fetchTodayPremiumContent(): Single<Result<TodayFreeContent>> {
        return ChallengeRepository.getTodayFreeList().compose(ResultTransformer())
    }

    fun fetchHotTopics(): Single<Result<TodayHotTopicsContent>> {
        return repository.getTodayHotTopics().compose(ResultTransformer())
    }

    fun fetchWelcomeContent(): Single<Result<TodayWelcomeContent>> {
        // The conversation and game ids are read from config on every call, through the OrDefault
        // accessors.
        val todayWelcomeId = ConfigRepository.getTodayWelcomeId()
        val conversationId = todayWelcomeId.getConversationIdOrDefault()
        val gameId = todayWelcomeId.getGameIdOrDefault()
        return repository.getTodayWelcome(
            conversationId, gameId
        ).compose(ResultTransformer())
    }

    fun fetchSpecialDay(): Single<Result<SpecialDayBean>> {
        return repository.getSpecialDay().compose(ResultTransformer())
    }


    /**
     * Stores the current time with each section's rank, so the next fetchTodayTotalData can tell
     * whether the saved rank is from today. Any failure while building or saving is swallowed by
     * runCatching, which leaves the previous saved value in place.
     */
    fun saveRecommendContent(recommendContent: TodayRecommendContent?) {
        if (recommendContent != null) {
            runCatching {
                val rankResult = TodayContentRank(
                    System.currentTimeMillis(),
                    recommendContent.conversation?.rank,
                    recommendContent.challenge?.rank,
                    recommendContent.game?.rank,
                    recommendContent.quiz?.rank,
                ).apply { exerciseRank = recommendContent.exercise?.rank }
                UserDataStore.saveTodayContentRank(
                    GsonExtensions.toJson2(rankResult)
                )
            }
        }
    }

    /**
     * Writes into the wrapper instance passed to fetchTodayTotalData and emits that same object,
     * so anyone holding it sees recommendContentResult change.
     */
    private class TotalDataResultMapper(
        private val todayTotalDataResultWrapper: TodayTotalDataResultWrapper
    ) : Function<Result<TodayRecommendContent>, SingleSource<out TodayTotalDataResultWrapper>> {
        fun emitResult(result: Result<TodayRecommendContent>): SingleSource<out TodayTotalDataResultWrapper> {
            // A failed Result is stored as well, so the wrapper records failures as well as
            // content.
            todayTotalDataResultWrapper.recommendContentResult = result

            return Single.just(todayTotalDataResultWrapper)
        }

        override fun apply(t: Result<TodayRecommendContent>): SingleSource<out TodayTotalDataResultWrapper> {
            return emitResult(t)
        }
    }
}
