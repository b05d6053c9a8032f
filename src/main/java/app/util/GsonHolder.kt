/*
 * Holds one shared Gson instance with default settings.
 */
package app.util

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
