/*
 * Forwards each call directly to Gson's streaming writer, which writes into an in-memory
 * StringWriter. Gson checks nesting, so calls must follow JSON order, with writeName only inside
 * an object and just before its value.
 */
package json

import java.io.StringWriter

/**
 * Writes through Gson's streaming writer into memory; pretty output is indented by two spaces.
 */
internal class JsonWriterImpl(pretty: Boolean) : JsonWriter {
    private val buffer = StringWriter()
    /**
     * A two-space indent turns on pretty output; without it, Gson writes compact JSON.
     */
    private val out = com.google.gson.stream.JsonWriter(buffer).apply {
        if (pretty) setIndent("  ")
    }

    override fun beginObject() {
        out.beginObject()
    }

    override fun endObject() {
        out.endObject()
    }

    override fun writeName(value: String) {
        out.name(value)
    }

    override fun writeNull() {
        out.nullValue()
    }

    override fun writeNumber(value: Number) {
        out.value(value)
    }

    override fun writeBoolean(value: Boolean) {
        out.value(value)
    }

    /**
     * Kotlin does not widen Int to Long implicitly, so the long overload is chosen explicitly and
     * 7 is written as 7.
     */
    override fun writeInt(value: Int) {
        out.value(value.toLong())
    }

    override fun writeString(value: String) {
        out.value(value)
    }

    override fun beginArray() {
        out.beginArray()
    }

    override fun endArray() {
        out.endArray()
    }

    /**
     * Null while nothing has been written.
     */
    override fun getBytes(): ByteArray? {
        // Flushing first moves anything still held by Gson's writer into the buffer. An empty
        // buffer then gives null rather than an empty array.
        out.flush()
        return buffer.toString().takeIf { it.isNotEmpty() }?.toByteArray(Charsets.UTF_8)
    }
}
