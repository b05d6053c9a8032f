/*
 * Gson TypeToken capturing MutableList<Any> so the element type survives erasure.
 */
package app.extensions

import com.google.gson.reflect.TypeToken

class ObjectListItemTypeToken : TypeToken<MutableList<Any>>()
