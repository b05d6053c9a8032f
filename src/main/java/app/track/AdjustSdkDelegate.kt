/*
 * Wraps the Adjust SDK's callback-based id lookups (Adjust id, Amazon ad id, Google ad id) as
 * suspend functions that return null instead of failing, and passes activity lifecycle events on
 * to Adjust. Each getter wraps a private fetch method in suspendResultCallback. The fetch method
 * registers an Adjust listener, and its notify method passes on only non-null ids. getDeviceIdInfo
 * runs the three getters at the same time and puts their results into one DeviceIdInfo.
 */
package app.track

import android.content.Context
import com.adjust.sdk.Adjust
import com.privimex.beloved.bean.request.DeviceIdInfo
import core.ext.suspendResultCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object AdjustSdkDelegate {

    /**
     * Suspends until Adjust reports the id; getOrNull turns a failed wait into null.
     */
    suspend fun getAdId(): String? {
        return suspendResultCallback<String> { callback ->
            fetchAdId(
                callback = callback
            )
        }.getOrNull()
    }

    private fun fetchAdId(
        callback: (String) -> Unit
    ) {
        Adjust.getAdid { adId -> notifyAdId(callback, adId) }
    }

    private fun notifyAdId(
        callback: (String) -> Unit,
        adId: String?
    ) {
        adId?.let(callback) // null when the id is unavailable: the wait times out
    }

    suspend fun getAmazonAdId(context: Context?): String? {
        return suspendResultCallback<String> { callback ->
            fetchAmazonAdId(
                context = context,
                callback = callback
            )
        }.getOrNull()
    }

    private fun fetchAmazonAdId(
        context: Context?,
        callback: (String) -> Unit
    ) {
        Adjust.getAmazonAdId(context) { adId -> notifyAmazonAdId(callback, adId) }
    }

    private fun notifyAmazonAdId(
        callback: (String) -> Unit,
        adId: String?
    ) {
        adId?.let(callback) // null when the id is unavailable: the wait times out
    }

    suspend fun getGoogleAdId(context: Context?): String? {
        return suspendResultCallback<String> { callback ->
            fetchGoogleAdId(
                context = context,
                callback = callback
            )
        }.getOrNull()
    }

    private fun fetchGoogleAdId(
        context: Context?,
        callback: (String) -> Unit
    ) {
        Adjust.getGoogleAdId(context) { adId -> notifyGoogleAdId(callback, adId) }
    }

    private fun notifyGoogleAdId(
        callback: (String) -> Unit,
        adId: String?
    ) {
        adId?.let(callback) // null when the id is unavailable: the wait times out
    }

    /**
     * Returns null rather than throwing if any child lookup fails: coroutineScope then cancels the
     * other lookups, and runCatching turns the failure into null. A lookup that only yields null
     * leaves its own field null in an otherwise filled result.
     */
    suspend fun getDeviceIdInfo(context: Context?): DeviceIdInfo? {
        return runCatching {
            coroutineScope {
                // The three ids are requested in parallel
                val amazonAdIdDeferred: Deferred<String?> = async {
                    getAmazonAdId(context = context)
                }
                val adIdDeferred: Deferred<String?> = async {
                    getAdId()
                }
                val googleAdIdDeferred: Deferred<String?> = async {
                    getGoogleAdId(context = context)
                }

                // Awaiting in this order does not make the lookups run one after another; the
                // total wait is that of the slowest lookup.
                val amazonAdId: String? = amazonAdIdDeferred.await()
                val adId: String? = adIdDeferred.await()
                val googleAdId: String? = googleAdIdDeferred.await()

                // The constructor takes Google, Adjust, Amazon, which is not the order the lookups
                // were started in.
                DeviceIdInfo(
                    googleAdId,
                    adId,
                    amazonAdId
                )
            }
        }.getOrNull()
    }

    /**
     * Passes the host's resume and pause straight to Adjust; this object keeps no state of its own
     * for them.
     */
    fun onResume() {
        Adjust.onResume()
    }

    fun onPause() {
        Adjust.onPause()
    }
}
