/*
 * Lets a Boolean delegated property take lambdas: on each assignment ObservableProperty asks
 * before, stores the new value only if it returns true, and then calls after with the old and new
 * values.
 */
package app.observe

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CallbackBooleanProperty(
    initialValue: Boolean,
    private val before: (Boolean, Boolean) -> Boolean,
    private val after: (Boolean, Boolean) -> Unit
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        after.invoke(oldValue, newValue)
    }

    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean {
        return before.invoke(oldValue, newValue)
    }
}
