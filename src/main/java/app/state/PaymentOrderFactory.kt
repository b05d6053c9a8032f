/*
 * Builds payment order objects for four kinds of daily content: each builder fills a fresh
 * PaymentOrderExt with a source key mapped from the item's type by ContentTypeMapper.popupKey, a
 * fixed type string and the item's id. The builders share no state and can be called in any order,
 * and each returns null instead of throwing when building fails.
 */
package app.state

import app.billing.ContentTypeMapper
import app.feed.section.TodayConversationData
import app.feed.section.TodayExerciseData
import app.feed.section.TodayGameData
import app.feed.section.TodayQuizData
import com.privimex.beloved.bean.PaymentOrderExt

/**
 * 支付订单工厂
 *
 * 根据内容数据创建 [PaymentOrderExt]，填入 source、type 与 contentId；
 * 创建失败时返回 null。
 */
object PaymentOrderFactory {

    /**
     * 构建问答订单
     *
     * @param conversation 问答数据，conversation.id 为空时使用 0
     */
    fun buildQuestionOrder(conversation: TodayConversationData): PaymentOrderExt? {
        return try {
            PaymentOrderExt().apply {
                // The source comes from the wrapper's type, while the id on the next step comes
                // from the nested item object.
                source = ContentTypeMapper.popupKey(conversation.type)
                type = "question"
                contentId = conversation.conversation.id ?: 0
            }
        } catch (t: Throwable) {
            // Any Throwable from construction, the mapper or the setters ends up here, so callers
            // must handle a null order.
            null
        }
    }

    /**
     * 构建活动订单
     */
    fun buildExerciseOrder(exercise: TodayExerciseData): PaymentOrderExt? {
        return try {
            PaymentOrderExt().apply {
                source = ContentTypeMapper.popupKey(exercise.type)
                type = "exercise"
                contentId = exercise.exercise.id ?: 0
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 构建游戏订单
     */
    fun buildGameOrder(game: TodayGameData): PaymentOrderExt? {
        return try {
            PaymentOrderExt().apply {
                source = ContentTypeMapper.popupKey(game.type)
                type = "game"
                contentId = game.game.id ?: 0
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 构建测验订单
     */
    fun buildQuizOrder(quiz: TodayQuizData): PaymentOrderExt? {
        return try {
            PaymentOrderExt().apply {
                source = ContentTypeMapper.popupKey(quiz.type)
                type = "quiz"
                contentId = quiz.quiz.id ?: 0
            }
        } catch (t: Throwable) {
            null
        }
    }
}
