/*
 * Shows a list of payment products with a year/month switch and a try-days label, and keeps the
 * switch and the selected row in step. setProducts stores the list, finds the current, year and
 * month entries, and fills the try-days text from the year entry. It then sets the switch and the
 * adapter's selection and hands the list to the adapter. Flipping the switch selects the first
 * product of the matching kind and posts a PremiumProductSelectEvent. Tapping a row calls
 * mCallBack and then sets the switch to that row's kind.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.switchmaterial.SwitchMaterial
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductContent
import com.privimex.beloved.bean.response.isCurrentSelected
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.LayoutPremiumProductMultiBinding
import events.PremiumProductSelectEvent
import com.privimex.beloved.feature.premium.adapter.PremiumProductPriceAdapter
import org.greenrobot.eventbus.EventBus
import app.extensions.dpToPx
import android.widget.TextView

class PremiumProductMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy { PremiumProductPriceAdapter() }

    var mCallBack: ((Int, PaymentProduct) -> Unit)? = null
    var products: List<PaymentProduct>? = null
    /**
     * Typed as the base ViewBinding, so the views below are looked up by id on its root in init.
     */
    lateinit var binding: ViewBinding
    lateinit var tryDaysLayout: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var yearSwitch: SwitchMaterial
    lateinit var tryDaysText: TextView

    init {
        binding = LayoutPremiumProductMultiBinding.inflate(LayoutInflater.from(context), this, true)

        binding.root.apply {
            tryDaysLayout = findViewById(R.id.content_layout)
            recyclerView = findViewById(R.id.product_list)
            yearSwitch = findViewById(R.id.toggle_switch)
            tryDaysText = findViewById(R.id.title_text)

            val layoutManager = LinearLayoutManagerWrapper(context)
            recyclerView.layoutManager = layoutManager
            // The divider is transparent and 3 dp thick, so it only adds spacing between rows.
            val divider = MaterialDividerItemDecoration(recyclerView.context, layoutManager.orientation)
            divider.setDividerColorResource(recyclerView.context, R.color.transparent)
            divider.setDividerThickness(3.dpToPx())
            recyclerView.addItemDecoration(divider)
            recyclerView.adapter = adapter

            // Setting yearSwitch.isChecked in setTryDaysData fires the switch listener only when
            // the checked state actually changes, and the listener then reselects the first
            // product of that kind.
            adapter.clickListener = { position, item ->
                mCallBack?.invoke(position, item)
                setTryDaysData(item.paymentProductContent)
            }

            yearSwitch.setOnCheckedChangeListener { _, isChecked ->
                selectPlanByYear(isChecked)
                EventBus.getDefault().post(PremiumProductSelectEvent(isChecked))
            }
        }
    }

    private fun setTryDaysData(content: PaymentProductContent?) {
        val isSelectedYear = content?.isYear() ?: false
        yearSwitch.isChecked = isSelectedYear
    }

    fun selectPlanByYear(isYearMode: Boolean) {
        val products = products
        if (products.isNullOrEmpty()) return
        // Picks the first product whose isYear matches the mode, or index 0 when none does; for
        // example, products [month, year] in year mode select index 1.
        var targetPosition = products.indexOfFirst { product ->
            if (isYearMode) product.isYear() else !product.isYear()
        }
        if (targetPosition < 0) targetPosition = 0
        adapter.selectPosition(targetPosition)
    }

    fun getSelectPaymentProduct(): PaymentProduct? {
        val products = products
        if (products.isNullOrEmpty()) return null
        val position = adapter.selectedPosition
        // Falls back to the first product when the adapter's position lies outside the list, such
        // as -1.
        return if (position in products.indices) {
            products[position]
        } else {
            products[0]
        }
    }

    fun setProducts(
        products: List<PaymentProduct>?,
        onTryDaysChanged: ((Int) -> Unit)? = null,
        hideTryDays: Boolean = false,
        preferMonth: Boolean = false,
        onSelected: ((Int) -> Unit)? = null
    ) {
        // Assigned before anything else because changing yearSwitch below runs selectPlanByYear,
        // which reads this field.
        this.products = products
        val context = this.context ?: return
        runCatching {
            tryDaysLayout.visibility = if (!hideTryDays) VISIBLE else GONE
            if (products.isNullOrEmpty()) return@runCatching

            var currentPosition = -1
            var yearPosition = -1
            var monthPosition = -1
            // Each check overwrites its index, so the last current, year or month product wins; a
            // missing year or month entry falls back to index 0.
            for ((index, product) in products.withIndex()) {
                if (isCurrentSelected(product)) currentPosition = index
                val content = product.paymentProductContent
                if (content?.isYear() == true) yearPosition = index
                if (content?.isMonth() == true) monthPosition = index
            }

            if (yearPosition < 0) yearPosition = 0
            if (monthPosition < 0) monthPosition = 0

            val paymentProductContent = products[yearPosition].paymentProductContent
            // The try-days count defaults to 7 when the year product has no content or no value
            // for it.
            val tryOutDays = paymentProductContent?.tryOutDays ?: 7
            val text = context.getString(R.string.premium_try_days, tryOutDays.toString())
            tryDaysText.text = text
            onTryDaysChanged?.invoke(tryOutDays)
            setTryDaysData(paymentProductContent)

            yearSwitch.isChecked = !preferMonth

            if (currentPosition < 0) {
                currentPosition = if (preferMonth) monthPosition else yearPosition
            }
            // Assigned after the switch changes, so this is the last selection this method writes
            // to the adapter. Example: with [month, year] and no current product, preferMonth
            // false selects row 1 and preferMonth true selects row 0.
            adapter.selectedPosition = currentPosition
            adapter.setData(products)
            yearSwitch.isEnabled = products.size > 1
            onSelected?.invoke(currentPosition)
        }
    }

    fun setCallback(callback: ((Int, PaymentProduct) -> Unit)?) {
        mCallBack = callback
    }
}
