package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher; failures never reach the caller.
 */
suspend fun executeOnIoNoResult(block: suspend () -> Unit) {
    withContext(Dispatchers.IO) {
        safeApiCallNoResult { block() }
    }
}

suspend fun <T> executeOnIoResult(block: suspend () -> Result<T>): Result<T> = withContext(Dispatchers.IO) {
    safeApiCallResult { block() }
}

// Any failure of the block is swallowed.
suspend fun safeApiCallNoResult(block: suspend () -> Unit) {
    runCatching {
        block()
    }
}

// A thrown exception is turned into a failed result.
suspend fun <T> safeApiCallResult(block: suspend () -> Result<T>): Result<T> = try {
    block()
} catch (e: Throwable) {
    Result.failure(e)
}
