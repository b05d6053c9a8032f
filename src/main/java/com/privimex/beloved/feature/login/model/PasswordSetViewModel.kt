/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.privimex.beloved.feature.login.model

import androidx.lifecycle.ViewModel

class PasswordSetViewModel : ViewModel() {
}
