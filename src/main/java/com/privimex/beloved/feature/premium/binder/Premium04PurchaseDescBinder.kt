/*
 * Shows a fixed purchase-description row. The holder only inflates the layout, and binding ignores
 * the PremiumFlagBean because nothing in the row depends on it.
 */
package com.privimex.beloved.feature.premium.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.ItemPremium04PurchaseDescBinding
import app.premium.model.PremiumFlagBean
import com.drakeet.multitype.ItemViewBinder

class Premium04PurchaseDescBinder : ItemViewBinder<PremiumFlagBean, Premium04PurchaseDescBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: PremiumFlagBean) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPremium04PurchaseDescBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(val binding: ItemPremium04PurchaseDescBinding) : RecyclerView.ViewHolder(binding.root)
}
