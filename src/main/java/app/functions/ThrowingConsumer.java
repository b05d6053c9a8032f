package app.functions;

/**
 * A consumer that may throw.
 *
 * @param <T> The type of parameter used as input of this Consumer
 *
 * @see java.util.function.Consumer
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * Consumes the given input.
     *
     * @param event The input value
     * @throws Throwable The exception thrown if any
     */
    void accept(T event) throws Throwable;

}
