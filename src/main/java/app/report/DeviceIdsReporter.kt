/*
 * Sends the device's Google ad ID, Adjust ad ID and Android ID to the server at most once until
 * reset is called. An atomic flag admits only the first report call, and later calls return at
 * once. reportInBackground starts report on a fresh default-dispatcher scope and does not wait for
 * it.
 */
package app.report

import app.api.UserService
import app.rx.IgnoreErrorSingleObserver
import app.track.AdjustSdkDelegate
import app.util.DeviceInfo
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.bean.request.DeviceIdsRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uploads Google Advertising ID, Adjust Ad ID, and Android device ID ([DeviceInfo.getAndroidId]) to the operating server.
 */
object DeviceIdsReporter {

    private val inFlight = AtomicBoolean(false)

    /** Allows the next [report] call to send again. */
    fun reset() {
        inFlight.set(false)
    }

    suspend fun report() {
        // The flag is not cleared after sending, so only reset re-enables reporting, and two
        // concurrent callers cannot both pass.
        if (!inFlight.compareAndSet(false, true)) {
            return
        }
        // NonCancellable keeps the ID lookup and the request going even if the calling coroutine
        // is cancelled.
        withContext(NonCancellable) {
            val app = BelovedApplication.requireInstance()
            val info = AdjustSdkDelegate.getDeviceIdInfo(app)
            UserService.reportDeviceIds(
                DeviceIdsRequest(
                    googleAdId = info?.googleAdId,
                    adjustAdId = info?.adjustAdId,
                    androidId = DeviceInfo.androidId,
                ),
            ).subscribe(IgnoreErrorSingleObserver())
        }
    }

    fun reportInBackground() {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            report()
        }
    }
}
