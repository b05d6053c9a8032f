/*
 * Six gesture kinds as singleton subclasses, so `when` checks can be exhaustive.
 */
package app.dialogue

sealed class DialogueAction {
    object Tap : DialogueAction()
    object Swipe : DialogueAction()
    object Hold : DialogueAction()
    object Drag : DialogueAction()
    object Scroll : DialogueAction()
    object Pinch : DialogueAction()
}
