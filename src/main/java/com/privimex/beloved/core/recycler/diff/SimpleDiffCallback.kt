package com.privimex.beloved.core.recycler.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists set before each calculation; by default items are the same, and have the same
 * contents, when they are equal. A null list counts as empty.
 */
open class SimpleDiffCallback<T> : DiffUtil.Callback() {

    protected var oldList: List<T>? = null
        private set
    protected var newList: List<T>? = null
        private set

    fun setOldList(list: List<T>?) {
        oldList = list
    }

    fun setNewList(list: List<T>?) {
        newList = list
    }

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList!![oldItemPosition] == newList!![newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList!![oldItemPosition] == newList!![newItemPosition]
}
