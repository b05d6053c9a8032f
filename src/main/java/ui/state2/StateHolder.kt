/*
 * Holds a UiState flow that subclasses write through mutableState while callers only read state.
 */
package ui.state2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class StateHolder<T>(protected val combine: (old: T, new: T) -> T) {

    protected val mutableState: MutableStateFlow<UiState<T>> = MutableStateFlow(UiState())
    val state: StateFlow<UiState<T>> = mutableState

}
