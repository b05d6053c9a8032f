/*
 * Feed item pairing a non-null TodayType with one Exercise, compared by value over both fields.
 */
package app.feed.section

import com.privimex.beloved.bean.exercise.Exercise

class TodayExerciseData(override val type: TodayType, val exercise: Exercise) :
    TodayData(type) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayExerciseData) return false

        if (type != other.type) return false
        if (exercise != other.exercise) return false

        return true
    }

    /**
     * Equal objects yield equal hashes because both methods use exactly type and exercise, so a
     * new field must be added to both.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + exercise.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodayExerciseData(type=$type, exercise=$exercise)"
    }
}
