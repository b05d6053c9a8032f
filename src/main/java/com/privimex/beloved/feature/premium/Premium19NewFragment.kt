/*
 * Shows a premium subscription screen with a looping carousel of subscription styles that advances
 * itself every five seconds, a product selection box with price text, a continue button that
 * launches purchase, and a restore-purchase link. Two LiveData streams on the activity-scoped
 * PremiumViewModel drive it. The product list flows through bindProducts into the selection box,
 * whose callback writes the chosen product back to the view model. Style updates flow through
 * bindStyles into the carousel adapter and the feature list. The carousel pads the style list with
 * a copy of the last page in front and of the first page at the end, and currentPage, the page
 * callbacks and the Rx timer all use that padded index.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductContent
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountRate
import com.privimex.beloved.bean.response.isDirectPayProduct
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium19NewBinding
import com.privimex.beloved.feature.premium.adapter.Premium19CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import app.premium.model.PremiumWelcomeGiftBean
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.billing.PaymentPriceFactory
import app.ui.DurationScroller
import app.track.EventTracker
import app.util.GsonHolder
import app.util.HtmlText
import java.util.concurrent.TimeUnit

/**
 * Premium19 新版页面（含评论轮播）
 */
class Premium19NewFragment : Hilt_Premium19NewFragment<FragmentPremium19NewBinding>() {

    companion object {
        fun newInstance(): Premium19NewFragment = Premium19NewFragment()
    }

