/*
 * Shows a premium purchase page that lists payment products, starts a purchase of the selected one
 * and cycles a carousel of subscribe styles. Product lists arrive through the activity-scoped
 * PremiumViewModel. Each list is copied, given one-time price info and shown with a default
 * selection stored in viewModel.selectedProduct. The carousel list is padded with a copy of its
 * last item at the front and of its first at the back. mCurrentPage, two page callbacks and a
 * five-second Rx timer then keep it looping and keep the "n/total" label right. The timer stops on
 * a drag and in onDestroyView, and resumes when scrolling settles.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium23Binding
import com.privimex.beloved.feature.premium.adapter.Premium19CommentAdapter
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import dagger.hilt.android.AndroidEntryPoint
import app.premium.model.PremiumWelcomeGiftBean
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.billing.PaymentPriceFactory
import app.ui.DurationScroller
import app.track.EventTracker
import java.util.concurrent.TimeUnit

/**
 * Premium23Fragment - 会员购买页面
 *
 * 主要功能：
 * - 支持套餐选择和支付
 * - 展示评论轮播
 *
 * 评论功能：
 * - 使用 Premium19CommentAdapter 实现无限轮播
 * - 设置 5000ms 间隔的自动滚动定时器
 * - 评论从 SubscribeStyle 数据加载
 * - 支持手动滑动和自动滚动
 * - 显示当前页码指示器
 */
@AndroidEntryPoint
class Premium23Fragment : Hilt_Premium23Fragment<FragmentPremium23Binding>() {

    /**
     * Scoped to the activity, so the selected product and the style data are shared with other
     * fragments of the same activity that use activityViewModels.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * 评论轮播适配器
     * 使用 Premium19CommentAdapter 实现无限循环
     */
    private val adapter by lazy { createCommentAdapter() }

    /**
     * 当前页码
     */
    private var mCurrentPage = 1

    /**
     * 自动滚动的 Disposable
     */
    private var mDisposable: Disposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPremium23Binding.inflate(inflater, container, false)

    /**
     * The timer is disposed before the view goes, since its ticks move binding.viewPager on the
     * main thread.
     */
    override fun onDestroyView() {
        cancelAutoScroll()
        super.onDestroyView()
    }

    /**
     * setupViews fills the bottom rows from PaymentPriceFactory first, so a style list delivered
     * later through observeViewModel can replace them.
     */
    override fun bindViews(binding: FragmentPremium23Binding) {
        setupViews(binding)
        setupPlaceholder()
        observeViewModel()
    }

    /**
     * 设置视图
     */
    private fun setupViews(binding: FragmentPremium23Binding) {
        binding.navigationView.setOnIconClickListener {
            handleCloseClick(binding)
        }

        binding.productLayout.setCallback { index, product ->
            handleProductSelected(index, product)
        }

        // The fragment itself is the listener; the priceText branch of onBindingClick handles this
        // press.
        binding.priceText.setOnClickListener(this)

        // 获取权益风格并设置到底部区域
        setupViewPager()
        // These default title and rows stay until showSubscribeStyles finds a style with a
        // non-empty desc.
        val featureStyle = PaymentPriceFactory.buildFeatureStyle()
        showStyleDetails(featureStyle)
    }

    override fun FragmentPremium23Binding.onBindingClick(view: View?) {
        when (view) {
            binding.priceText -> {
                // One press sends two events: click_premium_full with click_detail "continue",
                // and, through trackClick, subscribe_click with the same detail added to the
                // model's analytics params.
                startPurchase()
                Bundle().apply {
                    putString("click_detail", "continue")
                }.run {
                    EventTracker.trackEvent("click_premium_full", this)
                }
                trackClick("continue")
            }
        }
    }

    /**
     * 处理关闭点击
     */
    private fun handleCloseClick(binding: FragmentPremium23Binding) {
        // Navigation happens first; the wrapped tracking call drops any failure instead of
        // throwing it from the click listener.
        activity?.onBackPressedDispatcher?.onBackPressed()
        runCatching {
            trackClick("close")
        }
    }

    /**
     * 处理产品选择
     */
    private fun handleProductSelected(index: Int, product: PaymentProduct) {
        selectProduct(product)
    }

