/*
 * Shows ConversationOtherWrittenBean items in a RecyclerView, where each row inflates the same
 * content layout and passes its bean to that layout's bindContent. The adapter is built with one
 * fixed viewType, and every holder it creates receives that value. List changes go through
 * SimpleDiffAdapter, using ConversationOtherWrittenDiffCallback to compare items.
 */
package com.privimex.beloved.feature.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationOtherWrittenBean
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemConverationOtherWrittenContentBinding

class ConversationOtherWrittenAdapter(private val viewType: Int) :
    SimpleDiffAdapter<ConversationOtherWrittenBean, ConversationOtherWrittenAdapter.ViewHolder>(
        ConversationOtherWrittenDiffCallback()
    ) {

    /**
     * RecyclerView's viewType argument is not used here, so all rows of one adapter instance
     * render with the constructor's viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            this.viewType, ItemConverationOtherWrittenContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Takes the bean at this position from the list held by SimpleDiffAdapter.
        holder.bind(items!![position])
    }

    class ViewHolder(
        private val viewType: Int,
        private val binding: ItemConverationOtherWrittenContentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the bean from the latest bind call and stays null until the first bind.
         */
        var item: ConversationOtherWrittenBean? = null
        fun bind(data: ConversationOtherWrittenBean) {
            item = data
            binding.contentLayout.bindContent(viewType, data)
        }
    }
}
