/*
 * Reports an online scene to the server at startup and then once a day. scheduleReport sends type
 * 1 immediately and starts a repeating timer that sends type 4 at each next day start. Every
 * request is skipped unless an access token is stored.
 */
package app.report

import app.api.UserService
import app.preferences.UserPreferencesStore
import app.rx.IgnoreErrorSingleObserver
import app.util.TimeFormats
import com.privimex.beloved.bean.response.EmptyResponse
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

object ReportScheduler {

    fun scheduleReport() {
        // App startup reporting
        sendReport(1)

        // Scheduled daily report
        scheduleNextReport()
    }

    fun sendReport(type: Int, callback: (() -> Unit)? = null) {

        // With an empty token nothing is sent, and the callback never runs; with a token, it runs
        // only on success.
        if (UserPreferencesStore.getAccessToken().isNotEmpty()) {
            UserService.reportOnlineScene(type)
                .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                    override fun onSuccess(response: EmptyResponse) {
                        super.onSuccess(response)
                        callback?.invoke()
                    }
                })
        }
    }

    private fun scheduleNextReport() {
        val delay = (TimeFormats.tomorrowStartEpoch - System.currentTimeMillis() / 1000)
        // The value is in seconds until tomorrow's start, for example 3600 at 23:00. A
        // non-positive value falls back to a full day.
        val initialDelayMillis = if (delay <= 0) 86400L else delay
        Observable.interval(initialDelayMillis, 86400L, TimeUnit.SECONDS).subscribe {
            sendReport(4)
        }
    }
}
