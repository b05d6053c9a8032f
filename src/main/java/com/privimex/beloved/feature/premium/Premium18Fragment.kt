/*
 * Drives a premium subscription screen that has a product selector, a looping carousel of
 * subscribe styles that scrolls itself, and purchase and restore actions. The activity-scoped view
 * model supplies the product and style lists through LiveData and stores the chosen product.
 * bindViews wires the views first and then starts observing. Product data picks an initial product
 * and sets the button label. Style data pads the list for looping, refills the pager and starts a
 * five-second timer, which dragging stops, settling restarts and view teardown disposes.
 */
package com.privimex.beloved.feature.premium

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.isCurrentSelected
import com.privimex.beloved.bean.response.premium.SubscribeStyle18
import com.privimex.beloved.databinding.FragmentPremium18Binding
import com.privimex.beloved.feature.premium.adapter.Premium18CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.HtmlText
import io.reactivex.rxjava3.core.Observable
import app.track.EventTracker
import app.ui.DurationScroller
import java.util.concurrent.TimeUnit

class Premium18Fragment : Hilt_Premium18Fragment<FragmentPremium18Binding>() {
    /**
     * Scoped to the host activity, so the selected product stored here outlives this fragment's
     * view.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    val commentAdapter: Premium18CommentAdapter by lazy { Premium18CommentAdapter() }

    /**
     * A null or disposed value means no auto-scroll is running, which is what restartTimerIfIdle
     * checks.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Updated by onPageSelected; it starts at 1, the first real item once the list is padded.
     */
    private var currentPage = 1

    private fun startPurchase() {
        val activity = activity ?: return
        viewModel.launchPurchase(activity)
    }

    private fun applyPriceInfo(products: List<PaymentProduct>) {
        products.forEach { product ->
            product.priceInfo = PaymentPriceFactory.buildDiscountedPriceInfo(product)?.apply {
                savePriceStr = ""
            }
        }
    }

    private fun updateActionText(product: PaymentProduct) {
        // Only yearly products can get the trial label, and only when canTrial allows it.
        if (product.isYear()) {
            binding.continueButton.setText(
                if (canTrial(product)) getString(R.string.trial_and_pay) else getString(R.string.subscribe)
            )
        } else {
            binding.continueButton.setText(getString(R.string.subscribe))
        }
    }

    /**
     * Because later matches overwrite earlier ones, the last flagged product wins, then the last
     * weekly product, then index 0; with [month, week, year] and nothing flagged, index 1 is
     * chosen.
     */
    private fun selectInitialProduct(products: List<PaymentProduct>) {
        // Guards the products[0] fallback below.
        if (products.isEmpty()) return
        applyPriceInfo(products)
        var currentIndex = -1
        var weekIndex = -1
        products.forEachIndexed { index, product ->
            if (isCurrentSelected(product)) {
                currentIndex = index
            }
            if (product.isWeek()) {
                weekIndex = index
            }
        }
        val preferredIndex = if (currentIndex >= 0) currentIndex else weekIndex
        val selectedIndex = if (preferredIndex >= 0) preferredIndex else 0
        val selectedProduct = products[selectedIndex]
        viewModel.selectedProduct = selectedProduct
        binding.productDiscount.visibility = View.VISIBLE
        binding.productDiscount.setDataAndSelect(products, selectedIndex)
        updateActionText(selectedProduct)
    }

    /**
     * A null product from the selector is ignored; otherwise the label, the stored selection and
     * tracking are updated.
     */
    fun onProductSelected(product: PaymentProduct?) {
        if (product != null) {
            updateActionText(product)
            viewModel.selectedProduct = product
            trackClick(getAttributeValue(product))
        }
    }

    fun updateIconForPage(position: Int) {
        // Receives the 1-based real position, so the second and fourth real styles get the other
        // icon.
        if (position == 2 || position == 4) {
            binding.navigationView.setIconRes(2131231329)
        } else {
            binding.navigationView.setIconRes(2131231407)
        }
    }

