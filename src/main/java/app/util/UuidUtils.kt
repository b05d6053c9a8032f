/*
 * Returns a random version 4 UUID as 32 hex characters, with the dashes removed.
 */
package app.util

import java.util.UUID

object UuidUtils {

    fun randomId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

}
