// Stand-in for DataStore's RxDataStore (androidx.datastore.rxjava3), because datastore-rxjava3 is not served.
// RxJava 3 access to a served DataStore 1.1 store: data() streams the stored value, updateDataAsync queues an
// update at once and gives its result.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asSingle
import kotlinx.coroutines.rx3.await

class RxDataStore<T : Any> private constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) : Disposable {

    fun data(): Flowable<T> = delegate.data.asFlowable(dispatcher)

    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        scope.async { delegate.updateData { transform.apply(it).await() } }.asSingle(Dispatchers.Unconfined)

    override fun dispose() {
        scope.cancel()
    }

    override fun isDisposed(): Boolean = !scope.isActive

    companion object {
        @JvmStatic
        fun <T : Any> create(delegate: DataStore<T>, scope: CoroutineScope, dispatcher: CoroutineDispatcher): RxDataStore<T> =
            RxDataStore(delegate, scope, dispatcher)
    }
}
