/*
 * Writes preferences with a token to a byte stream and reads them back through the serializer. A
 * single stray byte must fail the read with `CorruptionException`.
 */
package com.privimex.beloved.persist

import androidx.datastore.core.CorruptionException
import com.privimex.beloved.bean.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class UserPreferencesSerializerTest {
    @Test
    fun writtenPreferencesReadBackAndGarbageIsCorruption() = runBlocking {
        val prefs = UserPreferences.newBuilder().setAccessToken("token-1").build()
        val out = ByteArrayOutputStream()
        UserPreferencesSerializer.writeTo(prefs, out)
        assertEquals("token-1", UserPreferencesSerializer.readFrom(ByteArrayInputStream(out.toByteArray())).accessToken)

        assertThrows(CorruptionException::class.java) {
            // `assertThrows` takes a plain lambda, so the suspend `readFrom` needs its own
            // `runBlocking`.
            runBlocking { UserPreferencesSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0f))) }
        }
        // Without this line, `runBlocking` would return the exception from `assertThrows`. JUnit
        // needs the test method to return void.
        Unit
    }
}
