/*
 * Runs a premium subscription screen: a looping, auto-advancing pager of subscribe styles, a
 * feature description list, the default product's details and a purchase button. bindViews wires
 * clicks and the pager, binds the fallback styles held by the activity-scoped view model, then
 * observes the product list, which fills the price area whenever it arrives. The style list is
 * padded with a copy of its last item in front and its first item behind, and when the pager
 * settles on a copy it jumps without animation to the real page. Auto-scroll is an Rx interval
 * stored in disposable; it is cancelled on drag, on rebinding and when the view is destroyed, and
 * restarted when scrolling goes idle.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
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
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getProductList
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium21Binding
import com.privimex.beloved.feature.premium.adapter.Premium19CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import app.billing.PaymentPriceFactory
import app.premium.model.PremiumWelcomeGiftBean
import app.track.EventTracker
import app.ui.DurationScroller
import io.reactivex.rxjava3.core.Observable
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class Premium21Fragment :
    Hilt_Premium21Fragment<FragmentPremium21Binding>() {

    /**
     * Shared with the hosting activity, so products, purchase and analytics state are the same
     * ones other screens of that activity see.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    private var disposable: Disposable? = null
    private val commentAdapter by lazy { Premium19CommentAdapter() }

    /**
     * Starts at 1 because index 1 is the first real style once the list is padded; it tracks the
     * selected page and is the base for each auto-scroll step.
     */
    private var currentPosition = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremium21Binding {
        return FragmentPremium21Binding.inflate(inflater, container, false)
    }

    /**
     * The continue button launches the purchase and sends two events: a plain one with
     * click_detail "continue" and one built on the view model's analytics params.
     */
    override fun FragmentPremium21Binding.onBindingClick(view: View?) {
        if (view == viewPriceNew) {
            startPurchaseFlow()
            val bundle = Bundle().apply { putString("click_detail", "continue") }
            EventTracker.trackEvent("click_premium_full", bundle)
            trackCurrentPremiumClick("continue")
        }
    }

    override fun bindViews(binding: FragmentPremium21Binding) {
        bindListeners(binding)
        bindViewModelStyles()
        observeProducts()
    }

    fun bindListeners(b: FragmentPremium21Binding) {
        // Back navigation runs before tracking, and tracking is guarded so an analytics error
        // cannot break closing.
        b.viewHeader.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            runCatching { trackCurrentPremiumClick("close") }
        }
        b.viewPriceNew.setOnClickListener(this)
        b.viewPriceRecommended.movementMethod = ScrollingMovementMethod.getInstance()
        setupViewPager()
        // Fills the description from a built-in style first; bindSubscribeStyles later replaces it
        // with the first server style that has a description.
        populateDescription(PaymentPriceFactory.buildFeatureStyleAlt())
        b.viewPriceReal.setOnClickListener {
            trackCurrentPremiumClick("restore")
            showRestoreDialog()
        }
    }

    private fun setupViewPager() {
        runCatching {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val scroller = DurationScroller(binding.pager.context, LinearInterpolator())
            mScroller[binding.pager] = scroller
        }
        binding.pager.apply {
            adapter = commentAdapter
            // Keeps currentPosition in sync so that onCommentsReady and showNextPage continue from
            // the page the user actually sees.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    updateIndicatorVisibility()
                    updatePageCounter(position)
                }
            })
        }
        setupIndicator()
    }

    private fun setupIndicator() {
    }

    private fun bindViewModelStyles() {
        bindSubscribeStyles(viewModel.subscribeStyleFallbacks())
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(this) { onProductsLoaded(it) }
    }

    private fun startPurchaseFlow() {
        activity?.let { viewModel.launchPurchase(it) }
    }

    private fun showRestoreDialog() {
        activity?.supportFragmentManager?.let { PremiumRestoreDialog.show(it) }
    }

    private fun bindSubscribeStyles(styles: List<SubscribeStyle19>?) {
        runCatching {
            cancelAutoScroll()
            // Null or empty styles leave the pager untouched, with auto-scroll already cancelled.
            if (!styles.isNullOrEmpty()) {
                binding.imageView2.visibility = View.GONE
                // 首尾各补一页，用于循环滚动
                val comments = when (styles.size) {
                    1 -> styles
                    else -> listOf(styles.last()) + styles + listOf(styles.first())
                }
                commentAdapter.setData(comments) {
                    onCommentsReady()
                }
                // Unregistering first keeps repeated bindings from stacking duplicate wrap-around
                // listeners.
                binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
                binding.pager.registerOnPageChangeCallback(pageChangeListener)
                populateDescription(styles.firstOrNull { !it.desc.isNullOrEmpty() })
            }
        }
    }

    private fun onCommentsReady() {
        // Jumping without animation shows the remembered page, which is 1 (the first real style)
        // on the first binding.
        binding.pager.setCurrentItem(currentPosition, false)
        updateIndicatorVisibility()
        startAutoScroll()
    }

    private fun onProductsLoaded(response: PaymentProductListResponse?) {
        val products = getProductList(response, false).first
        // A null or empty product list returns early, so whatever product details were already
        // shown stay on screen.
        if (products.isNullOrEmpty()) return
        onProductsReady(products)
    }

    private fun onProductsReady(products: List<PaymentProduct>) {
        hideProductLayout()
        if (products.isNotEmpty()) {
            applyPriceInfo(products)
            val defaultProduct = getDefaultPaymentProduct(products)
            showProductDetails(defaultProduct)
            updateTrialText(defaultProduct)
        }
    }

    private fun applyPriceInfo(products: List<PaymentProduct>) {
        // Price info is written into each product in place before the default product is picked,
        // so the details view receives the rebuilt prices.
        products.forEach { product ->
            product.priceInfo = PaymentPriceFactory.buildTrialDiscountPriceInfo(product)
        }
    }

    private fun updateTrialText(product: PaymentProduct?) {
        // Only a yearly product that can still start a trial gets the "continue" wording; other
        // products and null fall back to the plain subscribe text.
        when {
            product?.isYear() == true -> {
                binding.viewPriceNew.text =
                    if (canTrial(product)) getString(R.string.text_continue_subscribe)
                    else getString(R.string.text_subscribe)
            }
            else -> binding.viewPriceNew.text = getString(R.string.text_subscribe)
        }
    }

    fun showProductDetails(product: PaymentProduct?) {
        binding.boughtServe1.visibility = View.VISIBLE
        binding.boughtServe1.setData(product)
        binding.boughtServe1.applySelection(true)
    }

    private fun hideProductLayout() {
        binding.boughtServe1.visibility = View.GONE
    }

    /**
     * 更新指示器可见性
     */
    private fun updateIndicatorVisibility() {
        binding.viewBadge.visibility =
            if (commentAdapter.itemCount() <= 1) View.GONE else View.VISIBLE
    }

    private fun startAutoScroll() {
        // With one page or none there is nothing to rotate, so no timer is created.
        if (commentAdapter.itemCount() <= 1) return
        // Waits 5 seconds, then fires every 5 seconds on the main thread; each tick advances one
        // page with animation.
        disposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showNextPage()
            }
    }

    private fun showNextPage() {
        runCatching {
            binding.pager.setCurrentItem(currentPosition + 1, true)
        }
    }

    private fun cancelAutoScroll() {
        runCatching { disposable?.dispose() }
        // Clearing the field lets startAutoScrollIfIdle tell that no timer is running.
        disposable = null
    }

    override fun onDestroyView() {
        // Cancelled before the base teardown so no later tick reaches the pager of a destroyed
        // view.
        cancelAutoScroll()
        super.onDestroyView()
    }

    private fun populateDescription(style: SubscribeStyle19?) {
        val context = context
        if (context == null) {
            return
        }
        // The title is set even when the style has no descriptions, but the early return below
        // then keeps the previously added description rows.
        if (style == null) {
            return
        }
        binding.titlePackage.text = style.title
        val descriptionList = style.desc
            ?.map { desc ->
                PremiumWelcomeGiftBean(null, desc)
            }
        if (descriptionList.isNullOrEmpty()) {
            return
        }
        binding.toolbarRight.removeAllViews()
        // Each description string becomes its own full-width row in toolbarRight, in list order.
        descriptionList.forEach { bean ->
            val item = PremiumWelcomeGiftLayout(context).apply {
                setData(bean)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            binding.toolbarRight.addView(item)
        }
    }

    private fun updatePageCounter(position: Int) {
        runCatching {
            val commentsItemsCount = commentAdapter.getItems()?.size ?: 0
            if (commentsItemsCount <= 0) return@runCatching
            // Only positions inside the padded list are counted; the total comes from the view
            // model's fallback styles, the same list that bindSubscribeStyles binds.
            if (!(position < commentsItemsCount)) return@runCatching

            val total = viewModel.subscribeStyleFallbacks()?.size ?: 0
            if (total <= 0) return@runCatching

            // 调整页码：position 0 对应最后一页，超过总数时回到第 1 页
            val current = when (position) {
                0 -> total
                else -> if (position > total) 1 else position
            }
            binding.viewBadgeTv.text = "$current/$total"
            updateIcon(current)
        }
    }

    private fun updateIcon(position: Int) {
        // Pages 1 and 3 use the white header icon; every other page number uses the group icon.
        when (position) {
            1, 3 -> binding.viewHeader.setIconRes(R.drawable.ic_premium_white_bg)
            else -> binding.viewHeader.setIconRes(R.drawable.ic_premium_group_bg)
        }
    }

    private fun trackCurrentPremiumClick(clickDetail: String) {
        runCatching {
            // If reading the analytics params throws, an empty map is used so the click detail is
            // still sent.
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params["click_detail"] = clickDetail
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            runCatching {
                when (state) {
                    // On settling, the last index (copy of the first style) maps to 1 and index 0
                    // (copy of the last style) maps to itemCount - 2, the real last style; jumping
                    // without animation hides the wrap.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        when (binding.pager.currentItem) {
                            commentAdapter.itemCount() - 1 -> {
                                binding.pager.setCurrentItem(1, false)
                            }
                            0 -> {
                                binding.pager.setCurrentItem(commentAdapter.itemCount() - 2, false)
                            }
                        }
                        startAutoScrollIfIdle()
                    }
                    // A user drag stops the timer so it does not pull the page away mid-swipe;
                    // reaching idle starts it again.
                    ViewPager2.SCROLL_STATE_DRAGGING -> cancelAutoScroll()
                }
            }
        }
    }

    private fun startAutoScrollIfIdle() {
        // Starting only when no live timer exists keeps each idle event from adding another
        // interval.
        if (disposable == null || disposable?.isDisposed == true) {
            startAutoScroll()
        }
    }

    companion object
}
