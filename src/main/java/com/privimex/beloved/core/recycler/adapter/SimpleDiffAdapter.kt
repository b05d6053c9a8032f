package com.privimex.beloved.core.recycler.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer

abstract class SimpleDiffAdapter<T, VH : RecyclerView.ViewHolder> constructor(
    val diffCallback: SimpleDiffCallback<T> = SimpleDiffCallback()
) : RecyclerView.Adapter<VH>() {

    /**
     * Null counts as empty in itemCount.
     */
    @JvmField
    var items: List<T>? = null

    // Last list a diff was computed for that has not been applied yet.
    private var pendingList: List<T>? = null

    fun getItems(): List<T>? {
        return items
    }

    fun itemCount(): Int {
        return items.orEmpty().size
    }

    fun setData(newList: List<T>?, onComplete: (() -> Unit)? = null) {
        // computeDiff diffs against the last list still waiting to be applied, else the current
        // items. Results are applied on the main thread.
        Single
            .create<DiffUtil.DiffResult> { emitter ->
                computeDiff(
                    newList,
                    emitter
                )
            }
            .compose(ObserveOnMainTransformer())
            .subscribe(object : IgnoreErrorSingleObserver<DiffUtil.DiffResult>() {
                override fun onSuccess(response: DiffUtil.DiffResult) {
                    super.onSuccess(response)
                    synchronized(diffCallback) {
                        // Dispatch may ask the shared callback for change payloads, so it gets back
                        // this diff's lists, which a later setData may have replaced meanwhile.
                        diffCallback.setOldList(items)
                        diffCallback.setNewList(newList)
                        // Items are swapped only right before dispatch, so the counts RecyclerView
                        // sees stay consistent with the diff.
                        items = newList
                        response.dispatchUpdatesTo(this@SimpleDiffAdapter)
                        if (pendingList === newList) pendingList = null
                    }
                    // Called only on success. If the diff fails, items and onComplete are left
                    // untouched.
                    onComplete?.invoke()
                }
            })
    }

    private fun computeDiff(newList: List<T>?, emitter: SingleEmitter<DiffUtil.DiffResult>) {
        synchronized(diffCallback) {
            diffCallback.setOldList(pendingList ?: items)
            diffCallback.setNewList(newList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            pendingList = newList
            emitter.onSuccess(diffResult)
        }
    }

    override fun getItemCount(): Int {
        return itemCount()
    }
}
