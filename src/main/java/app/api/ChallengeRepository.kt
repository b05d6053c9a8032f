/*
 * Exposes the challenge, questionnaire, tag, daily free content and interactive card network calls
 * as RxJava Singles, all served by one shared ContentApi. Each public method calls one endpoint on
 * that api. It then composes ResultTransformer, ObserveOnMainTransformer and
 * ErrorHandlerTransformer in that order, so every call gets the same post-processing. The
 * ContentApi is built from RetrofitProvider.primaryRetrofit() through createChallengeApi, and only
 * when some method first needs it.
 */
package app.api

import app.api2.ContentApi
import app.explore.model.ExpertInformation
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer
import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.bean.request.ChallengeFinishRequest
import com.privimex.beloved.bean.request.ChallengeUpdateRequest
import com.privimex.beloved.bean.response.ChallengeData
import com.privimex.beloved.bean.response.ChallengeFinishResponse
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.ChallengeNotFinishedResponse
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.InteractiveCardContentResponse
import com.privimex.beloved.bean.response.TagListResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import io.reactivex.rxjava3.core.Single
import app.network.RetrofitProvider

object ChallengeRepository {
    /**
     * Kotlin's default lazy is synchronized, so createChallengeApi runs once even if the first
     * calls arrive on different threads, and nothing is built until getApi is first called.
     */
    private val apiLazy: Lazy<ContentApi> = lazy { createChallengeApi() }

    private fun getApi(): ContentApi = apiLazy.value

    fun getChallenge(challengeId: Int): Single<ChallengeData> {
        return getApi()
            .getChallengeInfo(challengeId)
            .compose(ResultTransformer<ChallengeData>())
            .compose(ObserveOnMainTransformer<ChallengeData>())
            .compose(ErrorHandlerTransformer<ChallengeData>())
    }

    /**
     * The data comes from the getExpertList endpoint and is emitted as ExpertInformation, whatever
     * the method name suggests.
     */
    fun getChallengeOverview(): Single<ExpertInformation> {
        return getApi()
            .getExpertList()
            .compose(ResultTransformer<ExpertInformation>())
            .compose(ObserveOnMainTransformer<ExpertInformation>())
            .compose(ErrorHandlerTransformer<ExpertInformation>())
    }

    /**
     * page defaults to null and is passed through as is; the middle argument is fixed at 1, so
     * getChallengeFinished() sends (null, 1, 200).
     */
    fun getChallengeFinished(
        page: Int? = null,
        pageSize: Int = 200,
    ): Single<ChallengeFinishedResponse> {
        return getApi()
            .getFinishedChallenges(page, 1, pageSize)
            .compose(ResultTransformer<ChallengeFinishedResponse>())
            .compose(ObserveOnMainTransformer<ChallengeFinishedResponse>())
            .compose(ErrorHandlerTransformer<ChallengeFinishedResponse>())
    }

    /**
     * Unlike getChallengeFinished, the page size is hard-coded to 200 and callers cannot change
     * it; getChallengeNotFinished(2) sends (2, 1, 200).
     */
    fun getChallengeNotFinished(page: Int? = null): Single<ChallengeNotFinishedResponse> {
        return getApi()
            .getAvailableChallenges(page, 1, 200)
            .compose(ResultTransformer<ChallengeNotFinishedResponse>())
            .compose(ObserveOnMainTransformer<ChallengeNotFinishedResponse>())
            .compose(ErrorHandlerTransformer<ChallengeNotFinishedResponse>())
    }

    fun getQuestionnaire(): Single<QuestionnaireBean> {
        return getApi()
            .getQuestionnaireInfo()
            .compose(ResultTransformer<QuestionnaireBean>())
            .compose(ObserveOnMainTransformer<QuestionnaireBean>())
            .compose(ErrorHandlerTransformer<QuestionnaireBean>())
    }

