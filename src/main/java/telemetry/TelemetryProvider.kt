/*
 * Contract for four telemetry facilities. The companion offers two sources: getDefault returns one
 * shared all-no-op instance, while the provider extension returns whatever TelemetryHolder holds,
 * initially DefaultTelemetryProvider, which also logs.
 */
package telemetry

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager
import aws.smithy.kotlin.runtime.telemetry.logging.LoggerProvider
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider

interface TelemetryProvider {
    fun getTrace(): TracerProvider
    fun getEvents(): ContextManager
    fun getLogs(): LoggerProvider
    fun getMetrics(): MeterProvider

    companion object {
        private val NOOP: TelemetryProvider = object : TelemetryProviderBase() {}

        fun getDefault(): TelemetryProvider = NOOP
    }
}

val TelemetryProvider.Companion.provider: TelemetryProvider
    get() = TelemetryHolder.getProvider()
