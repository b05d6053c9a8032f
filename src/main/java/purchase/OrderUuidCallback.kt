package purchase

/**
 * Receives the product id of the current Play subscription: "" when there is none, null when the
 * purchases could not be read.
 */
fun interface OrderUuidCallback {
    fun onResult(uuid: String?)
}
