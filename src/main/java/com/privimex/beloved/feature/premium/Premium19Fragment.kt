/*
 * Drives a premium subscription screen that shows a year or month product with its price and a
 * paged carousel of styles that loops and advances every five seconds. It turns continue, close
 * and restore taps into purchase, navigation and analytics calls. Products flow from the
 * activity-scoped PremiumViewModel's LiveData through price computation to showProduct, which
 * updates the price view, the stored selection and the year/month switch. Styles are padded with a
 * copy of the last item in front and a copy of the first item behind, and a scroll-state callback
 * jumps from those copies to the real items. The interval timer lives in one disposable, which
 * drags, rebinds and view destruction cancel.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getMonthPaymentProduct
import com.privimex.beloved.bean.response.getYearPaymentProduct
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium19Binding
import com.privimex.beloved.feature.premium.adapter.Premium19CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import dagger.hilt.android.AndroidEntryPoint
import app.premium.model.PremiumWelcomeGiftBean
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.ui.DurationScroller
import app.track.EventTracker

/**
 * Premium subscription screen with a looping comment carousel, price display and a month/year toggle.
 */
@AndroidEntryPoint
class Premium19Fragment : Hilt_Premium19Fragment<FragmentPremium19Binding>() {

    /**
     * Scoped to the host activity, so the selectedProduct written here and launchPurchase act on
     * the same instance that other fragments of that activity receive.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Index in the padded carousel list. It starts at 1 because index 0 holds the copy of the last
     * style, so 1 is the first real item. onPageSelected keeps it current and advanceToNextPage
     * steps from it.
     */
    private var currentPage = 1
    /**
     * Non-null only while an interval runs. cancelAutoScroll resets it to null so
     * startAutoScrollIfIdle can tell that a new one is needed.
     */
    private var autoScrollDisposable: Disposable? = null

    private val commentAdapter by lazy { createCommentAdapter() }

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremium19Binding = FragmentPremium19Binding.inflate(inflater, container, false)

    /**
     * Stops the timer before the base teardown, since each tick calls advanceToNextPage, which
     * reaches into the binding.
     */
    override fun onDestroyView() {
        cancelAutoScroll()
        super.onDestroyView()
    }

    override fun bindViews(binding: FragmentPremium19Binding) {
        // Setup views
        setupViews(binding)

        // Setup empty state
        setupEmptyState()

        // Observe ViewModel LiveData
        observeViewModel()
    }