    fun getTagList(type: Int, page: Int, pageSize: Int): Single<TagListResponse> {
        return getApi()
            .getTags(type, page, pageSize)
            .compose(ResultTransformer<TagListResponse>())
            .compose(ObserveOnMainTransformer<TagListResponse>())
            .compose(ErrorHandlerTransformer<TagListResponse>())
    }

    fun getTodayFreeContent(): Single<TodayFreeContent> {
        return getApi()
            .getTodayFree()
            .compose(ResultTransformer<TodayFreeContent>())
            .compose(ObserveOnMainTransformer<TodayFreeContent>())
            .compose(ErrorHandlerTransformer<TodayFreeContent>())
    }

    /**
     * Returns the same TodayFreeContent type as getTodayFreeContent but calls the getTodayFreeV2
     * endpoint instead.
     */
    fun getTodayFreeList(): Single<TodayFreeContent> {
        return getApi()
            .getTodayFreeV2()
            .compose(ResultTransformer<TodayFreeContent>())
            .compose(ObserveOnMainTransformer<TodayFreeContent>())
            .compose(ErrorHandlerTransformer<TodayFreeContent>())
    }

    /**
     * The three interactive-card methods differ only in the endpoint they call; each sends the
     * fixed arguments (1, 300) and exposes no paging to callers.
     */
    fun getInteractiveCards(): Single<InteractiveCardContentResponse> {
        return getApi()
            .getWaitingAnswerCards(1, 300)
            .compose(ResultTransformer<InteractiveCardContentResponse>())
            .compose(ObserveOnMainTransformer<InteractiveCardContentResponse>())
            .compose(ErrorHandlerTransformer<InteractiveCardContentResponse>())
    }

    fun getInteractiveCardsSecondary(): Single<InteractiveCardContentResponse> {
        return getApi()
            .getWaitingSeeCards(1, 300)
            .compose(ResultTransformer<InteractiveCardContentResponse>())
            .compose(ObserveOnMainTransformer<InteractiveCardContentResponse>())
            .compose(ErrorHandlerTransformer<InteractiveCardContentResponse>())
    }

    fun getInteractiveCardsTertiary(): Single<InteractiveCardContentResponse> {
        return getApi()
            .getWaitingOtherAnswerCards(1, 300)
            .compose(ResultTransformer<InteractiveCardContentResponse>())
            .compose(ObserveOnMainTransformer<InteractiveCardContentResponse>())
            .compose(ErrorHandlerTransformer<InteractiveCardContentResponse>())
    }

    /**
     * Called only from the apiLazy initializer, so the Retrofit proxy is created once for this
     * object.
     */
    private fun createChallengeApi(): ContentApi {
        return RetrofitProvider.primaryRetrofit().create(ContentApi::class.java)
    }

    /**
     * The score argument is sent in the request's finishTime field, alongside challengeId and
     * image.
     */
    fun finishChallenge(challengeId: Int, image: String, score: Int): Single<ChallengeFinishResponse> {
        return getApi()
            .recordChallengeFinish(ChallengeFinishRequest(challengeId = challengeId, image = image, finishTime = score))
            .compose(ResultTransformer<ChallengeFinishResponse>())
            .compose(ObserveOnMainTransformer<ChallengeFinishResponse>())
            .compose(ErrorHandlerTransformer<ChallengeFinishResponse>())
    }

    /**
     * Takes the same arguments as finishChallenge, but challengeId goes into the request's id
     * field and success yields only an EmptyResponse.
     */
    fun updateChallenge(challengeId: Int, image: String, score: Int): Single<EmptyResponse> {
        return getApi()
            .updateChallengeRecord(ChallengeUpdateRequest(id = challengeId, image = image, finishTime = score))
            .compose(ResultTransformer<EmptyResponse>())
            .compose(ObserveOnMainTransformer<EmptyResponse>())
            .compose(ErrorHandlerTransformer<EmptyResponse>())
    }
}
