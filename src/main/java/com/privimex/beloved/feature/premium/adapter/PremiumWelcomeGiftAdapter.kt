/*
 * Shows welcome gift entries, each as an icon and a line of text. Diffing is left to
 * PremiumWelcomeGiftDiffCallback.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.premium.model.PremiumWelcomeGiftBean
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemPremiumWelcomeGiftBinding

class PremiumWelcomeGiftAdapter :
    SimpleDiffAdapter<PremiumWelcomeGiftBean, PremiumWelcomeGiftAdapter.ViewHolder>(
        PremiumWelcomeGiftDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPremiumWelcomeGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions past the end of the list leave the row as it is.
        if (items != null && position < items!!.size) {
            holder.bind(items!!.get(position))
        }
    }

    class ViewHolder(val binding: ItemPremiumWelcomeGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            item: PremiumWelcomeGiftBean?
        ) {
            if (item != null) {
                // The icon is only set when resId is present, so a recycled row with no resId
                // keeps the icon it showed before.
                item.resId?.run {
                    binding.icon.setImageResource(this)
                }
                // Missing content shows as an empty title, not the previous row's text.
                binding.title.text = (item.content ?: "")
            }
        }
    }
}
