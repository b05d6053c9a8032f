/*
 * Parses the string model with Uri.parse, never returning null.
 */
package loader

import android.net.Uri
import coil.request.Options

class StringUriLoader : ModelLoader<String, Uri> {

  override fun load(model: String, options: Options): Uri = Uri.parse(model)
}