    private fun setupPlaceholder() {
    }

    /**
     * 观察ViewModel数据
     */
    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this) { response ->
            handleProductResponse(response)
        }
        viewModel.subscribeStyles19().observe(this) {
            handleSubscribeStyles(it)
        }
    }

    /**
     * 处理产品列表响应
     */
    private fun handleProductResponse(response: PaymentProductListResponse?) {
        // Only the first list of the pair is used. An empty or null list leaves the current
        // product views unchanged. The page words its prices on its own copies: the style page
        // under it shows the same products with its own price wording.
        getDefaultProductList(response).first?.map { it.copy() }?.let { products ->
            if (products.isNotEmpty()) {
                showProducts(products)
            }
        }
    }

    /**
     * 处理订阅样式
     */
    private fun handleSubscribeStyles(styles: List<SubscribeStyle19>?) {
        // The carousel content comes from viewModel.subscribeStyleFallbacks(), the same call
        // updatePageIndicator uses for its total, so the counter matches what the carousel holds.
        showSubscribeStyles(viewModel.subscribeStyleFallbacks())
    }

    /**
     * 显示产品
     */
    private fun showProducts(products: List<PaymentProduct>) {
        // 先隐藏产品布局
        hideProductLayout()

        // The layout stays hidden until selectDefaultProduct shows it, so if that step throws, the
        // product row remains GONE.
        if (products.isNotEmpty()) {
            // 计算每个产品的价格信息
            applyPriceInfo(products)

            selectDefaultProduct(products)
        }
    }

    /**
     * 隐藏产品
     */
    private fun hideProductLayout() {
        binding.productLayout.visibility = View.GONE
    }

    /**
     * 为每个产品设置价格信息
     */
    private fun applyPriceInfo(products: List<PaymentProduct>) {
        // Writes priceInfo onto each product in place; these are the copies made in
        // handleProductResponse.
        products.forEach {
            it.priceInfo = PaymentPriceFactory.buildOneTimePriceInfo(it)
        }
    }

    /**
     * 选择默认产品
     */
    private fun selectDefaultProduct(products: List<PaymentProduct>) {
        if (products.isEmpty()) return

        runCatching {
            // A negative index from getSelectedIndex falls back to the first product, so -1
            // becomes 0. An index past the end throws at products[index]; runCatching swallows it,
            // and neither the selection nor the layout is updated.
            var index = getSelectedIndex(products)
            if (index < 0) index = 0
            val product = products[index]
            // The default is stored before any tap, so a continue press with no manual choice
            // still has a product selected in the model.
            viewModel.selectedProduct = product
            binding.productLayout.visibility = View.VISIBLE
            // 显示
            binding.productLayout.setProducts(products, index)

            updateContentDescription(product)
        }
    }

    /**
     * 选择产品
     */
    private fun selectProduct(product: PaymentProduct?) {
        // A null product is ignored. Otherwise the description, the model's selection and a
        // subscribe_click event carrying getAttributeValue(product) are updated, in that order.
        if (product != null) {
            updateContentDescription(product)
            viewModel.selectedProduct = product
            trackClick(getAttributeValue(product))
        }
    }

    private fun updateContentDescription(product: PaymentProduct) {
        val desc = product.paymentProductContent?.desc

        // A null or empty desc hides and clears titleText, so a previous product's text never
        // lingers.
        if (desc.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
            binding.titleText.text = ""
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = desc
        }
    }

    /**
     * 开始支付
     */
    private fun startPurchase() {
        activity?.let { ac ->
            viewModel.launchPurchase(ac)
        }
    }

    /**
     * 设置底部权益区域
     */
    private fun showStyleDetails(style: SubscribeStyle19?) {
        // Returns before touching any view when there is no context or style, so a null from
        // firstOrNull leaves the current rows.
        val context = this.context ?: return
        if (style == null) return

        val title = style.title ?: ""
        val benefits = style.desc

        binding.originalPriceText.text = title

        // 添加权益项
        val gifts = benefits?.map {
            PremiumWelcomeGiftBean(null, it)
        }

        // Only a non-empty desc list clears buttonBar and rebuilds one full-width
        // PremiumWelcomeGiftLayout per entry. A null or empty list keeps the old rows, while the
        // title above is still replaced.
        gifts?.takeIf { it.isNotEmpty() }?.let {
            binding.buttonBar.removeAllViews()
            it.forEach {
                PremiumWelcomeGiftLayout(context).apply {
                    setData(it)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }.also {
                    binding.buttonBar.addView(it)
                }
            }
        }
    }

    /**
     * 显示点评轮播
     */
    private fun showSubscribeStyles(styles: List<SubscribeStyle19>?) {
        runCatching {
            // Stops any running timer first, because startAutoScroll overwrites mDisposable
            // without disposing it; scrollToCurrentPage restarts the timer after setData.
            cancelAutoScroll()

            if (!styles.isNullOrEmpty()) {
                binding.iconImage.visibility = View.GONE

                // 多于1条评论时，在首部补最后一条、尾部补第一条，用于无限轮播
                val combinedList = if (styles.size == 1) {
                    styles
                } else {
                    // Example: styles [A,B,C] give [C,A,B,C,A]. Index 0 copies the last real item,
                    // index 4 copies the first, and the real items sit at 1..3, which is why
                    // mCurrentPage starts at 1. A single style stays unpadded.
                    listOf(styles.last()) + styles + listOf(styles.first())
                }

                // 提交数据（带回调）
                adapter.setData(combinedList) {
                    // scrollToCurrentPage jumps to mCurrentPage without animation, so a reloaded
                    // list reopens at the index last selected.
                    scrollToCurrentPage()
                }

                // 用于监听轮播页面的变化
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                // Unregistering first keeps the callback attached only once, even when styles are
                // emitted several times.
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

                // 设置底部权益区域
                val feature = styles.firstOrNull { it.desc?.isNotEmpty() == true }
                // The first style with a non-empty desc supplies the bottom rows; with none,
                // showStyleDetails returns at once and the factory rows stay.
                showStyleDetails(feature)
            }
        }
    }

    /**
     * 滚动到当前页
     */
    private fun scrollToCurrentPage() {
        binding.viewPager.setCurrentItem(mCurrentPage, false)
        // 更新指示器显示状态
        updateIndicatorVisibility()
        // 开启定时器
        startAutoScroll()
    }

    /**
     * 只有多于1项时才显示指示器
     */
    private fun updateIndicatorVisibility() {
        // A count of one or fewer means an unpadded single style, which gets no page counter.
        binding.shapeLayout.visibility = if (adapter.itemCount() <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 配置ViewPager并设置适配器
     */
    private fun setupViewPager() {
        // 通过反射替换 ViewPager 的 mScroller
        runCatching {
            val interpolatorField = ViewPager::class.java.getDeclaredField("mScroller")
            interpolatorField.isAccessible = true
            val scroller = DurationScroller(
                binding.viewPager.context,
                LinearInterpolator()
            )
            interpolatorField.set(binding.viewPager, scroller)
        }

        // 设置ViewPager适配器
        binding.viewPager.adapter = adapter
        // Lives as long as the view. It records mCurrentPage, which advanceToNextPage and
        // scrollToCurrentPage read, and it refreshes the counter on every selection, padded pages
        // included.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentPage = position
                updateIndicatorVisibility()
                updatePageIndicator(position)
            }
        })

        onAdapterReady()
    }

    private fun onAdapterReady() {
    }

    /**
     * 创建评论适配器
     */
    private fun createCommentAdapter(): Premium19CommentAdapter {
        return Premium19CommentAdapter()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            runCatching {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // 滑动的时候取消定时器
                        cancelAutoScroll()
                    }

                    ViewPager.SCROLL_STATE_IDLE -> {
                        // With [C,A,B,C,A], resting on index 4 (the copy of A) jumps to 1, and
                        // resting on 0 (the copy of C) jumps to itemCount() - 2 = 3. The jump
                        // selects a new page, so onPageSelected updates mCurrentPage.
                        val i = binding.viewPager.currentItem
                        // 停在首尾辅助页时，无动画跳到对应的真实页
                        if (i == adapter.itemCount() - 1) {
                            binding.viewPager.setCurrentItem(
                                1,
                                false
                            ) // 第一页
                        } else if (i == 0) {
                            binding.viewPager.setCurrentItem(
                                adapter.itemCount() - 2,
                                false
                            ) // 最后一页
                        }

                        // 滑动结束后恢复自动滚动
                        ensureAutoScrolling()
                    }
                }
            }
        }
    }

    /**
     * 开启定时器
     */
    private fun startAutoScroll() {
        // 如果有超过1页，才开启定时器
        if (adapter.itemCount() > 1) {
            // Ticks start after 5000 ms, then repeat every 5000 ms on the main thread because they
            // move the pager. Callers must have cancelled any earlier timer, since this assignment
            // replaces it without disposing it.
            mDisposable = Observable
                .interval(
                    5000L,
                    5000L,
                    TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread()) // 主线程
                .subscribe {
                    advanceToNextPage()
                }
        }
    }

    /**
     * 前进到下一页
     */
    private fun advanceToNextPage() {
        runCatching {
            // Smooth-scrolls one page past mCurrentPage. From the last real page, 3 in
            // [C,A,B,C,A], it reaches the padded copy at 4, which the idle handler swaps for 1.
            binding.viewPager.setCurrentItem(mCurrentPage + 1, true)
        }
    }

    /**
     * 确保自动滚动
     */
    private fun ensureAutoScrolling() {
        // Starts a timer only when none is live, so the idle state reached after a timer-driven
        // scroll does not stack a second subscription.
        if (mDisposable == null || mDisposable!!.isDisposed) {
            startAutoScroll()
        }
    }

    /**
     * 取消自动滚动
     */
    private fun cancelAutoScroll() {
        runCatching {
            mDisposable?.dispose()
        }
        // Null marks the timer as stopped for ensureAutoScrolling.
        mDisposable = null
    }

    /**
     * 工具方法：更新页码指示器
     */
    private fun updatePageIndicator(position: Int) {
        runCatching {
            // Both counts must be positive and position must lie inside the adapter's list;
            // otherwise the label is left as it is.
            val count = adapter.getItems()?.size ?: 0
            if (count <= 0) return@runCatching
            if (position >= count) return@runCatching

            val sourceCount = viewModel.subscribeStyleFallbacks()?.size ?: 0
            if (sourceCount <= 0) return@runCatching

            // 计算实际页码（排除辅助的首尾页）
            var actualPosition = position
            // Maps padded positions to 1-based real pages. With 3 styles, position 0 shows "3/3",
            // 4 shows "1/3" and 2 shows "2/3"; a single unpadded style at 0 shows "1/1".
            if (actualPosition == 0) {
                actualPosition = sourceCount // 最后一页
            } else if (actualPosition > sourceCount) {
                actualPosition = 1 // 第一页
            }

            binding.subtitleText.text = "$actualPosition/$sourceCount"
            updateIconForPage(actualPosition)
        }
    }

    /**
     * 根据当前页更新图标
     */
    private fun updateIconForPage(position: Int) {
        // Real pages 1 and 3 set vector_restore_ic on the navigation icon and every other page
        // sets vector_pop_ic; a click on the icon still goes to handleCloseClick.
        when (position) {
            1, 3 -> {
                binding.navigationView.setIconRes(com.privimex.beloved.R.drawable.vector_restore_ic)
            }
            else -> {
                binding.navigationView.setIconRes(com.privimex.beloved.R.drawable.vector_pop_ic)
            }
        }
    }

    /**
     * 点击统计
     */
    private fun trackClick(source: String) {
        runCatching {
            val params = ArrayMap<String, String>()
            // If analyticsParams() throws, an empty ArrayMap is used instead. click_detail is then
            // added, and the whole send is wrapped so tracking never throws into a click handler.
            val originParams = runCatching {
                viewModel.analyticsParams()
            }.getOrElse { params }
            originParams["click_detail"] = source
            EventTracker.trackEventWithParams("subscribe_click", originParams)
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the activity-scoped view model.
         */
        fun create(): Premium23Fragment {
            return Premium23Fragment()
        }
    }
}
