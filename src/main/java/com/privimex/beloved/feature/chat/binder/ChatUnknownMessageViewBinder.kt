/*
 * Turns a MessageItem into a RecyclerView row made of a single empty View. Creating the holder is
 * the only work done, since binding changes nothing.
 */
package com.privimex.beloved.feature.chat.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import chat.message2.MessageItem

@StabilityInferred(parameters = 0)
class ChatUnknownMessageViewBinder : BaseBinder<MessageItem, ChatUnknownMessageViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // The view is built in code from the parent's context rather than inflated, and it has no
        // children or content.
        return ViewHolder(View(parent.context))
    }

    // Unknown messages are shown as an empty view, so there is nothing to bind.
    override fun onBindViewHolder(holder: ViewHolder, item: MessageItem) {

    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
