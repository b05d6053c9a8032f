/*
 * Base implementation that answers every getter with the smithy library's None instance, so
 * subclasses override only the facilities they need. TelemetryProvider's NOOP is an anonymous
 * subclass with no overrides.
 */
package telemetry

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager
import aws.smithy.kotlin.runtime.telemetry.logging.LoggerProvider
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider

abstract class TelemetryProviderBase : TelemetryProvider {

    private val trace = TracerProvider.None
    private val metrics = MeterProvider.None
    private val logs = LoggerProvider.None
    private val events = ContextManager.None

    override fun getTrace(): TracerProvider = trace

    override fun getEvents(): ContextManager = events

    override fun getLogs(): LoggerProvider = logs

    override fun getMetrics(): MeterProvider = metrics
}
