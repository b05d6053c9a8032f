/*
 * JSON helpers that return null, or an empty string for toJson, instead of throwing when parsing
 * or serializing fails.
 */
package app.extensions

import app.util.GsonHolder
import com.google.gson.Gson

fun <T> Gson.fromJson(
    jsonStr: String,
    t: Class<T>
): T? = runCatching {
    this.fromJson(jsonStr, t)
}.getOrNull()

fun <T> T?.toJsonOrNull(): String? = if (this == null) null else runCatching {
    GsonHolder.gson.toJson(this)
}.getOrNull()

fun <T> T?.toJson(): String = toJsonOrNull() ?: ""
