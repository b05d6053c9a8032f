/*
 * Shows message lists in a MultiType adapter. A submission onto an empty list is installed at once
 * with a full refresh, and any later one is diffed through a single shared callback and applied
 * once the result arrives through ObserveOnMainTransformer. A generation counter drops the results
 * of superseded submissions. messages changes only after the updates are dispatched, so the next
 * diff starts from what the adapter shows.
 */
package com.privimex.beloved.feature.dialogue.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer
import app.scene.MessageWrapper
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.core.Single

class DialogueMessageListAdapter : MultiTypeAdapter() {
    private var messages: List<MessageWrapper> = emptyList()

    private val diffCallback = MessageListDiffCallback()

    /**
     * Raised by each diffed submission; a submission that gets superseded never calls its onDone.
     */
    private var submitGeneration = 0

    @SuppressLint("NotifyDataSetChanged")
    fun submitMessages(
        messageList: List<MessageWrapper>,
        onDone: (() -> Unit)? = null,
    ) {
        // With nothing shown there is nothing to diff against, so onDone runs synchronously here.
        if (messages.isEmpty()) {
            messages = messageList
            items = messageList
            notifyDataSetChanged()
            onDone?.invoke()
        } else {
            val generation = ++submitGeneration
            Single
                .create<DiffUtil.DiffResult> { emitter ->
                    val result = synchronized(diffCallback) {
                        diffCallback.oldList = messages
                        diffCallback.newList = messageList
                        DiffUtil.calculateDiff(diffCallback, false)
                    }
                    emitter.onSuccess(result)
                }.compose(ObserveOnMainTransformer<DiffUtil.DiffResult>())
                .subscribe(
                    object : IgnoreErrorSingleObserver<DiffUtil.DiffResult>() {
                        override fun onSuccess(t: DiffUtil.DiffResult) {
                            super.onSuccess(t)
                            // A later submission supersedes this result; only the newest is applied.
                            if (generation != submitGeneration) return
                            // items must hold the new list before dispatchUpdatesTo so the
                            // adapter's item count matches the notifications.
                            items = messageList
                            t.dispatchUpdatesTo(this@DialogueMessageListAdapter)
                            messages = messageList
                            onDone?.invoke()
                        }
                    },
                )
        }
    }

    class MessageListDiffCallback : DiffUtil.Callback() {
        var oldList: List<MessageWrapper> = emptyList()
        var newList: List<MessageWrapper> = emptyList()

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity, not equality: a rebuilt wrapper for the same message counts as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = oldList[oldItemPosition] === newList[newItemPosition]

        /**
         * Always false, so every matched item is rebound. For example, old [A, B] to new [A, C, B]
         * with the same A and B instances gives one insertion at 1 plus change events for A and B.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = false
    }
}
