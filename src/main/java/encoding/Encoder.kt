package encoding

/**
 * Writes one payload. The begin calls open nested values on the same output, and toByteArray
 * returns everything written so far.
 */
interface Encoder {
    fun encodeString(value: String)

    fun encodeSerializable(value: SerializationStrategy)

    fun beginStructure(descriptor: SerialDescriptor): StructureEncoder

    fun beginArray(descriptor: SerialDescriptor): CompositeEncoder

    fun beginInline(descriptor: SerialDescriptor): InlineEncoder

    fun toByteArray(): ByteArray
}
