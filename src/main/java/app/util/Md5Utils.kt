/*
 * Hashes text with MD5 into a lower-case hex string, or returns null for null or empty input.
 */
package app.util

import java.math.BigInteger
import java.security.MessageDigest

object Md5Utils {

    fun md5(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        // BigInteger drops leading zero digits, so padStart restores the full 32-character width.
        // The text is encoded as UTF-8.
        return runCatching {
            MessageDigest.getInstance("MD5")
                .digest(text.toByteArray())
                .let { BigInteger(1, it).toString(16).padStart(32, '0') }
        }.getOrNull()
    }

}
