/*
 * Shows PaymentProduct rows in a RecyclerView for a single choice, inflating
 * ItemPremium04ProductItemPriceBinding for each row. On bind, the row gets its product data and is
 * highlighted if its index equals selectedPosition. A tap records the index, notifies
 * onItemClickListener with that index and product, and then rebinds all rows so the highlight
 * moves.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.PaymentProductDataDiffCallback
import com.privimex.beloved.databinding.ItemPremium04ProductItemPriceBinding
import com.privimex.beloved.ui.widget.premium.PremiumProductCustomPriceLayout

/**
 * 主要功能：贵族商品价格列表，支持单选
 */
class Premium04ProductPriceAdapter :
    SimpleDiffAdapter<PaymentProduct, Premium04ProductPriceAdapter.ViewHolder>(PaymentProductDataDiffCallback()) {
    /**
     * -1 stands for no selection; any value from 0 to size-1 highlights that row.
     */
    var selectedPosition = -1
    var onItemClickListener: ((Int, PaymentProduct) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val data = this.items ?: return
        // An index at or past items.size returns without binding.
        if (index >= data.size) return
        holder.bind(data[index])
        holder.bindSelected(selectedPosition == index)
        holder.itemView.setOnClickListener {
            selectedPosition = index
            onItemClickListener?.invoke(index, data[index])
            // Refreshes the whole range so that the previously chosen row loses its highlight. For
            // example, tapping row 1 after row 3 rebinds rows 0 to size-1, and only row 1 is
            // highlighted.
            notifyItemRangeChanged(0, data.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium04ProductItemPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Fetched once through findViewById on the row root, so the holder does not depend on
         * typed binding fields.
         */
        val priceLayout: PremiumProductCustomPriceLayout = itemView.findViewById(R.id.priceLayout)

        fun bindSelected(isSelected: Boolean) {
            priceLayout.setHighlight(isSelected)
        }

        fun bind(paymentProduct: PaymentProduct) {
            priceLayout.setData(paymentProduct)
        }
    }
}
