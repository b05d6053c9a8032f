/*
 * Binds each ExploreSearchQuery into an item_sorting_filter row: the keyword goes into the title,
 * with null shown as empty text, and sortOrder goes into the description, which is hidden when
 * empty.
 */
package com.privimex.beloved.log

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.filter.ExploreSearchQuery
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.adapter.BaseAdapter

class LogAdapter(val ctx: Context) : BaseAdapter<ExploreSearchQuery>(ctx) {

    override fun getItemView(position: Int): Any {
        return R.layout.item_sorting_filter
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        val query = getItem(position)

        with(holder.itemView.findViewById<TextView>(R.id.title)) {
            text = query.keyword ?: ""
        }

        with(holder.itemView.findViewById<TextView>(R.id.desc)) {
            // Both branches set visibility because recycled rows may still carry the state of an
            // earlier item; TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(query.sortOrder)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = query.sortOrder
            }
        }
    }
}
