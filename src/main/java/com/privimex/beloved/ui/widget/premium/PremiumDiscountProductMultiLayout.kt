/*
 * Shows a vertical list of payment products with one selected entry and passes item clicks to a
 * callback set by the caller. The init block gives the RecyclerView its layout manager, spacing
 * decoration and adapter. It also installs an adapter click listener that reads mCallBack only
 * when a click happens, so setCallback may be called before or after setProducts. setProducts then
 * pushes the selection and the list into the adapter.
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
import com.privimex.beloved.databinding.LayoutPremiumDiscountProductMultiBinding
import com.privimex.beloved.feature.premium.adapter.PremiumDiscountProductPriceAdapter
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import app.extensions.dpToPx

class PremiumDiscountProductMultiLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewBinding = LayoutPremiumDiscountProductMultiBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The view is looked up by id from the inflated root, so the inflated layout must contain a
     * RecyclerView with id productList; otherwise construction fails on the non-null assignment.
     */
    private val recyclerView: RecyclerView = binding.root.findViewById(R.id.productList)

    private val mAdapter by lazy {
        PremiumDiscountProductPriceAdapter()
    }

    /**
     * While this is null, clicks are dropped; setCallback and direct assignment both replace it.
     */
    var mCallBack: ((view: Int, item: PaymentProduct) -> Unit)? = null
    init {
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        // 11 dp is converted to pixels before it is passed to the decoration.
        recyclerView.addItemDecoration(
            PremiumProductPriceItemDecoration(11.dpToPx())
        )
        recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = { view, item ->
            mCallBack?.invoke(view, item)
        }
    }

    fun setCallback(callback: ((view: Int, item: PaymentProduct) -> Unit)?) {
        mCallBack = callback
    }

    fun setProducts(list: List<PaymentProduct>?, selectedPosition: Int) {
        if (context != null) {
            // Any exception thrown while updating the adapter is caught and discarded, so a
            // failure leaves the list as it stood before the failing step.
            runCatching {
                // A null or empty list changes nothing: neither the selection nor the shown items
                // are touched.
                if (list.isNullOrEmpty()) return@runCatching
                // A negative index falls back to the first item, for example -1 becomes 0; larger
                // indexes are passed through unchecked.
                mAdapter.selectedPosition = if (selectedPosition < 0) {
                    0
                } else {
                    selectedPosition
                }
                // When the adapter already holds items, it receives a mutable copy of the list
                // instead of the caller's instance.
                if (!mAdapter.getItems().isNullOrEmpty()) {
                    val data = list.toMutableList()
                    mAdapter.setData(data)
                } else {
                    mAdapter.setData(list)
                }
            }
        }

    }

}
