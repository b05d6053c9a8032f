package app.middleware

import app.handler.Handler

/**
 * Chains multiple middleware components around an underlying handler.
 *
 * The first middleware provided wraps the base handler directly;
 * the remaining ones are then wrapped around it in reverse order,
 * so the second middleware provided ends up outermost.
 *
 * @param Request the type of request handled by the middleware and handler
 * @param Response the type of response returned by the final handler
 * @param handler the base handler that processes the final request
 * @param middleware the middleware components to apply
 * @return a composed [Handler] with all provided middleware applied
 */
fun <Request, Response> chain(
    handler: Handler<Request, Response>,
    vararg middleware: Middleware<Request, Response>,
): Handler<Request, Response> {
    // With no middleware the handler is returned unwrapped, not wrapped in a DecoratedHandler.
    if (middleware.isEmpty()) return handler

    val remainingMiddleware = middleware.drop(1)
    var h =
        DecoratedHandler(
            handler = handler,
            with = middleware.first(),
        )

    // if not empty
    if (remainingMiddleware.isNotEmpty()) {
        // For middleware A, B, C the result nests as B(C(A(handler))). A wraps the handler
        // directly, and B is outermost, so it sees the request first.
        for (middleware in remainingMiddleware.asReversed()) {
            h =
                DecoratedHandler(
                    handler = h,
                    with = middleware,
                )
        }
    }
    return h
}
