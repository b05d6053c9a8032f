package json

/**
 * One JSON token as TokenReader returns it; numbers keep their text.
 */
internal sealed class Token {
    object BeginObject : Token()
    object EndObject : Token()
    object BeginArray : Token()
    object EndArray : Token()
    data class Name(val value: String) : Token()
    data class StringValue(val value: String) : Token()
    data class NumberValue(val value: String) : Token()
    data class BoolValue(val value: Boolean) : Token()
    object Null : Token()
    object EndDocument : Token()
}
