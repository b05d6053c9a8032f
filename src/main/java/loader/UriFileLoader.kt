package loader

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import coil.request.Options

class UriFileLoader : ModelLoader<Uri, File?> {

  override fun load(model: Uri, options: Options): File? {
    if (!canLoad(model)) return null
    if (model.scheme == ContentResolver.SCHEME_FILE) {
      val path = model.path ?: return null
      return File(path)
    }
    // A scheme-less URI such as /sdcard/a.png turns back into the same path string.
    return File(model.toString())
  }

  fun canLoad(uri: Uri): Boolean {
    // Only file: or scheme-less URIs pass, and not one under android_asset.
    if ((uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset") || (uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE)) {
      return false
    }
    val path = uri.path ?: ""
    return (path.startsWith('/')) && uri.pathSegments.firstOrNull() != null
  }
}
