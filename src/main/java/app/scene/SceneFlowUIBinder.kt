package app.scene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import oneshot.FlowState

/**
 * Hands scene changes and the load state of the scene's one-shot flow to a screen. A null
 * chatFlow (no evaluation started yet) binds the scene only.
 */
object SceneFlowUIBinder {
    fun <T : Any> bindSceneFlow(
        sceneFlow: StateFlow<T?>,
        chatFlow: StateFlow<FlowState<T>>?,
        lifecycleScope: CoroutineScope,
        onLoading: () -> Unit,
        onError: (Throwable) -> Unit,
        onHideLoading: () -> Unit,
        onSceneChange: (T) -> Unit,
    ) {
        lifecycleScope.launch {
            sceneFlow.filterNotNull().collect { onSceneChange(it) }
        }
        chatFlow ?: return
        lifecycleScope.launch {
            chatFlow.collect { state ->
                when (state) {
                    is FlowState.Loading, is FlowState.Retrying -> onLoading()
                    is FlowState.Success -> onHideLoading()
                    is FlowState.Error -> {
                        onHideLoading()
                        onError(state.throwable)
                    }
                    is FlowState.Idle -> Unit
                }
            }
        }
    }
}
