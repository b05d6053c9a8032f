package telemetry

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal object TelemetryHolder {

    internal fun getProvider(): TelemetryProvider = holder.a

    /**
     * Starts out holding DefaultTelemetryProvider; getProvider reads its field a on every call.
     */
    private val holder = ProviderHolder<TelemetryProvider>(
        DefaultTelemetryProvider
    )

    // Updater bound by name to the holder's field "a".
    private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        ProviderHolder::class.java,
        Any::class.java,
        "a"
    )
}
