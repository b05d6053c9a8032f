/*
 * Serializes values to JSON by forwarding every call to one JsonWriter created when the encoder is
 * built. Element methods first write descriptor.jsonName as a property name and then the value,
 * while bare methods write only the value. The begin methods return this same encoder, so nested
 * blocks share the writer, and each begin must be matched by its end before toByteArray reads the
 * payload. JsonElement trees are written by recursive descent.
 */
package json

import aws.smithy.kotlin.runtime.serde.SerializationException
import encoding.CompositeEncoder
import encoding.Encoder
import encoding.InlineEncoder
import encoding.SerialDescriptor
import encoding.SerializationStrategy
import encoding.StructureEncoder
import element.JsonElement

/**
 * A serializer back-end that creates a byte array containing data serialized in the Json format.
 */
public class JsonEncoder() : Encoder, CompositeEncoder, StructureEncoder, InlineEncoder {
    /**
     * The only state; built with pretty left at false, and all nested scopes append to it.
     */
    private val writer: JsonWriter = createWriter()

    /**
     * Element variants write the name first, so they are valid only inside an open object.
     */
    public override fun encodeStringElement(descriptor: SerialDescriptor, value: String) {
        writer.writeName(descriptor.jsonName)
        encodeString(value)
    }

    public override fun encodeString(value: String) {
        writer.writeString(value)
    }

    /**
     * Recurses through the tree; for example an object holding a: [1] emits beginObject, name a,
     * beginArray, number 1, endArray, endObject.
     */
    internal fun writeJsonElement(element: JsonElement?) {
        when (element) {
            is JsonElement.JsonString -> writer.writeString(element.value)
            is JsonElement.JsonNumber -> writer.writeNumber(element.value)
            is JsonElement.JsonBoolean -> writer.writeBoolean(element.value)
            // A null element is written as JSON null rather than being skipped, so its name stays
            // in the output.
            null -> writer.writeNull()
            is JsonElement.JsonObject -> {
                writer.beginObject()
                element.value.entries.forEach { (k, v) ->
                    writer.writeName(k)
                    writeJsonElement(v)
                }
                writer.endObject()
            }
            is JsonElement.JsonArray -> {
                writer.beginArray()
                element.value.forEach { writeJsonElement(it) }
                writer.endArray()
            }
        }
    }

    /**
     * Writes the name, then opens an array rather than an object, runs the block inside it and
     * closes it.
     */
    public override fun encodeNestedStructure(descriptor: SerialDescriptor, block: CompositeEncoder.() -> Unit) {
        writer.writeName(descriptor.jsonName)
        beginArray(descriptor).apply {
            block()
            endArray()
        }
    }

    public override fun encodeJsonElement(descriptor: SerialDescriptor, value: JsonElement?) {
        writer.writeName(descriptor.jsonName)
        writeJsonElement(value)
    }

    public override fun encodeBooleanElement(descriptor: SerialDescriptor, value: Boolean) {
        writer.writeName(descriptor.jsonName)
        encodeBoolean(value)
    }

    public fun encodeBoolean(value: Boolean) {
        writer.writeBoolean(value)
    }

    public override fun encodeIntElement(descriptor: SerialDescriptor, value: Int) {
        writer.writeName(descriptor.jsonName)
        encodeInt(value)
    }

    public fun encodeInt(value: Int) {
        writer.writeInt(value)
    }

    /**
     * Takes a raw key instead of a descriptor; a null value still emits the key followed by JSON
     * null.
     */
    public override fun encodeNullableString(key: String, value: String?) {
        writer.writeName(key)
        value?.let { encodeString(it) } ?: writer.writeNull()
    }

    /**
     * Writes no name, unlike encodeSerializableElement, so the value lands wherever the writer
     * currently is.
     */
    public override fun encodeSerializable(value: SerializationStrategy) {
        value.serialize(this)
    }

    public override fun encodeSerializableElement(descriptor: SerialDescriptor, value: SerializationStrategy) {
        writer.writeName(descriptor.jsonName)
        value.serialize(this)
    }

    /**
     * Returns this encoder, so the caller must call endStructure to close the object.
     */
    public override fun beginStructure(descriptor: SerialDescriptor): StructureEncoder {
        writer.beginObject()
        return this
    }

    public override fun endStructure() {
        writer.endObject()
    }

    public override fun beginArray(descriptor: SerialDescriptor): CompositeEncoder {
        writer.beginArray()
        return this
    }

    public override fun endArray() {
        writer.endArray()
    }

    /**
     * Opens a JSON object just as beginStructure does; endInline closes it.
     */
    public override fun beginInline(descriptor: SerialDescriptor): InlineEncoder {
        writer.beginObject()
        return this
    }

    public override fun endInline() {
        writer.endObject()
    }

    /**
     * Writes the name, then an object whose contents the block fills, closing it once the block
     * returns.
     */
    public override fun encodeStructureElement(descriptor: SerialDescriptor, block: StructureEncoder.() -> Unit) {
        writer.writeName(descriptor.jsonName)
        beginStructure(descriptor).apply {
            block()
            endStructure()
        }
    }

    /**
     * A null payload from the writer becomes a SerializationException instead of returning null.
     */
    public override fun toByteArray(): ByteArray = writer.getBytes() ?: throw SerializationException("Serializer payload is empty")

    /**
     * Membership tests on these sets work for NaN because boxed Double and Float equality treats
     * NaN as equal to itself.
     */
    public companion object {
        /**
         * A set containing all non-finite double values.
         */
        public val nonFiniteDoubles: Set<Double> = setOf(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NaN)

        /**
         * A set containing all non-finite float values.
         */
        public val nonFiniteFloats: Set<Float> = setOf(Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NaN)
    }
}
