/*
 * Wraps one optional scheme string and compares by it alone.
 */
package app.feed.section

class TodayExploreItem(val scheme: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayExploreItem) return false

        if (scheme != other.scheme) return false

        return true
    }

    /**
     * A null scheme hashes to 0, and two items with null schemes are equal.
     */
    override fun hashCode(): Int {
        return scheme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TodayExploreItem(scheme=$scheme)"
    }
}
