package loader

import gq.w_2
import n4.j_2

/**
 * Maps a URL model to its string form.
 */
class HttpUrlStringLoader : ModelLoader<w_2, String> {

  override fun load(model: w_2, options: j_2) = model.toString()
}
