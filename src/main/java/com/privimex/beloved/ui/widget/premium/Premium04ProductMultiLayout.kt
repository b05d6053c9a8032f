/*
 * Shows a list of payment products in a RecyclerView and reports which one the user taps. setData
 * stores the list, picks the starting selection and hands both to the adapter.
 * selectPaymentProduct later checks the adapter's selectedPosition against that stored list.
 * Adapter clicks pass through dispatchCallback to whatever lambda mCallBack holds.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.LayoutPremium04ProductMultiBinding
import com.privimex.beloved.feature.premium.adapter.Premium04ProductPriceAdapter
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import app.extensions.dpToPx

class Premium04ProductMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBinding = LayoutPremium04ProductMultiBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var recyclerView: RecyclerView

    /**
     * Lazy, but the init block reads it, so the adapter is built during construction.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Kept apart from the adapter so selectPaymentProduct can resolve an index; null or empty
     * makes that getter return null.
     */
    private var products: List<PaymentProduct>? = null

    /**
     * This is the same field that setCallback assigns; while it is null, taps are dropped.
     */
    var mCallBack: ((Int, PaymentProduct) -> Unit)? = null

    init {
        recyclerView = binding.root.findViewById(R.id.productList)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        recyclerView.addItemDecoration(PremiumProductPriceItemDecoration(11.dpToPx()))
        recyclerView.adapter = adapter
        // The lambda calls dispatchCallback, which reads mCallBack at tap time, so a callback set
        // after construction is still used.
        adapter.onItemClickListener = { position, data ->
            dispatchCallback(position, data)
        }
    }

    /** The selected product, falling back to the first one when the selection is out of range. */
    val selectPaymentProduct: PaymentProduct?
        get() {
            val data = products
            return if (!data.isNullOrEmpty()) {
                val index = adapter.selectedPosition
                // Example: with three products and selectedPosition 5, the index is past 2, so the
                // first product is returned.
                if (index < 0 || index > (data.size - 1)) {
                    data?.get(0)
                } else {
                    data?.get(index)
                }
            } else {
                null
            }
        }

    fun setData(data: List<PaymentProduct>?) {
        products = data
        context ?: return
        // runCatching swallows any exception from selecting or binding. Each return inside it
        // leaves setData itself, so a null or empty list never reaches the adapter.
        runCatching {
            val products = data ?: return
            if (products.isEmpty()) return
            // A negative result such as -1 is treated as 0, so the first product starts selected.
            var selected = getSelectedIndex(products)
            if (selected < 0) selected = 0
            adapter.selectedPosition = selected
            adapter.setData(products)
        }
    }

    fun setCallback(callback: ((Int, PaymentProduct) -> Unit)?) {
        mCallBack = callback
    }

    private fun createAdapter(): Premium04ProductPriceAdapter {
        return Premium04ProductPriceAdapter()
    }

    private fun dispatchCallback(position: Int, data: PaymentProduct) {
        mCallBack?.invoke(position, data)
    }
}
