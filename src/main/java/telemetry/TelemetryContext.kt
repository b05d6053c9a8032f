/*
 * Carries a TelemetryProvider in a coroutine context under the Key companion, and the telemetry
 * extension reads it back. Equality and hashCode delegate to the provider, so two contexts that
 * wrap the same provider compare equal.
 */
package telemetry

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TelemetryContext(
    private val provider: TelemetryProvider
) : AbstractCoroutineContextElement(Key) {

    fun getProvider(): TelemetryProvider = provider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryContext) return false

        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }

    override fun toString(): String {
        return "TelemetryContext($provider)"
    }

    companion object Key : CoroutineContext.Key<TelemetryContext>
}

/**
 * Without a TelemetryContext this falls back to getDefault's all-no-op provider, not the holder's
 * provider.
 */
val CoroutineContext.telemetry: TelemetryProvider
    get() = this[TelemetryContext]?.getProvider()
        ?: TelemetryProvider.getDefault()
