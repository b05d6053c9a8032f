/*
 * Builds coroutine dispatchers that run on their own threads: a fixed pool of count threads, or a
 * single thread, named from name, which live until the dispatcher is closed.
 */
package coroutines.ext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

/**
 * Forwards to ThreadPoolDispatcherKt and adds no logic of its own.
 */
public final class FactoryKt {

    public static final ExecutorCoroutineDispatcher createLoggerWithLevel(int count, String name) {
        return ThreadPoolDispatcherKt.newFixedThreadPoolContext(count, name);
    }

    public static final ExecutorCoroutineDispatcher createLogger(String name) {
        return ThreadPoolDispatcherKt.newSingleThreadContext(name);
    }
}
