/*
 * Holds the already-fetched responses for the today feed and turns them into one ordered list of
 * display items. buildTodayList is the entry point: it may start with a special-day card, then
 * adds the three kinds of interactive cards made by the buildWaiting*Cards helpers and counts
 * them. That count, together with VIP status, subscription state, the welcome countdown and the
 * partner's last login time, decides which closing items follow. buildTabbarList supplies the
 * recommendation and hot-topic items that only VIP users get. Each call reads preference and
 * global state again, so the same data can give a different list after those change.
 */
package app.feed.section

import app.billing.ContentTypeMapper
import app.preferences.UserPreferencesStore
import app.preferences.UserDataStore
import app.state.GlobalState
import app.util.TimeFormats
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.InteractiveCardContentResponse
import com.privimex.beloved.bean.response.TodayFreeContent
import com.privimex.beloved.bean.response.TodayHotTopicsContent
import com.privimex.beloved.bean.response.TodayRecommendContent
import com.privimex.beloved.bean.response.TodayWelcomeContent
import com.privimex.beloved.bean.today.TodayInviteCard
import com.privimex.beloved.bean.today.TodaySpecialDayCard
import com.privimex.beloved.feature.profile.bean.SpecialDayBean

data class TodayTotalData(
    val waitingMeData: InteractiveCardContentResponse?,
    val waitingPartnerData: InteractiveCardContentResponse?,
    val waitingMeSeeData: InteractiveCardContentResponse?,
    val todayWelcomeContent: TodayWelcomeContent?,
    val freeContent: TodayFreeContent?,
    val todayHotTopicsContent: TodayHotTopicsContent?,
    val specialDayBean: SpecialDayBean?,
    val freeContentV2: TodayFreeContent?,
    val bindCodeResponse: BindCodeResponse?,
    val recommendContent: TodayRecommendContent?,
) {
    /**
     * True only when a show date has been stored and it lies at least a full second in the past; a
     * stored value of 0 means no date, which counts as not over.
     */
    fun isCountdownOver(): Boolean {
        val showTime = UserDataStore.instance.todayWelcomeShowDate
        if (showTime == 0L) {
            return false
        }
        // The division truncates toward zero. For example, a show time 500 ms before now gives
        // -500 / 1000 = 0, which is not below 0, so the countdown is still reported as running.
        val diff = (showTime - System.currentTimeMillis()) / 1000
        if (diff < 0) {
            return true
        }
        return false
    }

    fun hasFreeContent(): Boolean {
        return freeContent?.hasContent() == true
    }

    /**
     * Returns null, never an empty list, when there is no response or no result has a supported
     * type. The caller relies on this null check. The other two builders follow the same rule.
     */
    fun buildWaitingMeCards(): List<InteractiveCard>? {
        val queuePairList = waitingMeData?.results?.filter { ContentTypeMapper.isSupportedType(it.type) }
        if ((queuePairList?.size ?: 0) >= 1) {
            return queuePairList?.map {
                it.toWaitingMeInteractiveCard()
            }
        }
        return null
    }

    fun buildWaitingMeSeeCards(): List<InteractiveCard>? {
        val queuePairList = waitingMeSeeData?.results?.filter { ContentTypeMapper.isSupportedType(it.type) }
        if ((queuePairList?.size ?: 0) >= 1) {
            return queuePairList?.map {
                it.toWaitingMeSeeInteractiveCard()
            }
        }
        return null
    }

    fun buildWaitingPartnerCards(): List<InteractiveCard>? {
        val queuePairList = waitingPartnerData?.results?.filter { ContentTypeMapper.isSupportedType(it.type) }
        if ((queuePairList?.size ?: 0) >= 1) {
            return queuePairList?.map {
                it.toWaitingPartnerInteractiveCard()
            }
        }
        return null
    }


    /**
     * Builds a new list on every call. Item order is the display order.
     */
    fun buildTodayList(): List<Any> {
        val resultList = mutableListOf<Any>()

        var firstStageCount = 0

        specialDayBean?.findDueFavorite()?.let {
            resultList.add(TodaySpecialDayCard(it))
        }

        //等我一票
        val waitingMeCards = buildWaitingMeCards()
        if (waitingMeCards != null){
            // Every card gets the same bindCodeResponse instance. The cards were just created by
            // the builder, so setting this field only affects this list.
            waitingMeCards.forEach { it.bindCodeResponse = bindCodeResponse }
            resultList.addAll(waitingMeCards)
            firstStageCount += waitingMeCards.size
        }

        //等待对方投票
        val partnerCards = buildWaitingPartnerCards()
        if (partnerCards != null){
            partnerCards.forEach { it.bindCodeResponse = bindCodeResponse }
            resultList.addAll(partnerCards)
            firstStageCount += partnerCards.size
        }

        //等我一看
        val waitingMeSeeCards = buildWaitingMeSeeCards()
        if (waitingMeSeeCards != null){
            waitingMeSeeCards.forEach { it.bindCodeResponse = bindCodeResponse }
            resultList.addAll(waitingMeSeeCards)
            firstStageCount += waitingMeSeeCards.size
        }

        // The threshold counts all three groups together. For example, 3 waiting-me cards plus 2
        // partner cards give 5, so this branch is taken even when there are no waiting-me-see
        // cards.
        if (firstStageCount >= 5) {//投票是否已经大于等于5次了
            val isVip = UserPreferencesStore.isVip()
            // VIP is checked before subscription, so a VIP user never reaches the subscribed or
            // unsubscribed closing cards here.
            if (isVip) {
                resultList.add(TodayClosedLoop(3, firstStageCount))//VIP用户投票超过5次(3)
                resultList.addAll(buildTabbarList())
            } else if (!GlobalState.isSubscribed()) {
                resultList.add(TodayClosedLoop(2, firstStageCount))//未订阅用户投票超过5次(2)
            } else {//订阅用户超过5次
                resultList.add(TodayClosedLoop(1, firstStageCount))//投票是否已经大于等于5次了(1)
                resultList.add(TodayInviteCard(bindCodeResponse = bindCodeResponse))
                resultList.add(TodayEmptyCard())
            }
        } else {
            //倒计时否已结束
            val welcomeCards = todayWelcomeContent?.resolve()
            if (!isCountdownOver()) {//未结束
                //倒计时接口数据
                if (welcomeCards?.isNotEmpty() == true) {
                    resultList.addAll(welcomeCards)
                }
            } else {
                //已结束
                if (hasFreeContent()) {//如果有免费数据显示免费数据
                    freeContent?.resolve()?.let {
                        resultList.addAll(it)
                    }
                }
            }

            val isVip = UserPreferencesStore.isVip()
            if (isVip) {
                resultList.addAll(buildTabbarList())
            } else {
                resultList.add(TodayEmptyItem())
                if (!GlobalState.isSubscribed()) {//没订阅
                    val partnerLoginTime = UserPreferencesStore.getPartnerLastLoginTime()
                    // True only when the stored partner login time is positive and, read as
                    // seconds and scaled to milliseconds, falls on today's date. A value of 0 or
                    // less skips the date check.
                    val isFirstLogin = partnerLoginTime > 0 && partnerLoginTime.toLong().let { it * 1000 }.let { TimeFormats.isToday(it) }
                    
                    if (isFirstLogin) {
                        freeContentV2?.resolve()?.let {
                            resultList.addAll(it)
                        }
                        // Takes its countdown from freeContent, not from freeContentV2, which only
                        // supplies the items added above.
                        resultList.add(TodayUnSubscribed(freeContent?.countdown))
                    } else {
                        resultList.add(TodayBindCodeData(bindCodeResponse))
                    }
                    
                } else {//订阅
                    resultList.add(TodayInviteCard(bindCodeResponse = bindCodeResponse))
                    resultList.add(TodayEmptyCard())
                }
            }
        }
        return resultList
    }

    /**
     * Order is recommendations, then hot topics, then the explore item. The explore item is always
     * added, so the list is never empty.
     */
    fun buildTabbarList(): List<Any> {
        val resultList = mutableListOf<Any>()
        recommendContent?.resolve()?.let {
            resultList.addAll(it)
        }
        todayHotTopicsContent?.resolve()?.let {
            resultList.addAll(it)
        }
        resultList.add(TodayExploreItem("beloved://open.tabbar?index=2"))
        return resultList
    }

    companion object
}
