package app.functions;

/**
 * A cancellation action.
 */
@FunctionalInterface
public interface Cancellable {

    /**
     * Cancels.
     *
     * @throws Throwable The exception thrown if any
     */
    void cancel() throws Throwable;

}
