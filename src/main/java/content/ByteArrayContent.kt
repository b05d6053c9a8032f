package content

import i2.n_2

/**
 * Serves the given array itself, and the length is taken once from its size.
 */
class ByteArrayContent(private val bytes: ByteArray) : n_2.a_2() {
  override fun a() = bytes
  override val contentLength: Long = bytes.size.toLong()
}
