package telemetry

import n3.j_2
import p3.k_2
import q3.m_2

/**
 * Each instance creates its four components once; every getter then returns that same object.
 */
abstract class TelemetryProviderBase : TelemetryProvider {

    private val trace = k_2.a()
    private val metrics = m_2.a()
    private val logs = j_2.a()
    private val events = m3.e.a()

    override fun getTrace(): k_2 = trace

    override fun getEvents(): m3.e = events

    override fun getLogs(): j_2 = logs

    override fun getMetrics(): m_2 = metrics
}
