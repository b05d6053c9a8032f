/*
 * Shows discounted PaymentProduct rows in a RecyclerView for a single choice, using
 * ItemPremiumDiscountProductPriceBinding. On bind, each row receives its product and is
 * highlighted when its index equals selectedPosition. A tap sets selectedPosition, reports the
 * index and product through onItemClickListener, and then rebinds every row. Any exception during
 * bind is caught by runCatching and discarded.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.PaymentProductDataDiffCallback
import com.privimex.beloved.databinding.ItemPremiumDiscountProductPriceBinding

/**
 * 主要功能：贵族折扣商品价格列表，支持单选
 */
class PremiumDiscountProductPriceAdapter :
    SimpleDiffAdapter<PaymentProduct, PremiumDiscountProductPriceAdapter.ViewHolder>(PaymentProductDataDiffCallback()) {

    /**
     * No row is highlighted while this stays at -1.
     */
    var selectedPosition = -1
    var onItemClickListener: ((Int, PaymentProduct) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        // Catches and drops bind failures. Because runCatching is inline, the early returns below
        // still exit the method.
        runCatching {
            val data = this.items ?: return
            if (index >= data.size) return
            holder.bind(data[index])
            holder.bindSelected(selectedPosition == index)
            // The click handler runs outside runCatching when the row is tapped, so failures in it
            // are not caught by that wrapper.
            holder.itemView.setOnClickListener {
                selectedPosition = index
                onItemClickListener?.invoke(index, data[index])
                // All rows are refreshed because the previously highlighted row must redraw as
                // unselected. For example, moving from row 0 to row 1 in a 2-row list rebinds both
                // rows.
                notifyItemRangeChanged(0, data.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremiumDiscountProductPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPremiumDiscountProductPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSelected(isSelected: Boolean) {
            binding.priceLayout.setHighlight(isSelected)
        }

        fun bind(paymentProduct: PaymentProduct) {
            binding.priceLayout.setData(paymentProduct)
        }
    }
}
