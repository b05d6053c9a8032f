package loader

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import n4.j_2
import app.clock.h
import app.clock.q

class UriFileLoader : ModelLoader<Uri, File?> {

  override fun load(model: Uri, options: j_2): File? {
    if (!canLoad(model)) return null
    if (model.scheme == ContentResolver.SCHEME_FILE) {
      val path = model.path ?: return null
      return File(path)
    }
    // With no scheme the whole string is the path, e.g. "/data/a.png".
    return File(model.toString())
  }

  fun canLoad(uri: Uri): Boolean {
    // Only file: or scheme-less URIs pass, and q() must be false.
    if (uri.q() || (uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE)) {
      return false
    }
    // A null path becomes empty and then fails the absolute-path check.
    val path = uri.path ?: ""
    return (path.startsWith('/')) && uri.h() != null
  }
}
