/*
 * Drives a multi-type list whose holders implement MemoryMuseumCountable and turns their
 * attachment into timed MemoryMuseumImageDisplayedEvent posts on the default EventBus. Each
 * attached holder reports a count: the head resets the page counter to 1 and announces it, and the
 * tail resets it to 0. Image holders reserve one page per image, each posted after a staggered
 * delay on the shared main handler. currentPage is the running counter shared across all
 * attachments.
 */
package com.privimex.beloved.feature.challenge.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import org.greenrobot.eventbus.EventBus
import events.MemoryMuseumImageDisplayedEvent
import challenge.memorymuseum.MemoryMuseumCountable
import app.util.MainHandler

@StabilityInferred(parameters = 0)
class ChallengeMemoryMuseumAdapter : SimpleDiffMultiTypeAdapter(DiffCallback()) {

    @StabilityInferred(parameters = 0)
    class DiffCallback : SimpleDiffCallback<Any>()

    var currentPage = 0

    /**
     * Cancels every pending callback and message on the shared main handler, not only page events,
     * then restarts at page 1.
     */
    fun clear() {
        MainHandler.mainHandler.removeCallbacksAndMessages(null)
        currentPage = 1
        schedulePageEvent(true)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            // -2 is reported by the tail item, -1 by the head item
            is MemoryMuseumCountable -> when (val count = holder.count()) {
                -2 -> currentPage = 0
                -1 -> {
                    currentPage = 1
                    schedulePageEvent(true)
                }
                else -> for (i in 1..count) {
                    // Each page number is taken immediately through ++currentPage; with
                    // currentPage 1 and count 3, pages 2, 3 and 4 post after 800, 1200 and 1600
                    // ms. A count of 0 schedules nothing.
                    val delay = (i - 1) * 400L + 800L
                    schedulePageEvent(true, delay, ++currentPage)
                }
            }
        }
    }

    fun schedulePageEvent(scheduled: Boolean, delay: Long = 800L, page: Int? = null) {
        when (scheduled) {
            // With page null, currentPage is read when the runnable runs, not when it is posted.
            true -> MainHandler.mainHandler.postDelayed({ EventBus.getDefault().post(MemoryMuseumImageDisplayedEvent(page ?: currentPage)) }, delay)
            else -> EventBus.getDefault().post(MemoryMuseumImageDisplayedEvent(page ?: currentPage))
        }
    }
}
