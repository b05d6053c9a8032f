package telemetry

import kotlin.coroutines.CoroutineContext

/**
 * Without a TelemetryContext this falls back to getDefault, not the holder's provider.
 */
val CoroutineContext.telemetry: TelemetryProvider
    get() = this[TelemetryContext]?.getProvider()
        ?: TelemetryProvider.getDefault()
