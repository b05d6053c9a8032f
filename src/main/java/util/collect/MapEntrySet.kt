package util.collect

import java.util.AbstractSet

/**
 * Set of map entries whose membership test is delegated to [containsEntry].
 */
internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractSet<E>() {
    /**
     * Final, so every membership check goes through containsEntry, which accepts any Map.Entry<K,
     * V>.
     */
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    abstract override fun remove(element: E): Boolean
}
