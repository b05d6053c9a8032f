/*
 * Maps numeric content-type codes, TodayType values and tag strings to fixed string keys and
 * display labels, and builds a fixed list of testimonial beans. Each mapper is a single
 * when-expression. Null or unmatched input falls to "none", "None" or false, so no caller ever
 * receives null. The object keeps no state, so its functions can be called in any order.
 */
package app.billing

import app.feed.section.TodayType
import app.gamestart.GameStartCommentBean
import com.privimex.beloved.R

object ContentTypeMapper {

    /**
     * Only codes 1, 2, 4 and 5 pass. For example, 3 returns false here even though
     * toContentTypeName(3) gives "moments".
     */
    fun isSupportedType(type: Int?): Boolean {
        return type == 1 ||
                type == 2 ||
                type == 4 ||
                type == 5
    }

    fun toContentTypeName(type: Int?): String {
        return when (type) {
            1 -> "question"
            2 -> "game"
            4 -> "quiz"
            3 -> "moments"
            5 -> "exercise"
            else -> "none"
        }
    }

    /**
     * Two source tags, "today_welcome" and "today_intro", both map to "welcome". "discuss" and
     * "explore" pass through unchanged.
     */
    fun toTagName(value: String?): String {
        return when (value) {
            "today_dailyfree" -> "daily_free"
            "today_recommend" -> "recommend"
            "today_hot_topics" -> "hot_topics"
            "discuss" -> "discuss"
            "explore" -> "explore"
            "today_welcome", "today_intro" -> "welcome"
            else -> "none"
        }
    }

    /**
     * Only FREE, RECOMMEND and HOT_TOPICS have keys. Any other TodayType, or null, gives "none",
     * and the same holds for the click and popup keys below.
     */
    fun todayKey(type: TodayType?): String {
        return when (type) {
            TodayType.FREE -> "today_free"
            TodayType.RECOMMEND -> "today_recommend"
            TodayType.HOT_TOPICS -> "today_hot_topics"
            else -> "none"
        }
    }

    fun todayClickKey(type: TodayType?): String {
        return when (type) {
            TodayType.FREE -> "today_click_dailyfree"
            TodayType.RECOMMEND -> "today_click_recommend"
            TodayType.HOT_TOPICS -> "today_click_hot_topics"
            else -> "none"
        }
    }

    /**
     * HOT_TOPICS yields "hot_topics" here, with no "popup_" part, unlike the other two cases.
     */
    fun popupKey(type: TodayType?): String {
        return when (type) {
            TodayType.FREE -> "popup_free"
            TodayType.RECOMMEND -> "popup_recommend"
            TodayType.HOT_TOPICS -> "hot_topics"
            else -> "none"
        }
    }

    /**
     * Gives the same names as toContentTypeName except that code 3 yields "none", so the codes
     * named here are exactly the ones isSupportedType accepts.
     */
    fun toContentKind(type: Int?): String {
        return when (type) {
            1 -> "question"
            2 -> "game"
            4 -> "quiz"
            5 -> "exercise"
            else -> "none"
        }
    }

    /**
     * Takes a type name rather than a code. "question" returns false, and "conversation" returns
     * true even though no numeric code in this object maps to it.
     */
    fun isGameType(type: String?): Boolean {
        return when (type) {
            "game", "quiz", "conversation", "exercise" -> true
            else -> false
        }
    }

    /**
     * Gives the capitalized form of toContentTypeName for the same five codes, with "None" as the
     * fallback.
     */
    fun toDisplayName(type: Int?): String {
        return when (type) {
            1 -> "Question"
            2 -> "Game"
            4 -> "Quiz"
            3 -> "Moments"
            5 -> "Exercise"
            else -> "None"
        }
    }

    /**
     * Builds a new mutable list of four beans on every call, ordered by review images 1 to 4. Each
     * bean takes a drawable id, a short title and a body text.
     */
    fun getTestimonials(): List<GameStartCommentBean> {
        val comments = arrayListOf<GameStartCommentBean>()
        comments.add(
            GameStartCommentBean(
                R.drawable.image_review_1,
                "\uD83D\uDC96 Excellent",
                "\u201cWe were both silent people. This app help us a lot to find topics, and there is obviously a lot more laughter in our house now.\uD83D\uDE0A\uD83D\uDE0A"
            )
        )
        comments.add(
            GameStartCommentBean(
                R.drawable.image_review_2,
                "\uD83D\uDC4D Helpful",
                "\u201cThis app is a great reminder to check up on one another while reminiscing on things that you do for your partner.\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D"
            )
        )
        comments.add(
            GameStartCommentBean(
                R.drawable.image_review_3,
                "\u2764\uFE0F\u200D\uD83D\uDD25 Valuable",
                "\u201cReally great for couples committed to working together to solve their problems.\uD83D\uDC97Especially for whom with mental health problems.\u201c"
            )
        )
        comments.add(
            GameStartCommentBean(
                R.drawable.image_review_4,
                "\uD83E\uDD29 Interesting",
                "\uD83E\uDD70It has allowed us to open up about silly things we didn't know about each other. We enjoyed a lot of fun.\uD83D\uDC98\u201c"
            )
        )
        return comments
    }
}
