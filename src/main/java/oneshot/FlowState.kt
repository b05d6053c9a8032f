package oneshot

/**
 * State emitted by [OneShotFlow] through [OneShotFlow.stateFlow].
 */
public sealed class FlowState<out T> {
    /** Initial state before any load attempt. */
    public object Idle : FlowState<Nothing>()

    /** The loader is running. */
    public object Loading : FlowState<Nothing>()

    /** A retry attempt triggered after a failure. */
    public data class Retrying(val attempt: Int) : FlowState<Nothing>()

    /** Emitted when the loader finishes successfully. */
    public data class Success<T>(val data: T) : FlowState<T>()

    /** Emitted when the loader fails beyond the retry limit. */
    public data class Error(val throwable: Throwable) : FlowState<Nothing>()
}
