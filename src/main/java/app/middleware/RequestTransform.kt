package app.middleware

/**
 * Represents a transformation function applied to a request.
 *
 * This interface allows logic to modify a request instance before
 * it is passed to the next handler in a middleware pipeline.
 *
 * @param Request the type of request to be transformed
 */
fun interface RequestTransform<Request> {

    /**
     * Transforms the given [request] and returns the modified result.
     *
     * @param request the original request
     * @return the transformed request
     */
    suspend fun transform(request: Request): Request
}
