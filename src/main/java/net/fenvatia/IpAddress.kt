package net.fenvatia

/** An IPv4 address as its four octets, most significant first. */
internal class Ipv4Address(val octets: ByteArray) {
  /** The IPv4-mapped IPv6 form of this address, `::ffff:a.b.c.d`. */
  fun toIpv6(): Ipv6Address =
    Ipv6Address(0u, 0u, 0u, 0u, 0u, 0xffffu, group(0), group(2), null)

  private fun group(i: Int): UShort =
    (((octets[i].toInt() and 0xff) shl 8) or (octets[i + 1].toInt() and 0xff)).toUShort()

  override fun equals(other: Any?): Boolean = other is Ipv4Address && octets.contentEquals(other.octets)

  override fun hashCode(): Int = octets.contentHashCode()

  override fun toString(): String = octets.joinToString(".") { (it.toInt() and 0xff).toString() }
}

/** An IPv6 address as its eight 16-bit groups, with the zone after `%` if it had one. */
internal data class Ipv6Address(
  val g0: UShort,
  val g1: UShort,
  val g2: UShort,
  val g3: UShort,
  val g4: UShort,
  val g5: UShort,
  val g6: UShort,
  val g7: UShort,
  val zone: String?,
)
