package json

/**
 * Writes JSON tokens; the written payload is read back with [getBytes].
 */
public interface JsonWriter {
    /**
     * Begin and end calls must nest in matching pairs, and in objects each name must precede its
     * value.
     */
    public fun beginObject()

    public fun endObject()

    public fun writeName(value: String)

    public fun writeNull()

    public fun writeNumber(value: Number)
    public fun writeBoolean(value: Boolean)
    public fun writeInt(value: Int)

    public fun writeString(value: String)

    public fun beginArray()

    public fun endArray()

    /**
     * Nullable; JsonEncoder turns a null result into an exception.
     */
    public fun getBytes(): ByteArray?
}
