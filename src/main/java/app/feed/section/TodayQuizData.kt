/*
 * Feed item pairing a non-null TodayType with one Quiz, compared by value over both fields.
 */
package app.feed.section

import com.privimex.beloved.bean.quiz.Quiz

class TodayQuizData(override val type: TodayType, val quiz: Quiz) : TodayData(type) {
    /**
     * Both the type enum and the quiz must match, so equality also rests on Quiz's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayQuizData) return false

        if (type != other.type) return false
        if (quiz != other.quiz) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + quiz.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodayQuizData(type=$type, quiz=$quiz)"
    }


}
