package app.compose.game

// Forwards the click only while the answer is locked.
class ConditionalClickAction(private val enabled: Boolean, private val onAction: () -> Unit) :
    () -> Unit {
    /**
     * When enabled is false, the click is dropped and nothing else runs.
     */
    override operator fun invoke() {
        if (enabled) {
            onAction.invoke()
        }
    }
}
