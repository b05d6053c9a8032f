package com.privimex.beloved.feature.content.adapter

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DiffUtil.DiffResult
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.core.Single
import model.DiscussItem
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer

@StabilityInferred(parameters = 0)
class ContentDiscussMessageListAdapter : MultiTypeAdapter() {

    var messages: List<DiscussItem> = emptyList()
    val diffCallback = MessageListDiffCallback()

    @SuppressLint("NotifyDataSetChanged")
    fun submitMessages(messageList: List<DiscussItem>, onDone: (() -> Unit)?) {
        // With no current messages the new list is applied directly with a full refresh and no
        // diff; onDone then runs before returning. An empty first list keeps this path for the
        // next call too.
        if (messages.isEmpty()) {
            messages = messageList
            items = messageList
            notifyDataSetChanged()

            onDone?.invoke()

            return
        }

        val oldMessages = messages
        messages = messageList

        Single.create<DiffResult> {
            // Moves are not detected, so a moved item is reported as a removal plus an insertion.
            val diffResult = synchronized(diffCallback) {
                diffCallback.oldList = oldMessages
                diffCallback.newList = messageList
                DiffUtil.calculateDiff(diffCallback, false)
            }
            it.onSuccess(diffResult)
        }
            .compose(ObserveOnMainTransformer())
            .subscribe(object : IgnoreErrorSingleObserver<DiffResult>() {
                override fun onSuccess(response: DiffResult) {
                    super.onSuccess(response)

                    // Only the newest submission is applied; when the adapter does not show the
                    // list this diff started from, the whole list is refreshed instead.
                    if (messageList !== messages) return
                    if (items !== oldMessages) {
                        items = messageList
                        notifyDataSetChanged()
                        onDone?.invoke()
                        return
                    }
                    // items must hold the new list before updates are dispatched so rebinds read
                    // new data; messages already holds it as the old list of the next diff.
                    items = messageList
                    response.dispatchUpdatesTo(this@ContentDiscussMessageListAdapter)
                    onDone?.invoke()
                }
            })
    }

    @StabilityInferred(parameters = 0)
    class MessageListDiffCallback : DiffUtil.Callback() {

        var oldList: List<DiscussItem> = emptyList()
        var newList: List<DiscussItem> = emptyList()

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match only when they are the same instance; an equal but newly created
            // DiscussItem is treated as removed and inserted.
            return oldList[oldItemPosition] === newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Contents are never treated as equal, so every matched item is rebound.
            return false
        }
    }
}
