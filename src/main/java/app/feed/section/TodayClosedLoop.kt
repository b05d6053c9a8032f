/*
 * Holds a closed-loop type with an optional maxCount and scheme, and compares and hashes instances
 * over all three fields.
 */
package app.feed.section

class TodayClosedLoop constructor(
    var closedLoopType: Int,
    val maxCount: Int? =null,
    val scheme:String? =null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayClosedLoop) return false

        if (closedLoopType != other.closedLoopType) return false
        if (maxCount != other.maxCount) return false
        if (scheme != other.scheme) return false

        return true
    }

    /**
     * closedLoopType is a var yet feeds the hash, so changing it while the object is a hash key or
     * set member makes lookups miss.
     */
    override fun hashCode(): Int {
        var result = closedLoopType.hashCode()
        result = 31 * result + (maxCount?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TodayClosedLoop(closedLoopType=$closedLoopType, maxCount=$maxCount, scheme=$scheme)"
    }


}
