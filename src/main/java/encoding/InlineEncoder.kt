package encoding

/**
 * Writes key and value entries; endInline closes them.
 */
interface InlineEncoder {
    fun encodeNullableString(key: String, value: String?)

    fun endInline()
}
