/*
 * A WorkManager worker fetches upload-link contents from DispatchRepository, parses the first
 * entry's JSON content into an AdjustUploadLink and hands it to TrackingManager.trackAdjustLink.
 */
package com.privimex.beloved.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.DispatchRepository
import com.privimex.beloved.bean.response.adjust.AdjustUploadLink
import kotlinx.coroutines.rx3.await
import state.TrackingManager
import app.util.GsonHolder

class AdjustWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return runCatching {
            val contents = DispatchRepository
                .getAdjustUploadLinkContents()
                .await()
            // Only the first entry is used; an empty list, blank content or unparseable JSON is
            // skipped and still counts as success.
            if (contents.isNotEmpty()) {
                contents[0].content?.takeIf { it.isNotBlank() }
                    ?.let { runCatching { GsonHolder.gson.fromJson(it, AdjustUploadLink::class.java) }.getOrNull() }
                    ?.let { TrackingManager.trackAdjustLink(it) }
            }
            Result.success()
        }.getOrElse {
            Result.failure()
        }
    }
}
