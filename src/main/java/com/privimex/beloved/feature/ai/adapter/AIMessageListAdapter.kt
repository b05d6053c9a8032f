package com.privimex.beloved.feature.ai.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import message.MessageState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.rx.IgnoreErrorSingleObserver

class AIMessageListAdapter : MultiTypeAdapter() {

    var messageList: List<MessageState> = emptyList()
    val diffCallback = MessageListDiffCallback()

    private fun computeDiff(list: List<MessageState>, emitter: SingleEmitter<DiffUtil.DiffResult>){
        diffCallback.oldList = messageList
        diffCallback.newList = list
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        emitter.onSuccess(diffResult)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitMessages(list: List<MessageState>, onDone: (() -> Unit)?) {
        // The first submission has nothing to diff against, so it swaps the list, refreshes
        // everything, and calls onDone right away.
        if (messageList.isEmpty()) {
            messageList = list
            items = list
            notifyDataSetChanged()
            onDone?.invoke()
        } else {
             // Later submissions diff against messageList, the last list that was applied, on the
             // calling thread, so back-to-back submissions apply in order. Because errors are
             // ignored, a failed diff leaves the old list and never calls onDone.
             Single.create {
                 computeDiff(list, it)
             }.subscribe(object :IgnoreErrorSingleObserver<DiffUtil.DiffResult>(){
                 override fun onSuccess(t: DiffUtil.DiffResult) {
                     super.onSuccess(t)
                     // items must hold the new list before dispatchUpdatesTo, so the rebinds it
                     // triggers read the new entries. messageList changes only after dispatch.
                     items = list
                     t.dispatchUpdatesTo(this@AIMessageListAdapter)
                     messageList = list
                     onDone?.invoke()
                 }
             })
        }
    }

    class MessageListDiffCallback : DiffUtil.Callback() {
        var oldList: List<MessageState> = listOf()
        var newList: List<MessageState> = listOf()

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Items match only when they are the same instance. An equal but distinct object
            // counts as one removal plus one insertion.
            return oldList[oldPos] === newList[newPos]
        }

        // Contents are always treated as changed, so every matched item is rebound.
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            val old = oldList[oldPos]
            val new = newList[newPos]
           return false
        }
    }
}
