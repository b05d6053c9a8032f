/*
 * Reports which card a daily page shows as a today_ev_daily_page event. reportCardExposure picks
 * the card at the page index and maps its runtime type to a DailyPageConfig. It then passes that
 * config, the index and the card count to reportDailyPageEvent, which sends them as string
 * parameters. Interactive and welcome cards get their config from the build helpers via
 * ContentTypeMapper. Missing or unknown cards get an empty content type.
 */
package exposure

import androidx.collection.arrayMapOf
import app.billing.ContentTypeMapper
import app.feed.section.TodayBindCodeData
import app.feed.section.TodayClosedLoop
import app.feed.section.TodayConversationData
import app.feed.section.TodayEmptyCard
import app.feed.section.TodayEmptyItem
import app.feed.section.TodayExerciseData
import app.feed.section.TodayExploreItem
import app.feed.section.TodayGameData
import app.feed.section.TodayQuizData
import app.feed.section.TodayUnSubscribed
import app.track.EventTracker
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.bean.today.TodayInviteCard
import com.privimex.beloved.bean.today.TodaySpecialDayCard
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem

/**
 * 卡片曝光埋点追踪器
 *
 * 职责：
 * 1. 统一处理所有卡片类型的曝光埋点上报
 * 2. 根据卡片类型映射对应的 content_type 和 content_id
 */
object CardExposureTracker {

    /**
     * 上报每日页面事件
     *
     * @param pageIndex 页面索引 (从0开始)
     * @param totalPages 总页面数
     * @param contentType 内容类型
     * @param contentId 内容ID
     */
    fun reportDailyPageEvent(
        pageIndex: Int,
        totalPages: Int,
        contentType: String?,
        contentId: Int?
    ) {
        // Failures are swallowed, so exposure tracking never throws into the caller.
        runCatching {
            // Values may be null, so a null contentType passes through as-is; a null contentId
            // becomes "9999". Index 2 of 4 sends page_num "3" and total_page_num "4".
            val params = arrayMapOf<String, String?>(
                // page_num 从1开始
                "page_num" to "${pageIndex + 1}",
                "total_page_num" to "$totalPages",
                "content_type" to contentType,
                "content_id" to "${contentId ?: 9999}" // 默认为9999
            )

            EventTracker.trackEventWithParams("today_ev_daily_page", params)
        }
    }

    /**
     * 上报卡片曝光事件（根据卡片类型自动映射参数）
     *
     * @param pageIndex 当前页面索引
     * @param cards 当前页面的所有卡片列表
     */
    fun reportCardExposure(
        pageIndex: Int,
        cards: List<Any>?
    ) {
        // Empty or out-of-range cases fall back to an empty content type: with 3 cards and
        // pageIndex 3, the event reports page_num "4", total_page_num "3", content_id "9999".
        runCatching {
            // Null cards count as zero pages, and the event is still sent.
            val totalPages = cards?.size ?: 0

            // 获取当前卡片并构建配置
            val config = cards?.takeIf { it.isNotEmpty() && pageIndex < totalPages }
                ?.get(pageIndex)
                ?.let { card ->
                    when (card) {
                        is InteractiveCard -> buildInteractiveConfig(card)
                        is TodayWelcomeItem -> buildWelcomeConfig(card)
                        is TodayClosedLoop -> DailyPageConfig("loop_interception")
                        is TodayConversationData -> DailyPageConfig("question", card.conversation.id)
                        is TodayGameData -> DailyPageConfig("game", card.game.id)
                        is TodayQuizData -> DailyPageConfig("quiz", card.quiz.id)
                        is TodayExerciseData -> DailyPageConfig("exercise", card.exercise.id)
                        is TodayExploreItem -> DailyPageConfig("limited_interception", null)
                        is TodayBindCodeData -> DailyPageConfig("login_reminder", null)
                        is TodayInviteCard -> DailyPageConfig("pair", null)
                        is TodayEmptyItem -> DailyPageConfig("subscribe", null)
                        is TodaySpecialDayCard -> DailyPageConfig("anniversary", null)
                        is TodayUnSubscribed -> DailyPageConfig("limited_interception", null)
                        is TodayEmptyCard -> DailyPageConfig("limited_interception", null)
                        else -> DailyPageConfig("", null)
                    }
                } ?: DailyPageConfig("", null)

            // 上报每日页面事件
            reportDailyPageEvent(pageIndex, totalPages, config.contentType, config.contentId)
        }
    }

    /**
     * 构建 InteractiveCard 的页面配置
     */
    fun buildInteractiveConfig(card: InteractiveCard): DailyPageConfig {
        // Only types ContentTypeMapper supports keep the card id; all others report 9999, so this
        // config's id is never null.
        val contentId = if (ContentTypeMapper.isSupportedType(card.contentType)) {
            card.id
        } else {
            9999
        }

        // Any value other than 1 to 3 gives an empty type, e.g. type 5 with an unsupported content
        // type yields ("", 9999).
        val pageType = when (card.interactiveType) {
            1 -> "your_turn"
            2 -> "waiting_response"
            3 -> "new_response"
            else -> ""
        }

        return DailyPageConfig(pageType, contentId)
    }

    /**
     * 构建 TodayWelcomeItem 的页面配置
     */
    fun buildWelcomeConfig(card: TodayWelcomeItem): DailyPageConfig {
        // The content type comes from the card's content type through ContentTypeMapper, not from
        // an interactive state.
        val contentType = ContentTypeMapper.toContentKind(card.contentType)
        val contentId = if (ContentTypeMapper.isSupportedType(card.contentType)) {
            card.id
        } else {
            9999
        }
        return DailyPageConfig(contentType, contentId)
    }
}
