/*
 * Shows discounted PaymentProduct rows in a RecyclerView for a single choice. onBindViewHolder
 * fills each row through the binding's priceLayout and applies the selected state when the index
 * equals selectedPosition. A tap updates selectedPosition, calls onItemClickListener, and then
 * rebinds all rows. All binding work is wrapped in runCatching, so errors during bind are
 * swallowed.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.PaymentProductDataDiffCallback
import com.privimex.beloved.databinding.ItemPremium20DiscountProductPriceBinding

/**
 * 主要功能：贵族折扣商品价格列表，支持单选
 */
class Premium20DiscountProductPriceAdapter :
    SimpleDiffAdapter<PaymentProduct, Premium20DiscountProductPriceAdapter.ViewHolder>(PaymentProductDataDiffCallback()) {
    /**
     * -1 matches no row, so nothing is selected at first.
     */
    var selectedPosition = -1
    var onItemClickListener: ((Int, PaymentProduct) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        // Exceptions thrown while binding are caught and dropped. The returns still exit
        // onBindViewHolder because runCatching is inline.
        runCatching {
            val data = this.items ?: return
            if (index >= data.size) return
            holder.bind(data[index])
            holder.bindSelected(selectedPosition == index)
            // The handler runs later, outside runCatching, so errors raised in onItemClickListener
            // are not caught here. It uses the index and list captured at bind time.
            holder.itemView.setOnClickListener {
                selectedPosition = index
                onItemClickListener?.invoke(index, data[index])
                // Rebinding rows 0 to size-1 clears the old selection. For example, if row 2 was
                // selected and row 0 is tapped, only row 0 matches on rebind.
                notifyItemRangeChanged(0, data.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium20DiscountProductPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPremium20DiscountProductPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSelected(isSelected: Boolean) {
            binding.priceLayout.applySelection(isSelected)
        }

        fun bind(paymentProduct: PaymentProduct) {
            binding.priceLayout.setData(paymentProduct)
        }
    }
}
