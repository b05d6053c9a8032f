package chat.message2

/**
 * An [ArrayList] that drops entries from its head once it holds more than [capacity] items.
 * Insertions at a given index only trim when that index lies past half of [capacity].
 */
class BoundedMessageList<T>(
    val capacity: Int = 3000
) : ArrayList<T>() {

    override fun add(element: T): Boolean {
        val added = super.add(element)
        enforceBound()
        return added
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val added = super.addAll(elements)
        enforceBound()
        return added
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        // Inserting in the first half never trims. With capacity 3000, add(10, x) on a full list
        // leaves 3001 items until the next append trims them.
        if (size > capacity && index > capacity / 2) {
            // Insertion was past the midpoint → size exceeds max; prune at head.
            val excess = size - capacity
            removeRange(0, excess)
        }
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = super.addAll(index, elements)
        if (size > capacity && index > capacity / 2) {
            val excess = size - capacity
            removeRange(0, excess)
        }
        return added
    }

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    /**
     * The copy uses the default capacity of 3000, not this list's capacity, and addAll trims it to
     * that.
     */
    override fun clone(): BoundedMessageList<T> {
        val copy = BoundedMessageList<T>()
        copy.addAll(this)
        return copy
    }

    /**
     * With capacity 3000 and 3005 items, the five oldest entries at the head are removed.
     */
    private fun enforceBound() {
        val excess = size - capacity
        if (excess > 0) {
            // Prune from the head.
            removeRange(0, excess)
        }
    }
}
