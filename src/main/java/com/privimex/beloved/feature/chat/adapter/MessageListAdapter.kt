/*
 * Keeps the last submitted message list in messages and turns each new submission into list
 * updates. The first submission, or any made while messages is empty, replaces items and refreshes
 * everything. Later ones compute a DiffUtil result inside a Single delivered through
 * ObserveOnMainTransformer. The result is applied only if its list is still the newest and items
 * still hold the list it was diffed from; otherwise it is dropped or replaced by a full refresh.
 * The diff callback matches rows by identity or messageId and attaches the new sent status as a
 * change payload.
 */
package com.privimex.beloved.feature.chat.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.core.Single
import io.rong.imlib.model.Message
import chat.message2.MessageItem
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer

/**
 * Shows MessageItem lists and diffs each new list against the one last submitted.
 */
class MessageListAdapter : MultiTypeAdapter() {
    var messages: List<MessageItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitMessages(messageList: List<MessageItem>) {
        if (messages.isEmpty()) {
            messages = messageList
            items = messages
            notifyDataSetChanged()
            return
        }

        // Diff against the last submitted list, then apply the result once it is delivered
        val oldList: List<MessageItem> = messages
        // Set before the diff starts, so a newer call makes this result stale: calls with lists A
        // then B leave messages as B, and A's result is dropped.
        messages = messageList
        Single.create<DiffUtil.DiffResult> { emitter ->
            val callback: MessageListDiffCallback = MessageListDiffCallback()
            callback.oldList = oldList
            callback.newList = messageList
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(callback, false)
            emitter.onSuccess(diffResult)
        }.compose(ObserveOnMainTransformer<DiffUtil.DiffResult>())
            .subscribe(object : IgnoreErrorSingleObserver<DiffUtil.DiffResult>() {
                override fun onSuccess(t: DiffUtil.DiffResult) {
                    super.onSuccess(t)
                    if (messageList !== messages) {
                        return
                    }
                    // items changed since the diff began, so the computed updates no longer fit
                    // and a full refresh is used instead.
                    if (items !== oldList) {
                        items = messageList
                        notifyDataSetChanged()
                        return
                    }
                    items = messageList
                    t.dispatchUpdatesTo(this@MessageListAdapter)
                }
            })
    }

    class MessageListDiffCallback : DiffUtil.Callback() {
        var oldList: List<MessageItem> = emptyList()
        var newList: List<MessageItem> = emptyList()
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: MessageItem = oldList[oldItemPosition]
            val newItem: MessageItem = newList[newItemPosition]
            if (oldItem === newItem) {
                return true
            }
            return oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Ignores the old row: only a highlighted new row counts as changed, which sends it
            // through getChangePayload; the binders clear the flag when they bind.
            return !newList[newItemPosition].highlighted
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val newItem: MessageItem = newList[newItemPosition]
            val sentStatus: Message.SentStatus = newItem.message.sentStatus
            val bundle: Bundle = Bundle()
            bundle.putString(SSK, sentStatus.name)
            return bundle
        }
    }

    companion object {
        private const val SSK: String = "ssK"
    }
}
