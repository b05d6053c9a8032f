package com.privimex.beloved.feature.content.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import model.DiscussItem
import q6.c_2

/**
 * Each item becomes a bare, empty View: the row keeps its list position but shows no content.
 */
@StabilityInferred(parameters = 0)
class ContentDiscussUnknownMessageViewBinder() :
    c_2<DiscussItem, ContentDiscussUnknownMessageViewBinder.ViewHolder>() {

    /**
     * Nothing to bind, since the holder has no child views.
     */
    override fun b(holder: ViewHolder, item: DiscussItem) {
        // no op
    }

    override fun j(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context))

    @StabilityInferred(parameters = 0)
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
