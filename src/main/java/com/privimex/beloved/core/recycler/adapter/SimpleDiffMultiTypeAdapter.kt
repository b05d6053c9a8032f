/*
 * Replaces a MultiTypeAdapter's items by computing a DiffUtil diff and applying it through
 * ObserveOnMainTransformer. setData builds a Single that runs computeDiff; its success handler
 * then assigns items, dispatches the diff and clears pendingList unless a newer list has been
 * diffed since. diffCallback acts as the lock around pendingList and the callback's lists.
 */
package com.privimex.beloved.core.recycler.adapter

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer

abstract class SimpleDiffMultiTypeAdapter constructor(
    val diffCallback: SimpleDiffCallback<Any> = SimpleDiffCallback()
) : MultiTypeAdapter() {

    // Last list a diff was computed for that has not been applied yet.
    private var pendingList: List<Any>? = null

    /**
     * Each new list is diffed against the newest list not yet applied. Example: A shown,
     * setData(B), then setData(C) before B lands; C is diffed against B, which the adapter holds
     * once B's diff is dispatched.
     */
    open fun setData(newDataList: List<Any>, onComplete: (() -> Unit)? = null) {
        Single
            .create<DiffUtil.DiffResult> { emitter ->
                computeDiff(
                    newDataList,
                    emitter
                )
            }
            .compose(ObserveOnMainTransformer())
            .subscribe(object : IgnoreErrorSingleObserver<DiffUtil.DiffResult>() {
                override fun onSuccess(response: DiffUtil.DiffResult) {
                    super.onSuccess(response)
                    // Items are replaced before dispatching so the count the RecyclerView sees
                    // matches the notified changes.
                    this@SimpleDiffMultiTypeAdapter.items = newDataList
                    response.dispatchUpdatesTo(this@SimpleDiffMultiTypeAdapter)
                    synchronized(diffCallback) {
                        // The identity check leaves pendingList alone when a later setData has
                        // already diffed a newer list.
                        if (pendingList === newDataList) pendingList = null
                    }
                    onComplete?.invoke()
                }
            })
    }

    private fun computeDiff(newDataList: List<Any>, emitter: SingleEmitter<DiffUtil.DiffResult>) {
        synchronized(diffCallback) {
            // The callback's lists are shared, so the lock keeps another computeDiff from swapping
            // them during the calculation.
            diffCallback.setOldList(pendingList ?: items)
            diffCallback.setNewList(newDataList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // Set after the diff so the next call chains from this list even before it is applied.
            pendingList = newDataList
            emitter.onSuccess(diffResult)
        }
    }
}
