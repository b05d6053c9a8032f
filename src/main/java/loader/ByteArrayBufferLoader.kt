/*
 * Wraps the byte array in a ByteBuffer that shares its bytes; it never returns null.
 */
package loader

import java.nio.ByteBuffer
import coil.request.Options

class ByteArrayBufferLoader: ModelLoader<ByteArray, ByteBuffer> {
  override fun load(model: ByteArray, options: Options): ByteBuffer? =
      ByteBuffer.wrap(model)
}
