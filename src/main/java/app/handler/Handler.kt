package app.handler

/**
 * Turns a request into a response; app.middleware wraps handlers to form a pipeline.
 */
interface Handler<Request, Response> {
    suspend fun handle(request: Request): Response
}
