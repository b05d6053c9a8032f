package app.middleware

import app.handler.Handler

/**
 * Middleware that applies a transformation to the incoming request
 * before passing it to the next handler in the chain.
 *
 * This is a convenience middleware built on top of [RequestTransform],
 * allowing you to modify requests before other middleware or the final handler executes.
 *
 * @param Request the type of request handled
 * @param Response the type of response produced
 * @property transform a [RequestTransform] that defines how to modify the incoming request
 */
class ModifyRequestMiddleware<Request, Response>(
    private val transform: RequestTransform<Request>,
) : Middleware<Request, Response> {
    /**
     * Applies the transformation to the request and forwards it to the next handler.
     *
     * @param request the incoming request
     * @param next the next handler in the middleware chain
     * @return the response from the handler
     */
    override suspend fun <H : Handler<Request, Response>> handle(
        request: Request,
        next: H,
    ): Response {
        // If the transform throws, the exception propagates and next is never called.
        val transformed = transform.transform(request)
        // Only the transformed request moves on. Later middleware and the handler never see the
        // original one.
        return next.handle(transformed)
    }
}
