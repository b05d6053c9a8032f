/*
 * Binds each ExploreSearchFilter into an item_sorting_filter row: its title goes into the title
 * view, with null shown as empty text, and its description goes into the desc view, which is
 * hidden when empty.
 */
package com.privimex.beloved.log

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.filter.ExploreSearchFilter
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.adapter.BaseAdapter

class LogAdjustAdapter(val ctx: Context) : BaseAdapter<ExploreSearchFilter>(ctx) {

    override fun getItemView(position: Int): Any {
        return R.layout.item_sorting_filter
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        val query = getItem(position)

        with(holder.itemView.findViewById<TextView>(R.id.title)) {
            text = query.title ?: ""
        }

        with(holder.itemView.findViewById<TextView>(R.id.desc)) {
            // Visibility is set in both branches because a reused row may keep the previous item's
            // state; a null description counts as empty.
            if (TextUtils.isEmpty(query.description)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = query.description
            }
        }
    }
}