    /**
     * Continue starts the purchase first, then logs two events, click_premium_full and
     * subscribe_click, both tagged "continue".
     */
    override fun FragmentPremium19Binding.onBindingClick(view: View?) {
        when (view) {
            continueButton -> {
                launchPurchase()
                EventTracker.trackEvent(
                    "click_premium_full", Bundle().apply { putString("click_detail", "continue") }
                )
                trackSubscribeClick("continue")
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // View Setup
    // ═══════════════════════════════════════════════════════════════════════════

    private fun setupViews(binding: FragmentPremium19Binding) {
        // Close button
        binding.navigationView.setOnIconClickListener {
            onCloseClick(binding)
        }

        // Continue button
        binding.continueButton.setOnClickListener(this@Premium19Fragment)

        // Lets the plan text scroll inside its own view when it is longer than the space it is
        // given.
        binding.planInfo.movementMethod = ScrollingMovementMethod.getInstance()

        setupPager()

        // Fills the title and benefit rows from a locally built style right away; bindStyles later
        // overwrites them with the first server style that has a description.
        bindStyle(PaymentPriceFactory.buildFeatureStyle())

        // Year/month switch setup
        binding.productFreeTrialSwitch.setOnCheckedChangeListener { button, checked ->
            onSubscriptionSwitched(button, checked)
        }

        // Restore purchases
        binding.productPrice.setOnClickListener {
            // The price view doubles as the entry point for restoring purchases.
            onRestoreClick(it)
        }
    }

    /**
     * Hides the page counter when the carousel has at most one page, since there is nothing to
     * count.
     */
    private fun updateIndicatorVisibility() {
        if (commentAdapter.itemCount <= 1) {
            binding.learnMoreButtonLayout.visibility = android.view.View.GONE
        } else {
            binding.learnMoreButtonLayout.visibility = android.view.View.VISIBLE
        }
    }

    private fun setupEmptyState() {
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(viewLifecycleOwner) { result ->
            handleProductResponse(result)
        }
        viewModel.subscribeStyles19().observe(viewLifecycleOwner) {
            handleStylesUpdate(it)
        }
    }

    /**
     * A null or empty default list is ignored, leaving whatever product is already shown.
     */
    private fun handleProductResponse(result: PaymentProductListResponse?) {
        val paymentProducts = getDefaultProductList(result).first
        if (paymentProducts != null && paymentProducts.isNotEmpty()) {
            applyProductList(paymentProducts)
        }
    }

    /**
     * The emitted list is not read; each emission rebuilds the carousel from
     * viewModel.subscribeStyleFallbacks().
     */
    private fun handleStylesUpdate(data: List<SubscribeStyle19?>) {
        bindStyles(viewModel.subscribeStyleFallbacks())
    }

    /**
     * Sets price info on each product in place, so productDiscount and the later year/month choice
     * see computed prices.
     */
    private fun applyPriceInfo(products: List<PaymentProduct>) = products.forEach {
        it.priceInfo = PaymentPriceFactory.buildYearMonthPriceInfo(it)
    }

    private fun onPagerReady() {
    }

    /**
     * Not started for zero or one item. Both the first delay and the period are 5000 ms, and ticks
     * are observed on the main thread so they can move the pager. The field is overwritten without
     * disposing an earlier value, so bindStyles cancels first and startAutoScrollIfIdle checks
     * first.
     */
    private fun startAutoScroll() {
        if (commentAdapter.itemCount > 1) {
            autoScrollDisposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { advanceToNextPage() }
        }
    }

    /**
     * Navigates back first; the tracking call runs afterwards, and any exception from it is
     * swallowed.
     */
    private fun onCloseClick(binding: FragmentPremium19Binding) {
        activity?.onBackPressedDispatcher?.onBackPressed()
        runCatching {
            trackSubscribeClick("close")
        }

    }

    /**
     * Reads the view model's default list rather than the list last passed to applyProductList,
     * and applyProduct drops a null year or month product. It also runs when applyProduct flips
     * the switch in code.
     */
    private fun onSubscriptionSwitched(button: CompoundButton?, checked: Boolean) {
        // show monthly or per year
        val value: List<PaymentProduct>? = viewModel.defaultProductList().first
        val product =
            if (checked) getYearPaymentProduct(value) else getMonthPaymentProduct(value)
        showProduct(product)
    }

    private fun onRestoreClick(t: View?) {
        trackSubscribeClick("restore")
        showRestoreDialog()
    }

    private fun setupPager() {
        // Replace the pager's scroller to control the scroll animation
        runCatching {
            // Looks up the mScroller field declared on ViewPager and assigns a DurationScroller to
            // carouselPager. runCatching keeps any reflection exception from stopping the adapter
            // and callback setup below.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val scroller = DurationScroller(binding.carouselPager.context, LinearInterpolator())
            mScroller[binding.carouselPager] = scroller
        }

        binding.carouselPager.adapter = commentAdapter
        // This callback only tracks the page and refreshes the counter; the looping jumps live in
        // onPageChangeListener, which bindStyles registers.
        binding.carouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                updateIndicatorVisibility()
                updateIndicatorText(position)
            }
        })

        onPagerReady()
    }

