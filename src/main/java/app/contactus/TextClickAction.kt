/*
 * Click handler that forwards its stored text to an optional callback.
 */
package app.contactus

internal class TextClickAction(
    private val onTextClick: ((email: String) -> Unit)?,
    private val text: String
) : () -> Unit {

    override fun invoke() {
        onTextClick?.invoke(text)
    }
}
