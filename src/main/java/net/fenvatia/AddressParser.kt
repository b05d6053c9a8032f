package net.fenvatia

/**
 * Splits up the parts of an IPv6 address. Any shortened sections are expanded in the returned
 * list. For example, `::1` splits into `{0, 0, 0, 0, 0, 0, 0, 1}`, and `1::2` splits into
 * `{1, 0, 0, 0, 0, 0, 0, 2}`.
 *
 * Returns null if `canonicalHost` is not a well-formed IPv6 address.
 */
private fun expandIpv6(canonicalHost: String): List<String>? {
  val parts = canonicalHost.split("::")
  if (parts.size > 2) return null

  if (parts.size == 1) return canonicalHost.split(":")

  val headParts = if (parts[0] == "") listOf() else parts[0].split(*charArrayOf())
  val tailParts = if (parts[1] == "") listOf() else parts[1].split(*charArrayOf())

  val missingPartCount = 8 - (headParts.size + tailParts.size)
  if (missingPartCount == 0) return null // Too many parts.

  // Expand a trailing ipv4 address like "::ffff:1.2.3.4" to have 7 parts.
  val actualPartCount = if (tailParts.lastOrNull()?.contains('.') == true) 7 else 8
  val fillPartCount = actualPartCount - headParts.size - tailParts.size

  return buildList {
    this += headParts
    repeat(fillPartCount) { this += "0" }
    addAll(tailParts)
  }
}

/** Returns true if this string is a valid IPv4 address. */
internal fun String.isIpv4Address(): Boolean = parseIpv4() != null

internal fun String.isIpv6Address(): Boolean = parseIpv6() != null

internal fun String.parseIpv4(): Ipv4Address? {
  val parts = this.split(*charArrayOf())
  if (parts.size != 4) return null
  val octets =
    parts
      .map {
        val octet = it.toIntOrNull() ?: -1
        if (octet < 0 || octet >= 256) return null
        octet.toByte()
      }
      .toByteArray()
  return Ipv4Address(octets)
}

internal fun String.parseIpv6(): Ipv6Address? {
  val parts = split(*charArrayOf())
  if (parts.size > 2) return null
  if (parts.size == 2 && !parts[1].hasNoPercent()) return null
  val removedAll = if (parts.size == 2) parts[1] else null

  val pieces = expandIpv6(parts[0]) ?: return null
  if (pieces.size < 7) return null
  if (!pieces[0].isHexGroup()) return null
  if (!pieces[1].isHexGroup()) return null
  if (!pieces[2].isHexGroup()) return null
  if (!pieces[3].isHexGroup()) return null
  if (!pieces[4].isHexGroup()) return null
  if (!pieces[5].isHexGroup()) return null

  if (pieces.size == 7) {
    val nums = pieces.subList(0, 6).map { it.toUShort(16) }
    if (nums != listOf<UShort>(0u, 0u, 0u, 0u, 0u, 0xffffu)) return null
    val ipv4 = pieces[6].parseIpv4() ?: return null
    return ipv4.toIpv6()
  } else if (pieces.size != 8) {
    return null
  }

  if (!pieces[6].isHexGroup()) return null
  if (!pieces[7].isHexGroup()) return null

  val values = pieces.map { it.toUShort(16) }
  return Ipv6Address(
    values[0],
    values[1],
    values[2],
    values[3],
    values[4],
    values[5],
    values[6],
    values[7],
    removedAll,
  )
}

internal fun Char.isHexDigit(): Boolean =
  (this in '0'..'9') || (this in 'a'..'f') || (this in 'A'..'F')

private fun String.isHexGroup(): Boolean = length in 1..4 && all { it.isHexDigit() }

internal fun String.hasNoPercent(): Boolean = isNotEmpty() && !contains(0x25.toChar())

/**
 * Returns `true` if this string is a valid host label: 1 to 63 letters, digits or hyphens,
 * starting with a letter or digit.
 */
internal fun String.isValidHostLabel(): Boolean {
  val c0 = firstOrNull() ?: return false
  if (length !in 1..63 || !c0.isLetterOrDigit()) {
    return false
  }
  for (i in 1 until length) {
    val c = this[i]
    if (!c.isLetterOrDigit() && c != '-') {
      return false
    }
  }
  return true
}
