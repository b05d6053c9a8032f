package app.util

/**
 * An analysis text is still being prepared while the server has sent none of it: blank text stands
 * for the result that is not there yet.
 */
fun String.isProcessing(): Boolean = isBlank()
