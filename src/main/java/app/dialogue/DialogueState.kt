/*
 * Eight dialogue states as singleton subclasses, so a `when` over them can be exhaustive without
 * an else branch.
 */
package app.dialogue

sealed class DialogueState {
    object Idle : DialogueState()
    object Loading : DialogueState()
    object Typing : DialogueState()
    object Sending : DialogueState()
    object Success : DialogueState()
    object Failure : DialogueState()
    object Cancelled : DialogueState()
    object Timeout : DialogueState()

}
