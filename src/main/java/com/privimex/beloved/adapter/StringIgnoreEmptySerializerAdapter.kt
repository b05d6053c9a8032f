/*
 * Gson adapter that writes both null and the empty string as JSON null, so "" is read back as
 * null; reading returns null for a JSON null and the next string otherwise.
 */
package com.privimex.beloved.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringIgnoreEmptySerializerAdapter : TypeAdapter<String>() {
    override fun write(writer: JsonWriter?, s: String?) {
        if (s == null || s.isEmpty()) {
            writer?.nullValue()
        } else {
            writer?.value(s)
        }
    }

    override fun read(reader: JsonReader?): String? {
        if (reader != null && reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return reader?.nextString()
    }
}
