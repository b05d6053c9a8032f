package com.privimex.beloved.feature.quiz.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer
import state.StateHolder
import io.reactivex.rxjava3.core.Single

/**
 * Shows StateHolder rows: the first list is applied directly and later lists are diffed against
 * the last submitted one.
 */
public class QuizAIMessageListAdapter : MultiTypeAdapter() {
  private var messageList: List<StateHolder>

  private val diffCallback: MessageListDiffCallback

  init {
    this.messageList = emptyList()
    this.diffCallback = MessageListDiffCallback()
  }

  @SuppressLint("NotifyDataSetChanged")
  public fun submitMessageList(messageList: List<StateHolder>, onComplete: (() -> Unit)?) {
    // With nothing shown yet there is nothing to diff, so the list is applied at once and
    // onComplete runs before returning.
    if (this.messageList.isEmpty()) {
      this.messageList = messageList
      this.items = messageList
      this.notifyDataSetChanged()
      if (onComplete != null) {
        onComplete.invoke()
      }
    } else {
      val oldList: List<StateHolder> = this.messageList
      this.messageList = messageList
      Single.create<DiffUtil.DiffResult> { emitter ->
        val callback = MessageListDiffCallback()
        callback.oldList = oldList
        callback.newList = messageList
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(callback, false)
        emitter.onSuccess(result)
      }
        .compose(ObserveOnMainTransformer())
        .subscribe(
          object : IgnoreErrorSingleObserver<DiffUtil.DiffResult>() {
            override fun onSuccess(t: DiffUtil.DiffResult) {
              super.onSuccess(t)
              // Items must be replaced before dispatching, because the dispatched notifications
              // make the view read the new list.
              // Only the latest submission is applied; if the shown list is not the one this diff
              // started from, the whole list is refreshed instead.
              if (this@QuizAIMessageListAdapter.messageList === messageList) {
                if (this@QuizAIMessageListAdapter.items === oldList) {
                  this@QuizAIMessageListAdapter.items = messageList
                  t.dispatchUpdatesTo(this@QuizAIMessageListAdapter)
                } else {
                  this@QuizAIMessageListAdapter.items = messageList
                  this@QuizAIMessageListAdapter.notifyDataSetChanged()
                }
              }
              if (onComplete != null) {
                onComplete.invoke()
              }
            }
          }
        )
    }
  }

  class MessageListDiffCallback : DiffUtil.Callback() {
    var oldList: List<StateHolder>
    var newList: List<StateHolder>

    init {
      this.oldList = emptyList()
      this.newList = emptyList()
    }

    override fun getOldListSize(): Int {
      return this.oldList.size
    }

    override fun getNewListSize(): Int {
      return this.newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Identity check: equal but distinct instances count as a removal plus an insertion.
      return this.oldList[oldItemPosition] === this.newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem: StateHolder = this.oldList[oldItemPosition]
      val newItem: StateHolder = this.newList[newItemPosition]
      // Contents are never reported as unchanged, so matching items are always rebound
      return false
    }
  }
}
