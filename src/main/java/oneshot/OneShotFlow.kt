/*
 * Runs a suspending loader on request and publishes its progress as Idle, Loading, Retrying,
 * Success or Error into a StateFlow. A request emitted into refreshRequests reaches the collector
 * that observe() launches: onEach resets timing and reports Loading, then mapLatest serves the
 * cached value or runs the loader with retries and a timeout. The load only runs once observe() is
 * collecting, and the replayed request keeps an early loadIfIdle() call from being lost.
 */
package oneshot

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/**
 * Executes a suspending loader once and exposes its result as a [FlowState] stream.
 *
 * Call [loadIfIdle] to request loading while the flow is still idle.
 */
public class OneShotFlow<T>(
    private val scope: CoroutineScope,
    private val loader: suspend () -> T,
    private val retries: Int,
    private val timeoutMillis: Long?,
    private val cacheable: Boolean,
    private val onStart: (() -> Unit)?,
    private val onRetry: ((Int) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val onSuccess: ((T) -> Unit)?,
    private val onComplete: (() -> Unit)?,
) {
    /** Timestamp (epoch millis) when loading last started. */
    public var startTime: Long? = null
        private set

    /** Elapsed duration recorded for the most recent load attempt. */
    private var elapsedMillis: Long? = null

    /**
     * Collector coroutine from observe(). Cancelling it also cancels any load in flight.
     */
    private var job: Job? = null

    private val state = MutableStateFlow<FlowState<T>>(FlowState.Idle)
    public val stateFlow: StateFlow<FlowState<T>> = state.asStateFlow()

    /**
     * With replay = 1, a collector that starts later still receives the last request. A second
     * observe() call therefore starts another load, or serves the cached value.
     */
    private val refreshRequests = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Last successful result. A null result is never served from the cache, because the cache
     * check tests for non-null.
     */
    private var value: T? = null

    public fun observe() {
        // Ensures that only one collector reacts to requests at a time.
        job?.cancel()
        job = scope.launch {
            refreshRequests
                .onEach {
                    startTime = System.currentTimeMillis()
                    elapsedMillis = null
                    state.value = FlowState.Loading
                    onStart?.invoke()
                }
                .mapLatest {
                    // Cache hit: the loader is skipped, so elapsedMillis measures only the time
                    // from onEach to this point.
                    if (cacheable && value != null) {
                        elapsedMillis = System.currentTimeMillis() - (startTime ?: 0L)
                        state.value = FlowState.Success(value!!)
                        onSuccess?.invoke(value!!)
                        onComplete?.invoke()
                    } else {
                        runCatching {
                            var attempts = 0
                            var lastError: Throwable? = null
                            // Allows retries + 1 attempts. For example, retries = 2 calls the
                            // loader up to three times and emits Retrying(1) and then Retrying(2).
                            // A negative value skips the loop and ends in the
                            // IllegalStateException below.
                            while (attempts <= retries) {
                                try {
                                    if (attempts > 0) {
                                        state.value = FlowState.Retrying(attempts)
                                        onRetry?.invoke(attempts)
                                    }
                                    // A null timeout becomes Long.MAX_VALUE, so the wait is
                                    // effectively unbounded.
                                    val result = withTimeoutOrNull(timeoutMillis ?: Long.MAX_VALUE) {
                                        loader()
                                    } ?: throw TimeoutException("OneShotFlow timed out")
                                    // Success handling stays inside the attempt, so a failing callback counts as a failed attempt
                                    elapsedMillis = System.currentTimeMillis() - (startTime ?: 0L)
                                    value = result
                                    state.value = FlowState.Success(result)
                                    onSuccess?.invoke(result)
                                    onComplete?.invoke()
                                    // runCatching is inline, so this leaves the whole mapLatest
                                    // block and skips onFailure.
                                    return@mapLatest
                                } catch (t: Throwable) {
                                    // Cancellation must propagate, so that mapLatest can abandon
                                    // this load when a newer request arrives or the job is
                                    // cancelled.
                                    if (t is CancellationException) throw t
                                    lastError = t
                                    attempts++
                                }
                            }
                            throw lastError ?: IllegalStateException("Unknown error")
                        }.onFailure {
                            // runCatching also captures CancellationException, so it is rethrown
                            // here rather than reported as Error.
                            if (it is CancellationException) throw it
                            elapsedMillis = System.currentTimeMillis() - (startTime ?: 0L)
                            state.value = FlowState.Error(it)
                            onError?.invoke(it)
                            onComplete?.invoke()
                        }
                    }
                }
                .collect()
        }
    }

    public fun loadIfIdle() {
        // Nothing in this class sets state back to Idle, so only the first call ever emits a
        // request.
        if (state.value is FlowState.Idle) {
            refreshRequests.tryEmit(Unit)
        }
    }
}

/**
 * Entry point for [OneShotFlow]: creates the flow and requests a load while it is idle.
 */
public fun <T> oneShotFlow(
    scope: CoroutineScope,
    retries: Int,
    timeoutMillis: Long?,
    cacheable: Boolean,
    onStart: (() -> Unit)?,
    onRetry: ((Int) -> Unit)?,
    onError: ((Throwable) -> Unit)?,
    onSuccess: ((T) -> Unit)?,
    onComplete: (() -> Unit)?,
    block: suspend () -> T,
): OneShotFlow<T> {
    return OneShotFlow(
        scope = scope,
        loader = block,
        retries = retries,
        timeoutMillis = timeoutMillis,
        cacheable = cacheable,
        onStart = onStart,
        onRetry = onRetry,
        onError = onError,
        onSuccess = onSuccess,
        onComplete = onComplete
    ).apply {
        // Queues the initial request. The load itself waits until observe() is called on the
        // returned flow.
        loadIfIdle()
    }
}
