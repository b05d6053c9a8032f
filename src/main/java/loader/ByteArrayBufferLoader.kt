package loader

import java.nio.ByteBuffer
import n4.j_2

class ByteArrayBufferLoader: ModelLoader<ByteArray, ByteBuffer> {
  /**
   * Wraps without copying, so writes to the buffer change the array; never null.
   */
  override fun load(model: ByteArray, options: j_2): ByteBuffer? =
      ByteBuffer.wrap(model)
}
