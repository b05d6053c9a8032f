package app.network

/**
 * The text shown to the user for a failed request: the server's message when it sent one, else
 * the exception's own message.
 */
object ErrorMessages {
    fun messageOf(throwable: Throwable?): String =
        (throwable as? NetworkResponseError)?.msgOrNull ?: throwable?.message.orEmpty()
}
