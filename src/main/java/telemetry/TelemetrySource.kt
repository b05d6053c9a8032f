/*
 * Implemented by anything that can hand out a TelemetryProvider.
 */
package telemetry

interface TelemetrySource {

    fun getProvider(): TelemetryProvider
}
