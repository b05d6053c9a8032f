package scene

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 场景（Scene）持有器。
 *
 * - `scene` 暴露当前场景状态
 * - `setScene(scene)` / `clearScene()` 设置/清除场景
 * - `initializeScene(initialScene)` 幂等：仅首次生效，[clearScene] 后可再次初始化
 *
 * @param T Scene 的具体类型
 */
class SceneHolder<T : Any> {
    // 初始化标志：仅首次 initializeScene() 生效，保证幂等
    private var initialized = false

    private val mutableScene = MutableStateFlow<T?>(null)

    /** 当前场景状态，空闲时为 null */
    val scene: StateFlow<T?> = mutableScene.asStateFlow()

    /** 场景是否已初始化（调用过 [initializeScene]） */
    val isInitialized: Boolean get() = initialized

    /**
     * This ignores the initialized flag. A scene set before initializeScene is still overwritten
     * by that first call.
     */
    fun setScene(scene: T) { mutableScene.value = scene }

    /** 清除场景，并重置初始化标志 */
    fun clearScene() {
        initialized = false
        mutableScene.value = null
    }

    /**
     * 初始化场景（幂等）。仅首次调用生效，后续调用无效。
     * 重置由 [clearScene] 显式触发。
     */
    fun initializeScene(initialScene: T) {
        // Only the first call after construction or clearScene takes effect. Later calls keep the
        // current scene.
        if (!initialized) {
            initialized = true
            mutableScene.value = initialScene
        }
    }
}
