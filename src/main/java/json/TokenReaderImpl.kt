/*
 * Turns a UTF-8 payload into Token values one at a time, with one token of lookahead. peek reads a
 * token and caches it, and nextToken returns the cached token and clears the cache. Structural
 * tokens are consumed from Gson as they are produced, so Gson's reader always sits just past the
 * last token read.
 */
package json

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/**
 * Reads the payload's tokens through Gson's streaming reader; peek keeps the token for the next
 * nextToken call.
 */
internal class TokenReaderImpl(payload: ByteArray) : TokenReader {
    private val reader = JsonReader(payload.inputStream().reader(Charsets.UTF_8))
    /**
     * Holds the token that peek read and nextToken has not yet taken; null means the next call
     * reads from Gson.
     */
    private var peeked: Token? = null

    override fun peek(): Token = peeked ?: read().also { peeked = it }

    override fun nextToken(): Token = peek().also { peeked = null }

    override fun close() {
        reader.close()
    }

    /**
     * END_DOCUMENT falls to the else branch, which consumes nothing, so repeated calls keep
     * returning EndDocument.
     */
    private fun read(): Token = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> Token.BeginObject.also { reader.beginObject() }
        JsonToken.END_OBJECT -> Token.EndObject.also { reader.endObject() }
        JsonToken.BEGIN_ARRAY -> Token.BeginArray.also { reader.beginArray() }
        JsonToken.END_ARRAY -> Token.EndArray.also { reader.endArray() }
        JsonToken.NAME -> Token.Name(reader.nextName())
        JsonToken.STRING -> Token.StringValue(reader.nextString())
        // Numbers are read as strings so their exact text, such as 1.50, is kept.
        JsonToken.NUMBER -> Token.NumberValue(reader.nextString())
        JsonToken.BOOLEAN -> Token.BoolValue(reader.nextBoolean())
        JsonToken.NULL -> Token.Null.also { reader.nextNull() }
        else -> Token.EndDocument
    }
}
