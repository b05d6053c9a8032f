package app.middleware

import app.handler.Handler

/**
 * A Handler that composes the behavior of a base Handler with a Middleware.
 *
 * This allows middleware to wrap and intercept handling logic,
 * forming a chainable pipeline where each DecoratedHandler delegates
 * to the one before it.
 *
 * @param Request the type of request received by the handler
 * @param Response the type of response emitted by the handler
 * @param handler the base handler responsible for generating responses
 * @param with the middleware to apply around the handler execution
 */
data class DecoratedHandler<Request, Response>(
    private val handler: Handler<Request, Response>,
    private val with: Middleware<Request, Response>,
) : Handler<Request, Response> {
    /**
     * Applies the middleware and then delegates to the base handler.
     *
     * @param request the incoming request
     * @return the resulting response after middleware and handler execution
     */
    override suspend fun handle(request: Request): Response {
        // The middleware decides whether, when and with what request the base handler runs. If it
        // never calls its next argument, the base handler is skipped and the middleware's own
        // response is returned.
        return with.handle(request, handler)
    }
}
