package loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import n4.j_2

class ResourceIdLoader : ModelLoader<Int, Uri?> {
  override fun load(model: Int, options: j_2): Uri? = model.toUri(options)

  /**
   * Unknown ids throw NotFoundException, which is reported as false.
   */
  fun Int.isResourceValid(context: Context) = try {
      context.resources.getResourceEntryName(this) != null
  } catch (e: Resources.NotFoundException) {
    false
  }

  private fun @receiver:DrawableRes Int.toUri(options: j_2) = if (isResourceValid(options.g())) {
    Uri.parse("android.resource://${options.g().packageName}/$this")
  } else {
    null
  }
}