    /**
     * Scoped to the host activity, so the selected product and the style lists are shared with
     * whatever else in that activity uses PremiumViewModel.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    private val adapter by lazy { Premium19CommentAdapter() }

    /**
     * Holds the running auto-scroll timer. Null or disposed means no timer is running, which is
     * what ensureAutoScroll checks.
     */
    private var autoScrollDisposable: Disposable? = null
    /**
     * Starts at 1 because padded index 0 holds a copy of the last style, so index 1 is the first
     * real page.
     */
    private var currentPage = 1
    /**
     * Read from the first product in each product list and used by bindPriceText to choose the
     * year product's button text.
     */
    private var hasTried = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPremium19NewBinding = FragmentPremium19NewBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentPremium19NewBinding) {
        setupViews(binding)
        prepareLayout()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The timer is disposed before the view is torn down, so no later tick calls
        // setCurrentItem on a destroyed binding.
        disposeTimer()
        super.onDestroyView()
    }

    override fun FragmentPremium19NewBinding.onBindingClick(view: View?) {
        // The continue button sends two events: click_premium_full with click_detail "continue",
        // and subscribe_click through trackClick.
        if (view == viewHeaderAuto) {
            startPurchase()
            val bd = Bundle()
            bd.putString("click_detail", "continue")
            EventTracker.trackEvent("click_premium_full", bd)
            trackClick("continue")
        }
    }

    fun setupViews(binding: FragmentPremium19NewBinding) {
        binding.toolbar.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            runCatching { trackClick("close") }
        }

        // Every product the user picks in the box goes through selectProduct.
        binding.viewBoxP001.setCallback { _, product -> selectProduct(product) }

        // 恢复购买文案加下划线，失败时使用原文案
        val restoreText = getString(R.string.premium_restore_purchase)
        // If building the underlined text throws, the plain restore string is shown instead.
        binding.viewHeaderP.text = runCatching {
            val builder = HtmlText.from(restoreText)
            builder.whole().addSpan(UnderlineSpan())
            builder.build()
        }.getOrDefault(restoreText)

        // 继续按钮
        binding.viewHeaderAuto.setOnClickListener(this)

        setupViewPager()

        // Fills the title and feature list from a locally built style before any style data
        // arrives. bindStyles may later replace it.
        PaymentPriceFactory.buildFeatureStyle()
            ?.let { bindSubscribeStyle(it) }

        // 恢复购买
        binding.viewHeaderP.setOnClickListener {
            trackClick("restore")
            showRestoreDialog()
        }
    }

    private fun observeViewModel() {
        // A null first element from getDefaultProductList or an empty list leaves the product UI
        // as it was.
        viewModel.productListLiveData.observe(this) { response ->
            val products = getDefaultProductList(response).first ?: return@observe
            if (products.isNotEmpty()) bindProducts(products)
        }
        viewModel.subscribeStyles19().observe(this) {
            // The emitted value is ignored and subscribeStyleFallbacks() is bound instead.
            // updatePageIndex counts pages from that same list, so the "page/total" label matches
            // the carousel.
            bindStyles(viewModel.subscribeStyleFallbacks())
        }
    }

    private fun prepareLayout() = Unit

    private fun setupViewPager() {
        // 反射替换 mScroller
        runCatching {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val scroller = DurationScroller(binding.carouselViewpager.context, LinearInterpolator())
            field.set(binding.carouselViewpager, scroller)
        }

        binding.carouselViewpager.adapter = adapter
        binding.carouselViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the padded index so that goToNextPage always advances from the page
                // actually shown.
                currentPage = position
                updateIndicatorVisibility()
                updatePageIndex(position)
            }
        })
        onPagerReady()
    }

    private fun onPagerReady() = Unit

    /**
     * Makes the padded list loop and pauses auto-scroll while the user drags. bindStyles registers
     * it.
     */
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            runCatching {
                when (state) {
                    // State 0 is ViewPager2's idle state. Jumping without animation once the
                    // scroll settles makes the padded copies act as a seamless loop.
                    0 -> {
                        val current = binding.carouselViewpager.currentItem
                        when {
                            // Example with 3 styles (5 items): settling on index 4, the copy of
                            // the first style, jumps to 1. Settling on index 0, the copy of the
                            // last style, jumps to 3.
                            current == adapter.itemCount - 1 ->
                                binding.carouselViewpager.setCurrentItem(1, false)
                            current == 0 ->
                                binding.carouselViewpager.setCurrentItem(adapter.itemCount - 2, false)
                        }
                        // Restarts the timer after a drag disposed it. If a timer is still live,
                        // it is left alone.
                        ensureAutoScroll()
                    }
                    // State 1 is dragging. Stopping the timer keeps it from moving the page under
                    // the user's finger.
                    1 -> disposeTimer()
                }
            }
        }
    }

    private fun bindProducts(products: List<PaymentProduct>) {
        // The box is hidden first, so an empty list, or a later failure in bindMultiProducts,
        // leaves it hidden.
        hideMultiContainer()
        if (products.isEmpty()) return

        // 填充 priceInfo
        assignPriceInfo(products)

        // Only the first product's flag is used, not a per-product value.
        hasTried = products.firstOrNull()?.hasTried == true
        val yearProduct = products.firstOrNull { it.isYear() }
        val discountRate = getDiscountRate(products, true)
        val discountText = when {
            discountRate > 0 -> resources.getString(R.string.premium_subscription_rate, discountRate.toString())
            else -> ""
        }

        if (yearProduct == null) {
            bindMultiProducts(products)
            return
        }

        val content = yearProduct.content
        // Blank content or JSON that fails to parse gives a null bean, which is still passed to
        // isDirectPayProduct.
        val bean = if (!content.isNullOrBlank()) {
            val gson = GsonHolder.gson
            runCatching { gson.fromJson(content, PaymentProductContent::class.java) }.getOrNull()
        } else null

        if (bean.isDirectPayProduct()) {
            // In this case only the year product is offered and the button always shows the pay
            // text.
            bindMultiProducts(listOf(yearProduct))
            binding.viewHeaderAuto.text = getString(R.string.premium_subscription_pay)
            return
        }

        if (discountRate > 0) {
            // The discount text is attached only to the year product's priceInfo. For example, a
            // rate of 30 formats premium_subscription_rate with "30".
            yearProduct.priceInfo?.savePriceStr = discountText
        }
        bindMultiProducts(products)
    }

    private fun assignPriceInfo(products: List<PaymentProduct>) {
        for (product in products) {
            product.priceInfo = PaymentPriceFactory.buildSubscribePriceInfo(product)
        }
    }

    private fun bindMultiProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) return
        runCatching {
            var index = getSelectedIndex(products)
            // A negative selected index falls back to the first product. An index past the end
            // throws inside runCatching, leaving the box hidden and selectedProduct unchanged.
            if (index < 0) index = 0
            val selected = products[index]
            viewModel.selectedProduct = selected
            binding.viewBoxP001.visibility = View.VISIBLE
            binding.viewBoxP001.setProducts(products, index)
            bindPriceText(selected)
        }
    }

    private fun selectProduct(product: PaymentProduct?) {
        // Null picks from the box are ignored.
        product ?: return
        bindPriceText(product)
        viewModel.selectedProduct = product
        trackClick(getAttributeValue(product))
    }

    private fun bindPriceText(product: PaymentProduct) {
        // A year product shows the start text until hasTried is true. Every other product always
        // shows the pay text.
        if (product.isYear()) {
            binding.viewHeaderAuto.text = if (hasTried) {
                getString(R.string.premium_subscription_pay)
            } else {
                getString(R.string.premium_subscription_start)
            }
        } else {
            binding.viewHeaderAuto.text = getString(R.string.premium_subscription_pay)
        }
        binding.priceDescription.text = product.priceInfo?.enhancedStr
    }

    fun hideMultiContainer() {
        binding.viewBoxP001.visibility = View.GONE
    }

    private fun showRestoreDialog() {
        val fm = activity?.supportFragmentManager ?: return
        PremiumRestoreDialog.show(fm)
    }

    private fun startPurchase() {
        activity?.let { viewModel.launchPurchase(it) }
    }

    private fun updateIndicatorVisibility() {
        binding.saleLayout.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
    }

    private fun bindStyles(styles: List<SubscribeStyle19>?) {
        runCatching {
            // Stops any running timer first. The setData block starts a new timer, so two timers
            // never tick together.
            disposeTimer()
            // This return exits bindStyles (runCatching is inline), so a null or empty list leaves
            // the previous carousel in place.
            if (styles.isNullOrEmpty()) return
            binding.lastestImg.visibility = View.GONE

            // 首尾各补一页，用于循环轮播
            val appended = when {
                // A single style is not padded. startAutoScroll then returns early because
                // itemCount is 1.
                styles.size == 1 -> styles
                else -> listOf(styles.last()) + styles + listOf(styles.first())
            }
            adapter.setData(appended) {
                // The block passed to setData puts the pager back on currentPage, refreshes the
                // counter visibility and starts auto-scroll.
                binding.carouselViewpager.setCurrentItem(currentPage, false)
                updateIndicatorVisibility()
                startAutoScroll()
            }

            // Unregistering first keeps repeated style emissions from attaching the listener more
            // than once.
            binding.carouselViewpager.unregisterOnPageChangeCallback(onPageChangeListener)
            binding.carouselViewpager.registerOnPageChangeCallback(onPageChangeListener)

            // 取首个带 desc 的 style 渲染福利按钮
            val descStyle: SubscribeStyle19? = styles.firstOrNull { !it.desc.isNullOrEmpty() }
            bindSubscribeStyle(descStyle)
        }
    }

    private fun bindSubscribeStyle(subscribeStyle: SubscribeStyle19?) {
        val ctx = context ?: return
        subscribeStyle ?: return
        // The title is updated even when there are no descriptions to show.
        binding.keyFeatures.text = subscribeStyle.title

        val desc = subscribeStyle.desc
        val beans = desc?.map { content ->
            PremiumWelcomeGiftBean(null, content)
        }
        // Old rows are removed only when there is at least one new description. An empty or null
        // desc keeps the previous rows.
        if (beans.isNullOrEmpty()) return

        binding.layoutButton.removeAllViews()
        beans.forEach { bean ->
            val item = PremiumWelcomeGiftLayout(ctx)
            item.setData(bean)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            item.layoutParams = lp
            binding.layoutButton.addView(item)
        }
    }

    // 将轮播位置换算为真实页码（首尾补页映射回真实页）
    private fun updatePageIndex(position: Int) {
        runCatching {
            val size = adapter.getItems()?.size ?: 0
            if (size <= 0) return
            if (position < size) {
                val styleCount = viewModel.subscribeStyleFallbacks()?.size ?: 0
                if (styleCount > 0) {
                    // Example with 3 styles: padded position 0 shows 3/3, position 4 shows 1/3,
                    // and positions 1 to 3 show themselves. With a single unpadded style, position
                    // 0 shows 1/1.
                    var page = position
                    if (page == 0) {
                        page = styleCount
                    } else if (page > styleCount) {
                        page = 1
                    }
                    binding.saleTv.text = "$page/$styleCount"
                    updateIcon(page)
                }
            }
        }
    }

    private fun updateIcon(position: Int) {
        // Real pages 1 and 3 get premium_ic_close. Every other page gets premium_ic_close_white.
        binding.toolbar.setIconRes(
            when (position) {
                1, 3 -> R.drawable.premium_ic_close
                else -> R.drawable.premium_ic_close_white
            }
        )
    }

    private fun trackClick(detail: String) {
        runCatching {
            // If building the view model's analytics params throws, the event is sent with an
            // empty map. The outer runCatching keeps any tracking error from reaching callers.
            val params = runCatching {
                viewModel.analyticsParams()
            }.getOrElse { ArrayMap() }
            params["click_detail"] = detail
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    private fun ensureAutoScroll() {
        // A null disposable makes the safe-call yield null, which is not false, so both "never
        // started" and "disposed" start a new timer.
        if (autoScrollDisposable == null || autoScrollDisposable?.isDisposed != false) {
            startAutoScroll()
        }
    }

    private fun startAutoScroll() {
        if (adapter.itemCount <= 1) return
        // The first tick comes 5 seconds after subscribing and then one every 5 seconds, delivered
        // on the main thread.
        autoScrollDisposable = Observable
            .interval(5000, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) = goToNextPage()
            })
    }

    private fun disposeTimer() {
        runCatching { autoScrollDisposable?.dispose() }
        // Clearing the field lets ensureAutoScroll treat the timer as stopped.
        autoScrollDisposable = null
    }

    private fun goToNextPage() {
        runCatching {
            // Animates to the next padded index. When that scroll settles on the trailing copy,
            // the idle handler wraps back to index 1.
            binding.carouselViewpager.setCurrentItem(currentPage + 1, true)
        }
    }
}
