/*
 * Serializes UserPreferences protobuf messages for a DataStore. A read parses the whole stream,
 * and any parse failure is rethrown as a CorruptionException. A write streams the message
 * unchanged.
 */
package com.privimex.beloved.persist

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.privimex.beloved.bean.UserPreferences
import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPreferences =
        try {
            UserPreferences.parseFrom(input)
        } catch (e: Exception) {
            // Wrapping every exception lets DataStore send the failure to its corruption handling
            // rather than surface a generic read error.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(
        t: UserPreferences,
        output: OutputStream,
    ) = t.writeTo(output)
}
