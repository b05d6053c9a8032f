package app.cache.request

import android.content.Context

/**
 * What a cache key factory may read besides the item itself.
 */
class KeyContext(val context: Context)
