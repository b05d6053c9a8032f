/*
 * Process-wide provider whose logging comes from the smithy runtime's default logger provider,
 * while trace, events and metrics are no-op None instances. Getters placed above the fields are
 * fine, because the object is fully initialized before first use.
 */
package telemetry

import aws.smithy.kotlin.runtime.telemetry.context.ContextManager
import aws.smithy.kotlin.runtime.telemetry.metrics.MeterProvider
import aws.smithy.kotlin.runtime.telemetry.trace.TracerProvider

internal object DefaultTelemetryProvider : TelemetryProvider {

    override fun getTrace() = trace
    override fun getEvents() = events
    override fun getLogs() = logs
    override fun getMetrics() = metrics

    private val logs = aws.smithy.kotlin.runtime.telemetry.DefaultTelemetryProvider.loggerProvider

    private val metrics = MeterProvider.None

    private val events = ContextManager.None

    private val trace = TracerProvider.None
}
