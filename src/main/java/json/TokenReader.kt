/*
 * Internal interface for reading Token values, with nextToken, peek and close operations.
 */
package json

internal interface TokenReader {
    fun nextToken(): Token
    fun peek(): Token
    fun close()
}
