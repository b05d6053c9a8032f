/*
 * Lists payment products in a vertical RecyclerView and forwards item taps to a single nullable
 * callback. In init, the list gets a layout manager, 11dp item spacing and the price adapter, and
 * disableItemAnimations is called on it. The adapter's click listener then calls
 * dispatchProductClick. Callers feed data through bindProducts and register the callback with
 * either setter, since both set the same field.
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
import com.privimex.beloved.databinding.LayoutPremium03ProductMultiBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.premium.adapter.Premium03ProductPriceAdapter
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import app.extensions.dpToPx

class Premium03ProductMultiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ViewBinding = LayoutPremium03ProductMultiBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A null value means taps go nowhere. The field is read on each tap rather than captured in
     * init.
     */
    private var mCallBack: ((Int, PaymentProduct) -> Unit)? = null
    private var products: List<PaymentProduct>? = null
    /**
     * Because of lazy, the adapter is built the first time init touches it.
     */
    private val mAdapter by lazy { createPriceAdapter() }

    /**
     * The list is looked up by id, since the binding is held as a plain ViewBinding.
     */
    val recyclerView: RecyclerView = binding.root.findViewById(R.id.productList)

    init {
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        recyclerView.addItemDecoration(PremiumProductPriceItemDecoration(11.dpToPx()))
        recyclerView.adapter = mAdapter
        // Unlike the layout used with Premium02ProductPriceAdapter, this list also calls
        // disableItemAnimations after the adapter is attached.
        recyclerView.disableItemAnimations()
        mAdapter.onItemClickListener = { position, data -> dispatchProductClick(position, data) }
    }

    private fun dispatchProductClick(position: Int, data: PaymentProduct) {
        mCallBack?.invoke(position, data)
    }

    private fun createPriceAdapter() = Premium03ProductPriceAdapter()

    /**
     * An empty or null list changes nothing in the adapter. The selected index is raised to 0 when
     * negative, for example -3 becomes 0, and is otherwise not range-checked. Failures inside are
     * caught and ignored.
     */
    fun bindProducts(productList: List<PaymentProduct>?, selectedPosition: Int) {
        products = productList
        if (context != null) {
            runCatching {
                if (!productList.isNullOrEmpty()) {
                    mAdapter.selectedPosition = if (selectedPosition < 0) 0 else selectedPosition
                    // An adapter that already has items gets a fresh list from toList. An empty
                    // adapter gets the passed list directly.
                    if (!mAdapter.getItems().isNullOrEmpty()) mAdapter.setData(productList.toList()) else mAdapter.setData(productList)
                }
            }
        }
    }

    fun getMCallBack(): ((Int, PaymentProduct) -> Unit)? = mCallBack

    /**
     * This and setMCallBack are interchangeable, since both assign mCallBack.
     */
    fun setCallback(value: ((Int, PaymentProduct) -> Unit)?) {
        mCallBack = value
    }

    fun setMCallBack(value: ((Int, PaymentProduct) -> Unit)?) {
        mCallBack = value
    }
}
