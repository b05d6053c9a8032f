/*
 * Gson adapter that writes both null and 0 as JSON null, so 0 is read back as null; reading
 * returns null for a JSON null and the parsed int otherwise.
 */
package com.privimex.beloved.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntIgnoreZeroSerializerAdapter : TypeAdapter<Int>() {
    override fun write(writer: JsonWriter?, integer: Int?) {
        if (integer == null || integer == 0) {
            writer?.nullValue()
        } else {
            writer?.value(integer)
        }
    }

    override fun read(reader: JsonReader?): Int? {
        if (reader != null && reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return reader?.nextInt()
    }
}
