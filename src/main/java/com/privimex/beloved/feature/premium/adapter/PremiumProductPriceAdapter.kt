/*
 * Shows a list of payment products in a RecyclerView, with at most one row marked selected through
 * selectedPosition. Each bind puts the product and its selected state on the row's
 * PremiumProductPriceLayout and sets a click handler. A click records the new position, passes the
 * position and product to clickListener, and then rebinds every row so the old highlight clears.
 * selectPosition changes the selection from code without calling the listener.
 */
package com.privimex.beloved.feature.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.PaymentProductDataDiffCallback
import com.privimex.beloved.databinding.ItemPremiumProductPriceBinding
import com.privimex.beloved.ui.widget.premium.PremiumProductPriceLayout

class PremiumProductPriceAdapter : SimpleDiffAdapter<PaymentProduct, PremiumProductPriceAdapter.ViewHolder>(
    PaymentProductDataDiffCallback()
) {

    /**
     * The layout is found by id under the binding root, so this holder works with any binding
     * whose root contains paymentProductPriceLayout.
     */
    class ViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val layout: PremiumProductPriceLayout =
                viewBinding.root.findViewById(R.id.paymentProductPriceLayout)

        fun bindSelection(isSelected: Boolean) {
            layout.applySelectedState(isSelected)
        }

        fun bindProduct(paymentProduct: PaymentProduct) {
            layout.setData(paymentProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemPremiumProductPriceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // runCatching swallows any exception thrown while binding. It is inline, so the return on
        // a null list exits onBindViewHolder itself.
        runCatching {
            val data = items ?: return
            if (position < data.size) {
                holder.bindProduct(data[position])
                holder.bindSelection(selectedPosition == position)
                // The handler keeps the position and list from bind time, and those are what
                // onItemClick receives.
                holder.itemView.setOnClickListener {
                    onItemClick(position, data, it)
                }
            }
        }
    }

    /**
     * 监听器
     */
    var clickListener: ((Int, PaymentProduct) -> Unit)? = null

    /**
     * -1 matches no row, so no row is highlighted until a click or selectPosition.
     */
    var selectedPosition: Int = -1

    private fun onItemClick(position: Int, list: List<PaymentProduct>, v: View) {
        selectedPosition = position
        if (clickListener != null) {
            clickListener!!.invoke(position, list[position])
        }
        // Every row is rebound so both the old and the new highlight are redrawn. For example,
        // moving from row 0 to row 2 in a list of 3 refreshes rows 0 to 2.
        notifyItemRangeChanged(0, list.size)
    }

    fun selectPosition(position: Int) {
        this.selectedPosition = position
        // With a null or empty list there is nothing to refresh, and the new position is only
        // applied at the next bind.
        if ((items?.size ?: 0) > 0) {
            notifyItemRangeChanged(0, items?.size ?: 0)
        }
    }
}
