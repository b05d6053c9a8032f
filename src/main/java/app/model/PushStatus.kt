package app.model

/**
 * Whether a user's notifications are on, as reported to the server.
 */
enum class PushStatus(val pushStatus: Int) {
    NO_REPORT(0),
    ENABLE(1)
}
