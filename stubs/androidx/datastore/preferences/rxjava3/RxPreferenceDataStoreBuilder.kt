// Stand-in for DataStore's RxPreferenceDataStoreBuilder (androidx.datastore.preferences.rxjava3), because
// datastore-preferences-rxjava3 is not served. Builds a served Preferences DataStore 1.1 store named name,
// run on RxJava's io scheduler.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher

class RxPreferenceDataStoreBuilder(
    private val context: Context,
    private val name: String,
) {
    fun build(): RxDataStore<Preferences> {
        val dispatcher = Schedulers.io().asCoroutineDispatcher()
        val scope = CoroutineScope(dispatcher + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            context.applicationContext.preferencesDataStoreFile(name)
        }
        return RxDataStore.create(store, scope, dispatcher)
    }
}
