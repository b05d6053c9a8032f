/*
 * Treats two gift entries as the same item when their content text is equal.
 */
package com.privimex.beloved.feature.premium.adapter

import app.premium.model.PremiumWelcomeGiftBean
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

class PremiumWelcomeGiftDiffCallback : SimpleDiffCallback<PremiumWelcomeGiftBean>() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null contents also count as equal, so entries without text all match each other.
        return oldList!![oldItemPosition].content == newList!![newItemPosition].content
    }
}
