/*
 * Gson TypeToken for MutableList<Any>, the same captured type as ObjectListItemTypeToken.
 */
package app.extensions

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken :
    TypeToken<MutableList<Any>>()
