package encoding

import element.JsonElement

/**
 * Writes the named fields of an object, each under its descriptor's name; endStructure closes it.
 */
interface StructureEncoder {
    fun encodeStringElement(descriptor: SerialDescriptor, value: String)

    fun encodeBooleanElement(descriptor: SerialDescriptor, value: Boolean)

    fun encodeIntElement(descriptor: SerialDescriptor, value: Int)

    fun encodeJsonElement(descriptor: SerialDescriptor, value: JsonElement?)

    fun encodeSerializableElement(descriptor: SerialDescriptor, value: SerializationStrategy)

    fun encodeNestedStructure(descriptor: SerialDescriptor, block: CompositeEncoder.() -> Unit)

    fun encodeStructureElement(descriptor: SerialDescriptor, block: StructureEncoder.() -> Unit)

    fun endStructure()
}
