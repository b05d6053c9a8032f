package telemetry

/**
 * Reads the holder, not getDefault, so it begins as DefaultTelemetryProvider.
 */
val TelemetryProvider.Companion.provider: TelemetryProvider
    get() = TelemetryHolder.getProvider()
