// Stand-in for DataStore's RxDataStoreBuilder (androidx.datastore.rxjava3), because datastore-rxjava3 is not
// served. Builds a served DataStore 1.1 store in files/datastore/<fileName>, run on RxJava's io scheduler.
package androidx.datastore.rxjava3

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher

class RxDataStoreBuilder<T : Any>(
    private val context: Context,
    private val fileName: String,
    private val serializer: Serializer<T>,
) {
    fun build(): RxDataStore<T> {
        val dispatcher = Schedulers.io().asCoroutineDispatcher()
        val scope = CoroutineScope(dispatcher + SupervisorJob())
        val store = DataStoreFactory.create(serializer = serializer, scope = scope) {
            context.applicationContext.dataStoreFile(fileName)
        }
        return RxDataStore.create(store, scope, dispatcher)
    }
}
