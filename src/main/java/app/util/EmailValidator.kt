package app.util

import android.util.Patterns

/**
 * Checks what the user typed in the account forms.
 */
object EmailValidator {

    fun isValid(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The rule of the password set at sign-up: at least six characters. */
    fun isValidPassword(password: String?): Boolean = (password?.length ?: 0) >= 6
}
