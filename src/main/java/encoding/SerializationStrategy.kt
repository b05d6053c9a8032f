package encoding

/**
 * A value that writes itself through an encoder.
 */
fun interface SerializationStrategy {
    fun serialize(encoder: Encoder)
}
