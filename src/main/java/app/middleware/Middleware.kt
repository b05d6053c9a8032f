package app.middleware

import app.handler.Handler

/**
 * Represents a type of middleware that intercepts or processes
 * a request before handing it off to the next handler in the chain.
 *
 * @param Request the type of request handled by this middleware
 * @param Response the type of response returned by the final handler
 */
interface Middleware<Request, Response> {

    /**
     * Handles the request before passing it to [next].
     *
     * This method can optionally invoke the [next] handler, modify the request,
     * or perform additional logic.
     *
     * @param request the incoming request
     * @param next the next handler in the chain
     * @return the result of processing the request
     */
    suspend fun <H : Handler<Request, Response>> handle(
        request: Request,
        next: H,
    ): Response
}
