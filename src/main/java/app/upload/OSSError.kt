/*
 * Error holding a numeric code and message, shown as [code: msg].
 */
package app.upload

data class OSSError(
    val code: Int,
    val msg: String,
) : Throwable("[$code: $msg]")
