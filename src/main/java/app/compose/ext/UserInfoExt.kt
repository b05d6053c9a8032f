/*
 * Gives composables the user's and the partner's nicknames, each read once from
 * UserPreferencesStore and kept in remembered state.
 */
package app.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.preferences.UserPreferencesStore

@Composable
fun meNickName(): String {
    // The nickname is read only on first composition, so later store changes don't show until this
    // re-enters composition, and a null nickname becomes empty.
    val meNicknameState =
        remember {
            mutableStateOf(
                value = UserPreferencesStore.getTruncatedNickname() ?: ""
            )
        }
    return meNicknameState.value
}

@Composable
fun partnerNickName(): String {
    val partnerNickname =
        remember {
            mutableStateOf(
                value = UserPreferencesStore.getPartnerDisplayName()
            )
        }
    return partnerNickname.value
}
