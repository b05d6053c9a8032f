package app.model

/**
 * Where an account stands: registered, bound to a partner, unbound (by either side) or cancelled.
 */
enum class UserStatus(val status: Int) {
    REGISTERED(1),
    BOUND(2),
    UNBIND(3),
    UNBOUND(4),
    CANCEL(5)
}
