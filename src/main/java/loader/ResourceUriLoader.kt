/*
 * Rewrites android.resource URIs of the form authority/type/name into authority/numeric id. load
 * returns null for any other URI, and a name that resolves to id 0 fails the check with
 * IllegalStateException.
 */
package loader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class ResourceUriLoader : ModelLoader<Uri, Uri?> {

  private fun Uri.isAndroidResourceUri() =
      scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
          !authority.isNullOrBlank() &&
          pathSegments.count() == 2

  override fun load(model: Uri, options: Options): Uri? {
    if (!model.isAndroidResourceUri()) return null

    val authority = model.authority.orEmpty()
    val resources = options.context.packageManager.getResourcesForApplication(authority)
    // pathSegments[0] is the resource type and [1] the entry name, looked up in the authority's
    // package.
    val resourceId =
        resources.getIdentifier(model.pathSegments[1], model.pathSegments[0], authority)
    check(resourceId != 0) { "Invalid android.resource URI: $model" }
    return Uri.parse("android.resource://$authority/$resourceId")
  }
}
