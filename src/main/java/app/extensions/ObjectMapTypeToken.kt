package app.extensions

import com.google.gson.reflect.TypeToken

/**
 * Supported objects types for Gson deserialization
 */
class ObjectMapTypeToken :
    TypeToken<MutableMap<Any, Any>>()
