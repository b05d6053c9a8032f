/*
 * Builds cache keys from a URI's string form.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.cache.request.KeyContext
import app.cache.util.configurationKey

class UriKey : CacheKeyFactory<Uri> {

    override fun buildKey(item: Uri, keyContext: KeyContext): String {
        // Android resource URIs get a configuration suffix, so the same URI cached under different
        // configurations yields distinct keys.
        return if (item.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$item-${keyContext.context.resources.configuration.configurationKey()}"
        } else {
            item.toString()
        }
    }
}
