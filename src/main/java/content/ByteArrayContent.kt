/*
 * Exposes an in-memory byte array as a smithy ByteStream buffer with matching length.
 */
package content

import aws.smithy.kotlin.runtime.content.ByteStream

class ByteArrayContent(private val bytes: ByteArray) : ByteStream.Buffer() {
  override fun bytes() = bytes
  override val contentLength: Long = bytes.size.toLong()
}
