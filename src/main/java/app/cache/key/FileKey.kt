/*
 * Builds cache keys from a file path, optionally suffixed with its last-modified time.
 */
package app.cache.key

import app.cache.request.KeyContext
import java.io.File

class FileKey(private val includeModified: Boolean) : CacheKeyFactory<File> {

    override fun buildKey(item: File, keyContext: KeyContext): String {
        return if (includeModified) "${item.path}:${item.lastModified()}" else item.path
    }
}
