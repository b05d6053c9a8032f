package encoding

/**
 * Writes the unnamed items of an array; endArray closes it.
 */
interface CompositeEncoder : Encoder {
    fun endArray()
}
