package app.middleware

import app.handler.Handler

/**
 * Ordered set of middleware that is applied over a request.
 *
 * Middleware can be added as [Middleware], interceptor lambdas or [RequestTransform]s,
 * with an execution order (`Before` or `After`).
 *
 * @param Request the type of request handled by the middleware
 * @param Response the type of response returned by the final handler
 */
class MiddlewareStack<Request, Response> : Middleware<Request, Response> {
    /**
     * A deque lets Before insert at the front and After append at the end, each in constant time.
     */
    private val middlewares = ArrayDeque<Middleware<Request, Response>>()

    override suspend fun <H : Handler<Request, Response>> handle(
        request: Request,
        next: H,
    ): Response {
        // The chain is rebuilt from the current deque on every call, so middleware added between
        // requests applies from the next request on.
        return when {
            // An empty stack passes the request through unchanged.
            middlewares.isEmpty() -> next.handle(request)
            else -> chain(next, *middlewares.toTypedArray()).handle(request)
        }
    }

    /**
     * Adds an interceptor [Middleware] that wraps the next handler.
     *
     * @param order whether the interceptor runs `Before` or `After` other middleware
     * @param interceptor the interceptor to apply
     */
    fun addInterceptor(
        order: Order,
        interceptor: suspend (
            request: Request,
            next: Handler<Request, Response>,
        ) -> Response,
    ) = addMiddleware(
        middleware = MiddlewareLambda(fn = interceptor),
        order = order,
    )

    /**
     * Adds a [Middleware] to the stack, with an optional execution order.
     *
     * By default, the middleware is added at the end of the chain (`After`).
     *
     * @param middleware the middleware to add
     * @param order whether to run this middleware before or after others
     */
    fun addMiddleware(
        middleware: Middleware<Request, Response>,
        order: Order = Order.After,
    ) {
        when (order) {
            // Adding A, then B, then C with Before leaves the deque as [C, A, B]. chain then wraps
            // next with the first element and puts the second outermost.
            Order.Before -> middlewares.addFirst(element = middleware)
            Order.After -> middlewares.addLast(element = middleware)
        }
    }

    /**
     * Adds a [RequestTransform] that modifies the request before the next handler executes.
     *
     * The transformation is wrapped in a [Middleware] and inserted into the middleware chain.
     *
     * @param transform the request transformation to apply
     * @param order whether this transform should run before or after other middleware
     */
    fun addTransform(
        transform: RequestTransform<Request>,
        order: Order = Order.After,
    ) = addMiddleware(
        middleware = ModifyRequestMiddleware(transform = transform),
        order = order,
    )

    /**
     * Determines the execution order of the added middleware.
     */
    enum class Order {
        Before, After
    }
}
