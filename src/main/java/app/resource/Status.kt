package app.resource

/**
 * Where a request stands.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
