package telemetry

import n3.f
import p3.k_2
import q3.m_2

/**
 * The getters read fields declared below, which are all created on the object's first access.
 */
internal object DefaultTelemetryProvider : TelemetryProvider {

    override fun getTrace() = trace
    override fun getEvents() = events
    override fun getLogs() = logs
    override fun getMetrics() = metrics

    private val logs = f.a()

    private val metrics = m_2.a()

    private val events = m3.e.a()

    private val trace = k_2.a()
}
