/*
 * Pushes TimeFormats.gmtOffset through the account API's time-zone update, subscribing with an
 * IgnoreErrorSingleObserver; every runRequest call starts a new request.
 */
package app.remote.job

import app.remote.AccountApi
import app.remote.DispatchRemoteDataSource
import app.repository.BaseRepository
import app.rx.IgnoreErrorSingleObserver
import app.util.TimeFormats

class RemoteRefreshJob(
    private val service: AccountApi,
    private val remoteDataSource: DispatchRemoteDataSource,
) : BaseRepository() {

    fun runRequest() {
        // Wraps reading the offset and subscribing, so a synchronous throw there is swallowed
        // rather than propagated.
        kotlin.runCatching {
            val timestamp = TimeFormats.gmtOffset
            service.updateTimeZone(timestamp).subscribe(IgnoreErrorSingleObserver())
        }
    }
}
