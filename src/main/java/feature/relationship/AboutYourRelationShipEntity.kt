/*
 * Holds one relationship question: its id, title, optional description, answer options and the
 * index of the chosen answer. The chosen index can change after construction. Equality and hashing
 * cover all five fields, so two entities match only when the same answer is selected.
 */
package feature.relationship

/**
 * selectedAnswerIndex defaults to -1, but it may also be set to null.
 */
class AboutYourRelationShipEntity(
    val entityId: Long?,
    val questionTitle: String?,
    val questionAnswers: List<AboutYourRelationShipItem>?,
    var selectedAnswerIndex: Int? = -1,
    val questionDesc: String? = null
) {

    override fun toString(): String {
        return "AboutYourRelationShipEntity(id=$entityId, questionTitle=$questionTitle, questionAnswers=$questionAnswers, selectedAnswerIndex=$selectedAnswerIndex, questionDesc=$questionDesc)"
    }

    /**
     * Answer lists are compared element by element, and AboutYourRelationShipItem is a data class,
     * so options with equal titles and descriptions match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AboutYourRelationShipEntity) return false

        if (entityId != other.entityId) return false
        if (questionTitle != other.questionTitle) return false
        if (questionAnswers != other.questionAnswers) return false
        if (selectedAnswerIndex != other.selectedAnswerIndex) return false
        if (questionDesc != other.questionDesc) return false

        return true
    }

    /**
     * Each null field contributes 0. Because selectedAnswerIndex is mutable and part of the hash,
     * changing it while the entity sits in a hash-based collection leaves it unfindable there.
     */
    override fun hashCode(): Int {
        var result = entityId?.hashCode() ?: 0
        result = 31 * result + (questionTitle?.hashCode() ?: 0)
        result = 31 * result + (questionAnswers?.hashCode() ?: 0)
        result = 31 * result + (selectedAnswerIndex?.hashCode() ?: 0)
        result = 31 * result + (questionDesc?.hashCode() ?: 0)
        return result
    }
}
