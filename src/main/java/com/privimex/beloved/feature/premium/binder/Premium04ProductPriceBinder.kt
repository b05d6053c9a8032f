/*
 * Binds a Premium04ProductPriceData by passing its PaymentProduct list to the row's productView.
 * Product clicks from that view, along with their index, go to the binder's onProductClick
 * callback.
 */
package com.privimex.beloved.feature.premium.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.ItemPremium04ProductPriceBinding
import com.privimex.beloved.feature.premium.bean.Premium04ProductPriceData
import com.drakeet.multitype.ItemViewBinder

class Premium04ProductPriceBinder(
    var onProductClick: ((Int, PaymentProduct) -> Unit)?
) : ItemViewBinder<Premium04ProductPriceData, Premium04ProductPriceBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Premium04ProductPriceData) {
        holder.setPaymentProducts(item.paymentProducts)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The callback's current value is captured when the holder is created. Assigning
        // onProductClick later does not reach holders that already exist.
        return ViewHolder(ItemPremium04ProductPriceBinding.inflate(inflater, parent, false), onProductClick)
    }

    class ViewHolder(val binding: ItemPremium04ProductPriceBinding, onClick: ((Int, PaymentProduct) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The view's callback is wired once per holder. Clicks do nothing while the captured
            // callback is null.
            binding.productView.setCallback { i, data ->
                dispatchProductClick(onClick, i, data)
            }
        }


        companion object {

            fun dispatchProductClick(onClick: ((Int, PaymentProduct) -> Unit)?, i: Int, data: PaymentProduct) {
                onClick?.invoke(i, data)
            }

        }

        fun setPaymentProducts(items: List<PaymentProduct>?) {
            // The list, including null, goes to the view unchanged on every bind.
            binding.productView.setData(items)
        }
    }
}
