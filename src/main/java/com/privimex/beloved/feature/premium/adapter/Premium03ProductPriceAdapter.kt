/*
 * Shows PaymentProduct rows in a RecyclerView using Premium03ProductPriceLayout and tracks a
 * single chosen row. onBindViewHolder fills each row from items and highlights the row whose index
 * equals selectedPosition. A tap on a row sets selectedPosition, calls onItemClickListener, and
 * then refreshes all rows so the earlier highlight is removed.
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
import com.privimex.beloved.databinding.ItemPremium03ProductPriceBinding
import com.privimex.beloved.ui.widget.premium.Premium03ProductPriceLayout

/**
 * 主要功能：贵族商品价格列表，支持单选
 */
class Premium03ProductPriceAdapter :
    SimpleDiffAdapter<PaymentProduct, Premium03ProductPriceAdapter.ViewHolder>(PaymentProductDataDiffCallback()) {
    /**
     * The value -1 means no row is chosen, because no index equals it.
     */
    var selectedPosition = -1
    var onItemClickListener: ((Int, PaymentProduct) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val data = this.items ?: return
        // Guards against a position beyond the current items list.
        if (index >= data.size) return
        holder.bind(data[index])
        holder.bindSelected(selectedPosition == index)
        holder.itemView.setOnClickListener {
            selectedPosition = index
            onItemClickListener?.invoke(index, data[index])
            // Every row is rebound, not only the tapped one, because the holder of the previously
            // chosen row must redraw without its highlight. For example, if row 1 was chosen and
            // row 0 is tapped, rows 0 to size-1 rebind, row 0 becomes highlighted and row 1 does
            // not.
            notifyItemRangeChanged(0, data.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium03ProductPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The view is found by id on the root once, when the holder is created, and reused on each
         * bind.
         */
        val priceLayout: Premium03ProductPriceLayout = itemView.findViewById(R.id.priceLayout)

        fun bindSelected(isSelected: Boolean) {
            priceLayout.setHighlighted(isSelected)
        }

        fun bind(paymentProduct: PaymentProduct) {
            priceLayout.setData(paymentProduct)
        }
    }
}
