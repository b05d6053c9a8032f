/*
 * Turns a drawable resource id into an android.resource URI under the app's own package name. load
 * returns null when the context's resources do not know the id.
 */
package loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import coil.request.Options

class ResourceIdLoader : ModelLoader<Int, Uri?> {
  override fun load(model: Int, options: Options): Uri? = model.toUri(options)

  /**
   * An unknown id throws NotFoundException, which is caught here and yields false.
   */
  fun Int.isResourceValid(context: Context) = try {
      context.resources.getResourceEntryName(this) != null
  } catch (e: Resources.NotFoundException) {
    false
  }

  private fun @receiver:DrawableRes Int.toUri(options: Options) = if (isResourceValid(options.context)) {
    Uri.parse("android.resource://${options.context.packageName}/$this")
  } else {
    null
  }
}
