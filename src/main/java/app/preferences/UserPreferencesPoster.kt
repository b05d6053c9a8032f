/*
 * Forwards each emitted UserPreferences to the store's live data through postValue, usable from
 * any thread.
 */
package app.preferences

import com.privimex.beloved.bean.UserPreferences

import io.reactivex.rxjava3.functions.Consumer

object UserPreferencesPoster : Consumer<UserPreferences> {
    override fun accept(value: UserPreferences) {
        UserPreferencesStore.getPreferencesLiveData().postValue(value)
    }
}
