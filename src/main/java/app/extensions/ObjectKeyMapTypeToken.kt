/*
 * Captures MutableMap<Any, Any> as a Gson TypeToken for generic deserialization.
 */
package app.extensions

import com.google.gson.reflect.TypeToken

class ObjectKeyMapTypeToken :
    TypeToken<MutableMap<Any, Any>>()
