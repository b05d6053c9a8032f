package telemetry

/**
 * Holds the current provider in the volatile field "a", which TelemetryHolder's field updater
 * addresses by name.
 */
internal class ProviderHolder<T>(@Volatile @JvmField var a: T)
