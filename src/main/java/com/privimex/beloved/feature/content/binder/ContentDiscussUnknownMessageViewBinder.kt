/*
 * Supplies an empty row: each holder wraps a bare View built from the parent's context, and
 * binding changes nothing on it.
 */
package com.privimex.beloved.feature.content.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import model.DiscussItem
import com.drakeet.multitype.ItemViewBinder

@StabilityInferred(parameters = 0)
class ContentDiscussUnknownMessageViewBinder() :
    ItemViewBinder<DiscussItem, ContentDiscussUnknownMessageViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DiscussItem) {
        // no op
    }

    /**
     * The view is created in code, with no layout inflated and no content.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context))

    @StabilityInferred(parameters = 0)
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
