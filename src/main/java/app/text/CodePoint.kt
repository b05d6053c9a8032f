/*
 * Encodes a Unicode code point as UTF-16 chars, throwing outside 0..0x10FFFF.
 */
package app.text

internal fun Int.Companion.toChars(codePoint: Int): CharArray {
	return when {
		codePoint in 0..0xFFFF -> charArrayOf(codePoint.toChar())
		// Example: 0x1F600 becomes 0xF600. The high char is 0xD800+0x3D=0xD83D and the low char is
		// 0xDC00+0x200=0xDE00.
		codePoint in 0x10000..0x10FFFF -> codePoint.let { cp ->
			cp - 0x10000
		}.let { cp ->
			charArrayOf(
				((cp ushr 10) and 0x03FF).plus(Char.MIN_HIGH_SURROGATE.code).toChar(),
				((cp) and 0x03FF).plus(Char.MIN_LOW_SURROGATE.code).toChar()
			)
		}
		
		else -> throw IllegalArgumentException("invalid codepoint $codePoint")
	}
}
