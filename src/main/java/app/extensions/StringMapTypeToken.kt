/*
 * Gson TypeToken capturing Map<String, Any> for string-keyed JSON objects.
 */
package app.extensions

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, Any>>()
