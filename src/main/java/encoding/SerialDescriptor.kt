package encoding

/**
 * Describes one field; jsonName is the key that the field is written under.
 */
class SerialDescriptor(val jsonName: String)
