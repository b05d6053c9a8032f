package app.functions;

/**
 * A function which accepts three input arguments, returns a result and may throw.
 *
 * @param <T1> The type of the first argument
 * @param <T2> The type of the second argument
 * @param <T3> The type of the third argument
 * @param <R> The type of the result
 */
@FunctionalInterface
public interface ThrowingTriFunction<T1, T2, T3, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param v1 The input arg1
     * @param v2 The input arg2
     * @param v3 The input arg3
     *
     * @return The result value
     *
     * @throws Throwable The exception thrown if any
     */
    R apply(T1 v1, T2 v2, T3 v3) throws Throwable;

}