    private fun showRestoreDialog() {
        activity?.let {
            PremiumRestoreDialog.show(it.supportFragmentManager)
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Purchase Flow
    // ═══════════════════════════════════════════════════════════════════════════

    private fun launchPurchase() = activity?.run { viewModel.launchPurchase(this) }

    // ═══════════════════════════════════════════════════════════════════════════
    // Product Display
    // ═══════════════════════════════════════════════════════════════════════════

    private fun createCommentAdapter(): Premium19CommentAdapter = Premium19CommentAdapter()

    /**
     * Runs in this order: title, stored selection, tracking, then the switch. Setting isChecked to
     * a new value fires onSubscriptionSwitched, which calls showProduct again with the matching
     * product from the view model. That nested call finds the switch already in that state, so
     * CompoundButton does not fire again and the re-entry stops after one level. Each call logs a
     * subscribe_click with the product attribute.
     */
    private fun applyProduct(product: PaymentProduct?) {
        if (product == null) return

        updateProductTitle(product)

        viewModel.selectedProduct = product

        trackSubscribeClick(getAttributeValue(product))

        val isYear = product.isYear()
        binding.productFreeTrialSwitch.isChecked = isYear
        binding.productName.setText(if (isYear) R.string.premium_yearly else R.string.premium_monthly)

    }

    /**
     * Counter positions 1 and 3 get the tonal theme icon and every other position gets the back
     * icon. For example, with three styles, padded index 4 maps to counter 1 and gets the tonal
     * icon.
     */
    private fun updateIconForPage(page: Int) {
        if (page == 1 || page == 3) {
            binding.navigationView.setIconRes(com.privimex.beloved.R.drawable.ic_privilege_premium_theme_tonal)
        } else {
            binding.navigationView.setIconRes(com.privimex.beloved.R.drawable.ic_privilege_back)
        }
    }

    private fun updateProductTitle(product: PaymentProduct): Unit =
        binding.continueButton.setText(getString(R.string.continue_button))

    /**
     * Restarts only when no timer exists or the last one was disposed, so settling after each
     * automatic page change does not stack intervals.
     */
    private fun startAutoScrollIfIdle() {
        val disposable = autoScrollDisposable
        if (disposable == null || disposable.isDisposed) {
            startAutoScroll()
        }
    }

    /**
     * Skips when there is no context (detached) or no style. Past that guard the title is set, but
     * the benefit rows are rebuilt only for a non-empty desc, so an empty desc keeps the previous
     * rows.
     */
    private fun bindStyle(style: SubscribeStyle19?) {
        val context = context
        if (context == null || style == null) return

        binding.title.text = style.title
        val titles = style.desc

        val titleBeans = titles?.map { PremiumWelcomeGiftBean(null, it) }

        if (titleBeans != null && !titleBeans.isEmpty()) {
            binding.linearLayout.removeAllViews()
            for (item in titleBeans) {
                val layout = PremiumWelcomeGiftLayout(context)
                layout.setData(item)
                layout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.linearLayout.addView(layout)
            }
        }
    }

    private fun bindStyles(data: List<SubscribeStyle19>?) {
        runCatching {
            cancelAutoScroll()

            // runCatching is inline, so this return exits bindStyles itself; with no styles the
            // timer stays cancelled and the adapter keeps its old pages.
            if (data == null || data.isEmpty()) return

            binding.bottomImage.visibility = android.view.View.GONE

            // Prepare data for infinite scrolling
            val adapterData = if (data.size == 1) {
                data
            } else {
                // For example, A, B, C becomes C, A, B, C, A. The real items sit at indices 1 to
                // 3, and the copies at 0 and 4 let the pager scroll past either end. A single
                // style is not padded.
                listOf(data.last()) + data + listOf(data.first())
            }

            // The callback runs once the adapter holds the new data, so the position restore and
            // timer start see the new item count.
            commentAdapter.setData(adapterData) {
                onStylesBound()
            }
            // Remove previous page change listener to avoid multiple registrations
            binding.carouselPager.unregisterOnPageChangeCallback(onPageChangeListener)
            // Unregistering first means repeated bindStyles calls leave exactly one looping
            // callback attached.
            binding.carouselPager.registerOnPageChangeCallback(onPageChangeListener)
            // Bind content layout using the first available title/desc
            val styleWithDesc = data.firstOrNull { !it.desc.isNullOrEmpty() }
            // bindStyle returns early when no style has a description, leaving the earlier content
            // in place.
            bindStyle(styleWithDesc)
        }
    }

    /**
     * Restores the remembered padded index without animation; on the first bind that index is 1,
     * the first real item. The timer is started here and from the idle branch of
     * onPageChangeListener.
     */
    private fun onStylesBound() {
        // Sync ViewPager position and indicator visibility after adapter data update
        binding.carouselPager.setCurrentItem(currentPage, false)
        updateIndicatorVisibility()

        // Start auto-scroll now that adapter is bound
        startAutoScroll()
    }

    /**
     * Maps a padded index to a 1-based counter. With three styles (five padded items), indices 0
     * to 4 show 3/3, 1/3, 2/3, 3/3 and 1/3.
     */
    private fun updateIndicatorText(position: Int) {
        runCatching {
            // Size of the adapter data, including the looping copies
            val sourceData = commentAdapter.items
            val offset = sourceData?.size ?: 0

            // Skips indices past the end of the padded list, and skips an adapter with no items.
            if (offset <= 0 || position >= offset) {
                return@runCatching
            }

            // The real style count is read again from the view model; a count of zero stops here.
            val totalCount = viewModel.subscribeStyleFallbacks()?.count() ?: 0
            if (totalCount <= 0) {
                return@runCatching
            }

            // Convert ViewPager position to actual indicator position
            // Position 0 -> totalCount (last), Position totalCount+1 -> 1 (first)
            val indicatorPosition = when {
                position == 0 -> totalCount      // Show last item indicator
                position > totalCount -> 1       // Show first item indicator
                else -> position                 // Direct mapping
            }

            binding.learnMoreButtonText.text = "$indicatorPosition/$totalCount"
            updateIconForPage(indicatorPosition)

        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Auto Scroll
    // ═══════════════════════════════════════════════════════════════════════════

    private val onPageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // IDLE fires after every scroll settles, including automatic ones. Jumping without
            // animation from a copy to its real item makes the loop look seamless. With five
            // padded items, resting at 4 jumps to 1 and resting at 0 jumps to 3.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                runCatching {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // Use ViewPager's current position for infinite scroll logic
                            val viewPagerPosition = binding.carouselPager.currentItem

                            when {
                                viewPagerPosition == commentAdapter.itemCount - 1 -> {
                                    // At the trailing copy of the first item, jump to the real first item
                                    binding.carouselPager.setCurrentItem(1, false)
                                }

                                viewPagerPosition == 0 -> {
                                    // At the leading copy of the last item, jump to the real last item
                                    binding.carouselPager.setCurrentItem(commentAdapter.itemCount - 2, false)
                                }
                            }

                            startAutoScrollIfIdle()
                        }

                        // A user drag stops the timer so it does not compete with the finger; the
                        // timer restarts when the pager goes idle again.
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            cancelAutoScroll()
                        }
                    }
                }
            }
        }

    /**
     * Takes an animated step from the tracked page. Reaching the trailing copy triggers the jump
     * back in onPageScrollStateChanged.
     */
    private fun advanceToNextPage() {
        runCatching { binding.carouselPager.setCurrentItem(this.currentPage + 1, true) }
    }

    /**
     * Prices are filled in before the year product is picked and shown, so the yearly plan is the
     * default selection.
     */
    private fun applyProductList(products: List<PaymentProduct>) {
        if (products.isNotEmpty()) {
            applyPriceInfo(products)

            val yearPaymentProduct = getYearPaymentProduct(products)

            showProduct(yearPaymentProduct)
        }
    }

    /**
     * Failures while disposing are swallowed, and the field is cleared either way.
     */
    private fun cancelAutoScroll() {
        runCatching { autoScrollDisposable?.dispose() }
        autoScrollDisposable = null
    }

    /**
     * If analyticsParams throws, an empty ArrayMap is used instead; the outer runCatching keeps
     * any tracking failure from reaching the click handlers.
     */
    private fun trackSubscribeClick(clickAction: String?) {
        runCatching {
            val commonParams = runCatching { viewModel.analyticsParams() }.getOrElse { ArrayMap() }
            commonParams["click_detail"] = clickAction
            EventTracker.trackEventWithParams("subscribe_click", commonParams)
        }
    }

    /**
     * productDiscount receives the product, even when it is null, before applyProduct, which
     * ignores null.
     */
    fun showProduct(product: PaymentProduct?) = binding.productDiscount.setData(product)
        .also { applyProduct(product) }
}
