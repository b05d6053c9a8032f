/*
 * Renders messages of unrecognised types as a bare View built from the parent's context. The list
 * still gets a row for each such message, but binding puts nothing in it.
 */
package com.privimex.beloved.feature.ai.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import message.MessageState
import com.drakeet.multitype.ItemViewBinder

class AIChatUnknownMessageViewBinder :
    ItemViewBinder<MessageState, AIChatUnknownMessageViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: MessageState) {
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Unknown messages are shown as an empty view
        return ViewHolder(View(parent.context))
    }
}
