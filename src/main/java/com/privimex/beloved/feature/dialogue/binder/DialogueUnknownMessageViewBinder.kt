/*
 * Fallback binder for messages that get no real layout. Each row gets a bare View created from the
 * parent's context, and bind does nothing, so such items take a holder but display no content.
 */
package com.privimex.beloved.feature.dialogue.binder

import com.privimex.beloved.core.recycler.adapter.BaseBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scene.MessageWrapper

class DialogueUnknownMessageViewBinder() :
    BaseBinder<MessageWrapper, DialogueUnknownMessageViewBinder.ViewHolder>() {
    override fun bind(holder: ViewHolder, item: MessageWrapper) {
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(View(parent.context))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
