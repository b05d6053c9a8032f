package telemetry

import n3.j_2
import p3.k_2
import q3.m_2

interface TelemetryProvider {
    fun getTrace(): k_2
    fun getEvents(): m3.e
    fun getLogs(): j_2
    fun getMetrics(): m_2

    companion object {
        private val NOOP: TelemetryProvider = object : TelemetryProviderBase() {}

        /**
         * Always returns the same shared instance, which overrides nothing from
         * TelemetryProviderBase.
         */
        fun getDefault(): TelemetryProvider = NOOP
    }
}
