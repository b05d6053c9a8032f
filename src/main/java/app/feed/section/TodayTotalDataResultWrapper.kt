/*
 * Collects the outcome of each separate today-feed request as an optional Result and flattens them
 * into a TodayTotalData. A request that failed or was never made becomes null, so only that
 * section drops out of the feed and the rest still builds. The var fields can be set after
 * construction, as long as this happens before toTodayTotalData is called.
 */
package app.feed.section

import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.InteractiveCardContentResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayRecommendContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.feature.profile.bean.SpecialDayBean

/**
 * Every field defaults to null, so callers can fill in only the requests they ran.
 */
data class TodayTotalDataResultWrapper(
    val waitingMeDataResult: Result<InteractiveCardContentResponse>? = null,
    val waitingPartnerDataResult: Result<InteractiveCardContentResponse>? = null,
    val waitingMeSeeDataResult: Result<InteractiveCardContentResponse>? = null,
    val todayWelcomeContent: Result<TodayWelcomeContent>? = null,
    val freeContentResult: Result<TodayFreeContent>? = null,
    val todayHotTopicsContent: Result<TodayHotTopicsContent>? = null,
    val exploreContentListResponse: Result<ExploreContentListResponse>? = null,
    var specialDayBean: Result<SpecialDayBean>? = null,
    val freeContentResultV2: Result<TodayFreeContent>? = null,
    var bindCodeResult: Result<BindCodeResponse>? = null,
    var recommendContentResult: Result<TodayRecommendContent>? = null,
) {

    /**
     * getOrNull handles both failure and success, so no exception from a failed Result reaches
     * this point.
     */
    fun toTodayTotalData(): TodayTotalData {
        val waitingMeData = waitingMeDataResult?.getOrNull()
        val waitingPartnerData = waitingPartnerDataResult?.getOrNull()
        val waitingMeSee = waitingMeSeeDataResult?.getOrNull()
        val todayWelcomeContent = this.todayWelcomeContent?.getOrNull()
        val freeContent = freeContentResult?.getOrNull()
        val todayHotTopicsContent = this.todayHotTopicsContent?.getOrNull()
        val specialDayBeanResponse = specialDayBean?.getOrNull()
        val freeContentV2 = freeContentResultV2?.getOrNull()
        val bindCodeResponse = bindCodeResult?.getOrNull()
        val recommendContent = recommendContentResult?.getOrNull()
        
        // The arguments are positional, so their order must match the TodayTotalData constructor.
        // Swapping two fields of the same type, such as the three card responses or the two
        // free-content values, would still compile.
        return TodayTotalData(
            waitingMeData,
            waitingPartnerData,
            waitingMeSee,
            todayWelcomeContent,
            freeContent,
            todayHotTopicsContent,
            specialDayBeanResponse,
            freeContentV2,
            bindCodeResponse,
            recommendContent
        )
    }
}
