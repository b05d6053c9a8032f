package loader

import okhttp3.HttpUrl
import coil.request.Options

/**
 * Maps a URL model to its string form.
 */
class HttpUrlStringLoader : ModelLoader<HttpUrl, String> {

  override fun load(model: HttpUrl, options: Options) = model.toString()
}
