package loader

import android.net.Uri
import n4.j_2

class StringUriLoader : ModelLoader<String, Uri> {

  override fun load(model: String, options: j_2): Uri = Uri.parse(model)
}
