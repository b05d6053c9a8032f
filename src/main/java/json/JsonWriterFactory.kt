/*
 * Builds the JsonWriterImpl, non-pretty unless pretty is passed as true.
 */
package json

internal fun createWriter(pretty: Boolean = false): JsonWriter = JsonWriterImpl(pretty)
