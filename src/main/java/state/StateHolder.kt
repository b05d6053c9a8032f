/*
 * Holds a mutable nullable text value and a fixed nullable enabled flag.
 */
package state

class StateHolder(
    var text: String?,
    val enabled: Boolean?,
)
