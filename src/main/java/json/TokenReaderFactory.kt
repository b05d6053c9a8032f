/*
 * Builds a TokenReader over a byte payload by constructing TokenReaderImpl.
 */
package json

internal fun fromBytes(payload: ByteArray): TokenReader = TokenReaderImpl(payload)
