package oneshot

import kotlinx.coroutines.CoroutineScope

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
        // The new flow is still Idle, so this always emits one request. No collector is started
        // here, so the caller must still call observe.
        loadIfIdle()
    }
}
