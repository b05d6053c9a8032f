package app.middleware

import app.handler.Handler

/**
 * Implements a Middleware using a `suspend` lambda.
 *
 * This allows defining middleware inline via a simple function,
 * without the need to create a full class.
 *
 * @param Request the type of request handled by the middleware
 * @param Response the type of response returned by the final handler
 * @param fn the suspending function representing the middleware logic,
 * taking a request and a [Handler], and returning a response
 */
data class MiddlewareLambda<Request, Response>(
    private val fn: suspend (
        request: Request,
        next: Handler<Request, Response>,
    ) -> Response,
) : Middleware<Request, Response> {
    /**
     * Invokes the provided lambda with the request and next handler.
     *
     * @param request the incoming request
     * @param next the next handler in the middleware chain
     * @return the result of the middleware logic
     */
    override suspend fun <H : Handler<Request, Response>> handle(
        request: Request,
        next: H,
    ): Response {
        // Because H is a Handler<Request, Response>, next can be passed straight to a lambda typed
        // to take Handler. The lambda alone decides whether next is invoked.
        return fn(request, next)
    }
}
