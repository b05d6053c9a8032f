/*
 * Shows a premium subscription screen with an endlessly looping, auto-advancing carousel of
 * subscribe styles, a default product with its price, a purchase button and a restore link.
 * bindViews wires the views and pager first, then feeds the carousel from the activity-scoped
 * PremiumViewModel, then observes its product list. The carousel pads the style list with one copy
 * at each end. The idle-state page callback jumps from those copies back onto real items, and
 * currentPage records the selected page so the five-second Rx interval can advance from it.
 * Dragging and view teardown cancel the interval, and the next idle state restarts it.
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
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getProductList
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium22Binding
import com.privimex.beloved.feature.premium.adapter.Premium19CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import dagger.hilt.android.AndroidEntryPoint
import app.premium.model.PremiumWelcomeGiftBean
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.track.EventTracker
import app.ui.DurationScroller
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class Premium22Fragment : Hilt_Premium22Fragment<FragmentPremium22Binding>() {

    companion object

    /**
     * Subscription of the auto-scroll interval; null or disposed means no timer is running.
     */
    private var disposable: Disposable? = null

    /**
     * Shared with the host activity, so product and purchase state outlive this fragment.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    private val commentAdapter by lazy { createCommentAdapter() }

    /**
     * Index in the padded list; it starts at 1, the first real item, because index 0 holds a copy
     * of the last item.
     */
    private var currentPage = 1

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            runCatching {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Jump from the padding pages at both ends back onto the real items
                        val index = binding.viewPager.currentItem
                        // With styles A, B and C the adapter holds [C, A, B, C, A], so itemCount
                        // is 5. Index 4 jumps to 1 and index 0 jumps to 3, without animation, so
                        // the loop looks seamless.
                        if (index == commentAdapter.itemCount - 1) {
                            binding.viewPager.setCurrentItem(1, false)
                        } else if (index == 0) {
                            binding.viewPager.setCurrentItem(commentAdapter.itemCount - 2, false)
                        }
                        restartAutoScrollIfNeeded()
                    }
                    // Stops the timer while the user drags so it does not move the page under
                    // their finger.
                    ViewPager2.SCROLL_STATE_DRAGGING -> cancelAutoScroll()
                    ViewPager2.SCROLL_STATE_SETTLING -> {}
                }
            }
        }
    }

    private fun applyPriceInfo(list: List<PaymentProduct>) {
        for (paymentProduct in list) {
            // Overwrites priceInfo on each product in place; the same objects are shown later.
            paymentProduct.priceInfo = PaymentPriceFactory.buildStrikethroughPriceInfo(paymentProduct)
        }
    }

    private fun createCommentAdapter() = Premium19CommentAdapter()

    private fun updateIndicatorVisibility() {
        // itemCount counts the padded list, so a single style hides the indicator.
        binding.shapeLayout.visibility = if (commentAdapter.itemCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun hideProductLayout() {
        binding.discountPriceLayout.visibility = View.GONE
    }

    private fun loadSubscribeStyles() {
        showSubscribeStyles(viewModel.subscribeStyleFallbacks())
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(this) {
            // Only the first list of the returned pair is used, and an empty or null list leaves
            // the current product view untouched.
            val (first, _) = getProductList(it, false)
            if (first != null && first.isNotEmpty()) {
                showProducts(first)
            }
        }
    }

    private fun setupPlaceholder() {
    }

    private fun startAutoScroll() {
        // A single page has nothing to scroll to, so no timer starts. The first tick comes after
        // five seconds, not at once.
        if (commentAdapter.itemCount > 1) {
            // Assigning a new subscription without disposing the old one assumes the callers have
            // already cancelled or checked it.
            disposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { advancePage() }
        }
    }

    private fun setupPager() {
        // Swap the pager's scroller via reflection for a linear scroll animation
        runCatching {
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            declaredField[binding.viewPager] = DurationScroller(
                binding.viewPager.context, LinearInterpolator()
            )
        }
        with(binding.viewPager) {
            adapter = commentAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps currentPage in step with swipes, so the next timer tick advances from
                    // the page actually on screen.
                    currentPage = position
                    updateIndicatorVisibility()
                    updatePageCounter(position)
                }
            })
        }
        setupPlaceholder()
    }

    private fun showRestoreDialog() {
        // Returns without showing anything when the fragment is not attached to an activity;
        // startPurchase does the same.
        PremiumRestoreDialog.show(activity?.supportFragmentManager ?: return)
    }

    private fun startPurchase() {
        viewModel.launchPurchase(activity ?: return)
    }

    private fun updateIconForPage(index: Int) {
        // Receives the 1-based position from updatePageCounter, not the padded index. Positions 1
        // and 3 get the checked icon, and all others get the cross.
        binding.navigationView.setIconRes(
            if (index != 1 && index != 3) R.drawable.ic_cross else R.drawable.ic_checked
        )
    }

    private fun updateTrialText(product: PaymentProduct?) {
        // A missing or non-yearly product goes straight to the plain continue text.
        if (product == null || !product.isYear()) {
            binding.priceText.text = getString(R.string.text_continue)
            return
        }
        val text = if (canTrial(product)) {
            getString(R.string.text_continue)
        } else {
            getString(R.string.text_continue)
        }
        binding.priceText.text = text
    }

    private fun restartAutoScrollIfNeeded() {
        if (disposable == null || (disposable?.isDisposed == true)) {
            startAutoScroll()
        }
    }

    private fun bindSubscribeStyle(style: SubscribeStyle19?) {
        // A null context means the fragment is detached, so requireContext below would throw.
        if (context == null || style == null) return
        binding.discountText.setText(style.title)
        val data = style.desc?.map { PremiumWelcomeGiftBean(null, it) }
        // The old rows are cleared only when new entries exist; a style without desc keeps the
        // rows from an earlier call.
        if (!data.isNullOrEmpty()) {
            binding.buttonBar.removeAllViews()
            data.forEach { gift ->
                val layout = PremiumWelcomeGiftLayout(requireContext())
                layout.setData(gift)
                layout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                binding.buttonBar.addView(layout)
            }
        }
    }

    private fun showSubscribeStyles(list: List<SubscribeStyle19>?) {
        runCatching {
            // Stops any running timer first; the setData callback starts a new one once the new
            // items are in place.
            cancelAutoScroll()
            if (!list.isNullOrEmpty()) {
                binding.iconImage.visibility = View.GONE
                // Pad with the last item in front and the first item at the end for endless paging
                val processed = if (list.size == 1) {
                    list
                } else {
                    listOf(list.last()) + list + listOf(list.first())
                }
                // Restores currentPage after the data swap, so a reload keeps the page the user
                // was on.
                commentAdapter.setData(processed) {
                    binding.viewPager.setCurrentItem(currentPage, false)
                    updateIndicatorVisibility()
                    startAutoScroll()
                }
                // Removing before adding keeps the listener registered once when this method runs
                // more than once.
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
                binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
                // The gift rows come from the first style that has description lines, not
                // necessarily from the page on screen.
                val styleWithDesc = list.firstOrNull { !it.desc.isNullOrEmpty() }
                bindSubscribeStyle(styleWithDesc)
            }
        }
    }

    private fun updatePageCounter(index: Int) {
        runCatching {
            // Returns early when the adapter is empty or the index is past its items.
            val itemCount = commentAdapter.getItems()?.size ?: 0
            if (itemCount <= 0 || index >= itemCount) return@runCatching
            // The count comes from the fallback styles, the same list loadSubscribeStyles passes
            // to the adapter.
            val styles = viewModel.subscribeStyleFallbacks()
            val styleCount = styles?.size ?: 0
            if (styleCount <= 0) return@runCatching
            // Maps the padded index to a 1-based position. With 3 styles, index 0 (copy of the
            // last) gives 3, index 4 (copy of the first) gives 1, and indices 1 to 3 stay as they
            // are, so the text reads "3/3", "1/3" and so on.
            val position = when {
                index == 0 -> styleCount
                index > styleCount -> 1
                else -> index
            }
            binding.subtitleText.text = "$position/$styleCount"
            updateIconForPage(position)
        }
    }

    private fun advancePage() {
        runCatching {
            // Animated move; the idle callback later wraps the padded end pages back onto real
            // items.
            binding.viewPager.setCurrentItem(currentPage + 1, true)
        }
    }

    private fun showProducts(products: List<PaymentProduct>) {
        // Hidden first, then shown again by showDefaultProduct once a product is picked.
        hideProductLayout()
        if (products.isEmpty()) return
        // Price info must be built before the default product is chosen and bound, because the
        // layout shows priceInfo.
        applyPriceInfo(products)
        val product = getDefaultPaymentProduct(products)
        showDefaultProduct(product)
        updateTrialText(product)
    }

    private fun showDefaultProduct(product: PaymentProduct?) {
        binding.discountPriceLayout.visibility = View.VISIBLE
        binding.discountPriceLayout.setData(product)
    }

    private fun cancelAutoScroll() {
        runCatching {
            // A failing dispose is swallowed; the field is cleared either way, so
            // restartAutoScrollIfNeeded sees no timer.
            disposable?.dispose()
        }
        disposable = null
    }

    private fun trackClick(detail: String) {
        runCatching {
            // If the view model cannot supply parameters, an empty map is used, so the event still
            // fires with only click_detail.
            runCatching { viewModel.analyticsParams() }
                .getOrDefault(ArrayMap())
                .apply {
                    put("click_detail", detail)
                }
                .also { event -> EventTracker.trackEventWithParams("subscribe_click", event) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremium22Binding {
        return FragmentPremium22Binding.inflate(inflater, container, false)
    }

    fun initViews(binding: FragmentPremium22Binding) {
        with(binding) {
            // Tracking runs after the back press; any tracking error is swallowed.
            navigationView.setOnIconClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
                runCatching { trackClick("close") }
            }
            // The fragment itself is the listener, so clicks on priceText are routed to
            // onBindingClick.
            priceText.setOnClickListener(this@Premium22Fragment)
            titleText.movementMethod = ScrollingMovementMethod.getInstance()
            // The pager and its adapter must exist before loadSubscribeStyles fills the adapter.
            setupPager()
            // Placeholder style shown until showSubscribeStyles binds the first style that has
            // description lines.
            bindSubscribeStyle(PaymentPriceFactory.buildFeatureStyleAlt())
            originalPriceText.setOnClickListener {
                trackClick("restore")
                showRestoreDialog()
            }
        }
    }

    override fun FragmentPremium22Binding.onBindingClick(v: View?) {
        // Starts the purchase before sending the two tracking events: click_premium_full with a
        // Bundle, and subscribe_click through trackClick.
        if (v == priceText) {
            startPurchase()
            val params = Bundle().apply {
                putString("click_detail", "continue")
            }
            EventTracker.trackEvent("click_premium_full", params)
            trackClick("continue")
        }
    }

    override fun bindViews(binding: FragmentPremium22Binding) {
        initViews(binding)
        // Order matters: the views and pager from initViews must exist before styles are loaded
        // and products observed.
        loadSubscribeStyles()
        observeProducts()
    }

    override fun onDestroyView() {
        // Cancels the timer before the view goes away, so advancePage never runs against a
        // destroyed binding.
        cancelAutoScroll()
        super.onDestroyView()
    }
}
