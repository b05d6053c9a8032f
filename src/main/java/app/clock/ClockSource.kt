/*
 * Gives the current time in milliseconds through a swappable clock function.
 */
package app.clock

object ClockSource {
    @JvmField
    internal var clock: () -> Long = System::currentTimeMillis
    fun now(): Long {
        return clock.invoke()
    }
}
