/*
 * Shows discount payment products in a RecyclerView with a selection chosen by the caller, and
 * forwards item taps to a callback. setDataAndSelect sets the adapter's selectedPosition first and
 * then its items. Adapter clicks pass through dispatchCallback to mCallBack. No copy of the list
 * is kept here, so the current selection is read only through the callback.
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
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.LayoutPremium20DiscountProductMultiBinding
import com.privimex.beloved.feature.premium.adapter.Premium20DiscountProductPriceAdapter
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import app.extensions.dpToPx

class Premium20DiscountProductMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBinding = LayoutPremium20DiscountProductMultiBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var recyclerView: RecyclerView

    /**
     * The init block reads this, so the lazy adapter is created during construction.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * This is the same field that setCallback assigns; while it is null, taps are ignored.
     */
    var mCallBack: ((Int, PaymentProduct) -> Unit)? = null

    init {
        recyclerView = binding.root.findViewById(R.id.productList)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        recyclerView.addItemDecoration(PremiumProductPriceItemDecoration(11.dpToPx()))
        recyclerView.adapter = adapter
        // dispatchCallback reads mCallBack only when a tap happens, so a callback set later still
        // takes effect.
        adapter.onItemClickListener = { position, data ->
            dispatchCallback(position, data)
        }
    }

    fun setDataAndSelect(data: List<PaymentProduct>?, selectedIndex: Int) {
        context ?: return
        // runCatching swallows exceptions. Each return inside it exits setDataAndSelect, so a null
        // or empty list changes neither the selection nor the items.
        runCatching {
            val products = data ?: return
            if (products.isEmpty()) return
            // A negative index such as -1 becomes 0; any other value goes to the adapter as given.
            val selectedPosition = if (selectedIndex < 0) 0 else selectedIndex
            adapter.selectedPosition = selectedPosition
            // The adapter's current items choose the branch below; a null or empty result counts
            // as a first load.
            val original = adapter.getItems()
            // Only the first load, while the adapter is still empty, passes the list as given;
            // every later load passes a copy made by toMutableList instead.
            if (original.isNullOrEmpty()) {
                adapter.setData(products)
            } else {
                // The adapter already holds items
                val reordered = products.toMutableList()
                adapter.setData(reordered)
            }
        }
    }

    fun setCallback(callback: ((Int, PaymentProduct) -> Unit)?) {
        mCallBack = callback
    }

    private fun createAdapter(): Premium20DiscountProductPriceAdapter {
        return Premium20DiscountProductPriceAdapter()
    }

    private fun dispatchCallback(position: Int, data: PaymentProduct) {
        mCallBack?.invoke(position, data)
    }
}
