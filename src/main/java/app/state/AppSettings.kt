/*
 * Process-wide enabled flag plus a label that setLabel turns from null to empty.
 */
package app.state

object AppSettings {
    var isEnabled: Boolean = false

    private var label: String = ""

    fun setLabel(label: String?) {
        this.label = label ?: ""
    }

    fun getLabel(): String {
        return label
    }
}