    fun showSubscribeStyles(styles: List<SubscribeStyle18>?) {
        // Disposes any old interval first, so the completion block below never leaves two timers
        // running.
        stopTimer()
        if (styles.isNullOrEmpty()) return
        binding.ratingImage.visibility = View.GONE
        // Pad with the last and first items so the pager can loop endlessly.
        val pagedStyles = if (styles.size == 1) {
            styles
        } else {
            listOf(styles.last()) + styles + listOf(styles.first())
        }
        // The block restores the saved page without animation, then shows or hides the indicator
        // and restarts auto-scroll.
        commentAdapter.setData(pagedStyles) {
            binding.carouselPager.setCurrentItem(currentPage, false)
            updateIndicatorVisibility()
            startTimer()
        }
        // Unregistering first keeps repeated style updates from attaching the listener twice.
        binding.carouselPager.unregisterOnPageChangeCallback(onPageChangeListener)
        binding.carouselPager.registerOnPageChangeCallback(onPageChangeListener)
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> stopTimer()
                ViewPager.SCROLL_STATE_IDLE -> {
                    // Jump from a padding page to the real page it mirrors.
                    val currentItem = binding.carouselPager.currentItem
                    // With [C,A,B,C,A] (count 5), settling on page 4 jumps to 1 and settling on 0
                    // jumps to 3, and the jump is not animated so the loop looks seamless.
                    if (currentItem == commentAdapter.itemCount() - 1) {
                        binding.carouselPager.setCurrentItem(1, false)
                    } else if (currentItem == 0) {
                        binding.carouselPager.setCurrentItem(commentAdapter.itemCount() - 2, false)
                    }
                    // Restarts auto-scroll only if dragging stopped it.
                    restartTimerIfIdle()
                }
            }
        }
    }

    /**
     * Title and subtitle come from the padded item at the pager position, and the counter shows
     * its 1-based real index; with 3 real styles, position 0 maps to 3, position 4 maps to 1 and
     * positions 1 to 3 are unchanged.
     */
    fun updatePageIndicator(position: Int) {
        val styles = commentAdapter.getItems()
        val itemCount = styles?.size ?: 0
        // Skips positions outside the adapter's list, such as those reported before data arrives.
        if (itemCount <= 0 || position >= itemCount) return
        val style = commentAdapter.getItems()?.get(position)
        binding.ratingText.text = style?.title ?: ""
        binding.productName.text = style?.subTitle ?: ""
        val styles1 = viewModel.subscribeStyles18Value()
        val realCount = styles1?.size ?: 0
        if (realCount <= 0) return
        val diff = position
        val realPosition = when {
            diff == 0 -> realCount
            diff > realCount -> 1
            else -> diff
        }
        binding.learnMoreButtonText.text = "$realPosition/$realCount"
        updateIconForPage(realPosition)
    }

    private fun updateIndicatorVisibility() {
        binding.learnMoreButtonLayout.visibility = if (commentAdapter.itemCount() <= 1) View.GONE else View.VISIBLE
    }

    private fun startTimer() {
        if (commentAdapter.itemCount() > 1) {
            // The first tick comes five seconds after subscribing and then every five seconds on
            // the main thread; with one page, no timer is started.
            timerDisposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { scrollToNextPage() })
        }
    }

    private fun restartTimerIfIdle() {
        val disposable = timerDisposable
        if (disposable == null || disposable.isDisposed()) {
            startTimer()
        }
    }

    private fun stopTimer() {
        try {
            // Dispose failures are ignored, and clearing the field lets restartTimerIfIdle start a
            // new timer.
            timerDisposable?.dispose()
        } catch (_: Throwable) {
        }
        timerDisposable = null
    }

    override fun onDestroyView() {
        // Stops ticks before the binding they scroll is torn down.
        stopTimer()
        super.onDestroyView()
    }

    private fun trackClick(detail: String) {
        try {
            // Falls back to an empty map if the parameters can't be built; any tracking failure is
            // swallowed so it never blocks the UI.
            val params = runCatching {
                viewModel.analyticsParams()
            }.getOrElse {
                ArrayMap()
            }
            params["click_detail"] = detail
            EventTracker.trackEventWithParams("subscribe_click", params)
        } catch (_: Throwable) {
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremium18Binding {
        return FragmentPremium18Binding.inflate(inflater, container, false)
    }

    fun setupViews(binding: FragmentPremium18Binding) {
        binding.navigationView.setOnIconClickListener {
            // Back navigation runs before tracking, so a tracking error can't stop it.
            activity?.onBackPressedDispatcher?.onBackPressed()
            try {
                trackClick("close")
            } catch (_: Throwable) {
            }
        }
        binding.continueButton.setOnClickListener(this)
        binding.title.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.productDiscount.setCallback { _, product ->
            onProductSelected(product)
        }
        setupPager()

        val defaultText = getString(2132018180)
        val text = getString(2132018179)
        // Builds bold text from the HTML string, or uses the default string if building throws;
        // page changes later overwrite it with the style subtitle.
        this.binding.productName.text = try {
            val styledText = HtmlText.of(text)
            styledText.whole().setSpan(StyleSpan(Typeface.BOLD))
            styledText.build() ?: ""
        } catch (_: Throwable) {
            defaultText
        }

        // The price view acts as the restore entry point.
        binding.productPrice.setOnClickListener {
            trackClick("restore")
            showRestoreDialog()
        }
    }

    override fun FragmentPremium18Binding.onBindingClick(v: View?) {
        // A continue tap logs two events, click_premium_full directly and subscribe_click through
        // trackClick.
        if (v == continueButton) {
            startPurchase()
            val bundle = Bundle()
            bundle.putString("click_detail", "continue")
            EventTracker.trackEvent("click_premium_full", bundle)
            trackClick("continue")
        }
    }

    override fun bindViews(binding: FragmentPremium18Binding) {
        // Views and the pager adapter are set up before observing, so LiveData deliveries find
        // them ready.
        setupViews(binding)
        resetState()
        observeViewModel()
    }

    private fun resetState() {
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this, Observer { productResponse ->
            val products = getDefaultProductList(productResponse).first
            if (!products.isNullOrEmpty()) {
                selectInitialProduct(products)
            }
        })
        viewModel.subscribeStyles18().observe(this, Observer {
            // The emitted value is ignored and the list is read again from the view model.
            showSubscribeStyles(viewModel.subscribeStyles18Value())
        })
    }

    fun setupPager() {
        try {
            // Tries to swap in a linear DurationScroller through reflection on the private field;
            // any failure keeps the pager's default scrolling.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(binding.carouselPager, DurationScroller(binding.carouselPager.context, LinearInterpolator()))
        } catch (_: Throwable) {
        }
        binding.carouselPager.adapter = commentAdapter
        binding.carouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This position is what scrollToNextPage advances from and what a data reload
                // restores.
                currentPage = position
                updatePageIndicator(position)
            }
        })
    }

    private fun showRestoreDialog() {
        val activity = activity ?: return
        PremiumRestoreDialog.show(activity.supportFragmentManager)
    }

    private fun scrollToNextPage() {
        runCatching {
            // Each animated step that reaches the trailing padding page is then moved back by the
            // idle-state jump.
            binding.carouselPager.setCurrentItem(currentPage + 1, true)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment has no state to restore from a bundle.
         */
        fun newInstance(): Premium18Fragment {
            return Premium18Fragment()
        }
    }
}
