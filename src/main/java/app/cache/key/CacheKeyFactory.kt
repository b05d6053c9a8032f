/*
 * Contract for turning an item plus its key context into a string cache key.
 */
package app.cache.key

import app.cache.request.KeyContext

interface CacheKeyFactory<T> {
    fun buildKey(item: T, keyContext: KeyContext): String
}
