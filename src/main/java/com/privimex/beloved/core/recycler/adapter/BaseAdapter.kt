/*
 * Base RecyclerView adapter that keeps a private list of items while subclasses supply a layout or
 * view for each view type and bind each position. onCreateViewHolder inflates a layout id or wraps
 * a prepared view, and onBindViewHolder forwards to bindItem, which can read data through getItem.
 * addItem and replaceItems change the list and refresh every row through notifyDataSetChanged.
 */
package com.privimex.beloved.core.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    protected var context: Context
    private var items: MutableList<T>

    constructor(context: Context) {
        this.context = context
        this.items = mutableListOf()
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 until getItemCount().
     */
    open fun getItem(position: Int): T {
        return items.get(position)
    }

    /**
     * A null item is ignored and triggers no refresh.
     */
    fun addItem(item: T?) {
        item?.run {
            items.add(this)
            notifyDataSetChanged()
        }
    }

    /**
     * A null list leaves the items as they are, while an empty list clears them. Elements are
     * copied into the adapter's own list.
     */
    open fun replaceItems(items: List<T>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // An Int is inflated as a layout id without attaching it to the parent; any other value is
        // cast to View, so null or another type makes the cast throw.
        return when (val obj = getItemView(viewType)) {
            is Int -> ViewHolder(LayoutInflater.from(context).inflate(obj, parent, false))
            else -> ViewHolder(obj as View)
        }
    }

    abstract fun bindItem(viewHolder: ViewHolder, position: Int)

    // Int or View
    abstract fun getItemView(viewType: Int): Any?

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
