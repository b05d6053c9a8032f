/*
 * Shows PaymentProduct rows in a RecyclerView and lets the user choose one of them.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from items and highlights it
 * when its index equals selectedPosition. A tap stores the row's index, reports it through
 * onItemClickListener, and then rebinds every row so that only the new choice stays highlighted.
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
import com.privimex.beloved.databinding.ItemPremium02ProductPriceBinding
import com.privimex.beloved.ui.widget.premium.PremiumProductCustomPriceLayout

/**
 * 主要功能：贵族商品价格列表，支持单选
 */
class Premium02ProductPriceAdapter :
    SimpleDiffAdapter<PaymentProduct, Premium02ProductPriceAdapter.ViewHolder>(PaymentProductDataDiffCallback()) {
    /**
     * Index of the chosen row. The value -1 matches no index, so no row is highlighted until a tap
     * or an outside assignment changes it.
     */
    var selectedPosition = -1
    var onItemClickListener: ((Int, PaymentProduct) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val data = this.items ?: return
        // Positions at or past the end of items are skipped rather than indexed out of range.
        if (index >= data.size) return
        holder.bind(data[index])
        holder.bindSelected(selectedPosition == index)
        holder.itemView.setOnClickListener {
            selectedPosition = index
            // The listener runs after selectedPosition is updated, so it already sees the new
            // choice. It gets the index and the list captured when this row was bound.
            onItemClickListener?.invoke(index, data[index])
            // Rebinds rows 0 to size-1 so the old highlight clears. For example, with 3 rows and
            // row 0 chosen, tapping row 2 sets selectedPosition to 2, and on rebind only row 2
            // matches.
            notifyItemRangeChanged(0, data.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPremium02ProductPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * priceLayout is looked up once from the root view by id, so the holder needs only the
         * binding's root.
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
