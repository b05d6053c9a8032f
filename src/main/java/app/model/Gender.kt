package app.model

import androidx.annotation.StringRes
import com.privimex.beloved.R

/**
 * The user's gender as the server stores it; NS (not set) has no label.
 */
enum class Gender(val value: Int, @StringRes val descResId: Int?) {
    NS(0, null),
    MALE(1, R.string.gender_male),
    FEMALE(2, R.string.gender_female),
    OTHER(3, R.string.gender_other);

    companion object {
        /** An unknown value gives NS. */
        fun fromValue(value: Int): Gender = entries.firstOrNull { it.value == value } ?: NS
    }
}
