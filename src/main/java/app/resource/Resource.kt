package app.resource

/**
 * The state of a request as a screen observes it: loading, done with its data, or failed with its
 * exception.
 */
class Resource<T>(val status: Status, val data: T?, val exception: Throwable?) {

    companion object {
        fun <T> success(data: T? = null): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(exception: Throwable?): Resource<T> = Resource(Status.ERROR, null, exception)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
