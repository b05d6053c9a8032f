/*
 * Shows the premium subscription screen. It gets a PremiumViewModel from the host activity's
 * store, fills the header, footer and description with highlighted text, and observes the view
 * model's product list to show either the single-product layout or the multi-product layout. Each
 * non-empty product list first gets price info from a cached remote config. showProducts then
 * picks the layout by whether a yearly product exists, whether it is direct-pay, and whether the
 * month plan is visible. Clicks on continue, close and restore, plus PremiumProductSelectEvent
 * from EventBus, update the button text, send analytics and start the purchase, while hasTried and
 * layoutMode carry state from showProducts to those handlers.
 */
package com.privimex.beloved.feature.premium

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import androidx.fragment.app.createViewModelLazy
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.privimex.beloved.R
import com.privimex.beloved.bean.firebase.PremiumYearlyDescriptionConfig
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.isDirectPayProduct
import com.privimex.beloved.databinding.FragmentPremiumBinding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.billing.ConfigRepository
import app.billing.PaymentPriceFactory
import app.util.GsonHolder
import events.PremiumProductSelectEvent
import app.track.EventTracker
import app.extensions.ResourceUtils
import app.config.ConfigRegistry
import org.greenrobot.eventbus.Subscribe
import app.firebase2.FirebaseConfig

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment<FragmentPremiumBinding>() {

    /**
     * All three producers resolve against requireActivity(), so the store, extras and factory come
     * from the host activity and the instance is shared with anything else using that activity's
     * store. The first access throws if the fragment is not attached.
     */
    private val viewModelLazy: Lazy<PremiumViewModel> = createViewModelLazy(
        PremiumViewModel::class,
        ActivityStoreProducer(this),
        CreationExtrasProducer(null, this),
        ViewModelFactoryProducer(this),
    )

    private val viewModel: PremiumViewModel get() = viewModelLazy.value

    // 1 = 单商品, 2 = 多商品
    private var layoutMode: Int = 1
    /**
     * Copied from the first product in showProducts and read when choosing the continue-button
     * text in showMultiProducts and onPremiumProductSelectEvent; false until products arrive.
     */
    private var hasTried: Boolean = false

    companion object {
        fun newInstance(): PremiumFragment = PremiumFragment()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremiumBinding {
        // Passing false leaves attaching the view to the caller; the container only supplies
        // layout params.
        return FragmentPremiumBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentPremiumBinding) {
        binding.apply {
            // Must run after the view model is reachable, because the header, footer and
            // description getters read viewModel.fullProfileStyleId().
            setupViews(binding)
            resetState()
            // Registered after the static texts are set, so product-driven changes to priceText
            // override the initial layout text.
            observeProducts()

        }
    }

    override fun FragmentPremiumBinding.onBindingClick(view: View?) {
        when (view) {
            // priceText acts as the continue button and is routed here through setupViews; the
            // purchase is launched before either analytics event is sent.
            priceText -> {
                startPurchase()
                EventTracker.trackEvent(
                    "click_premium_full",
                    Bundle().apply { putString("click_detail", "continue") },
                )
                trackSubscribeClick("continue")
            }
        }
    }

    private fun resetState() {
    }

    fun setupViews(binding: FragmentPremiumBinding) {
        // 顶部关闭按钮
        binding.navigationView.setOnIconClickListener {
            onCloseClicked(binding)
        }
        // 继续按钮
        binding.priceText.setOnClickListener(this)

        // 设置文本内容
        binding.titleText.text = headerText

        binding.subtitleText.text = footerText

        binding.descriptionText.text = descriptionText

        // 恢复购买
        binding.legalText.setOnClickListener { v -> onRestoreClicked(v) }
    }

    private fun onCloseClicked(binding: FragmentPremiumBinding) {
        // Navigation happens first and tracking is wrapped in try, so a tracking failure never
        // blocks closing.
        activity?.onBackPressedDispatcher?.onBackPressed()
        try {
            val bundle = android.os.Bundle().apply {
                putString("click_detail", "close")
            }
            EventTracker.trackEvent("click_premium_full", bundle)
            trackSubscribeClick("close")
        } catch (_: Throwable) {}
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(this, FunctionObserver { response ->
            val products = getDefaultProductList(response).first
            if (!products.isNullOrEmpty()) {
                showProducts(products)
            }
        })
    }

    private fun showProducts(products: List<PaymentProduct>) {
        // Both layouts are hidden first so that, after the branches below, at most one of them is
        // visible.
        hideProductViews()
        if (products.isEmpty()) {
            return
        }
        // 注入价格展示信息
        applyPriceInfo(products)
        // Taken from the first product only; an empty or missing flag counts as false. It is
        // stored before showMultiProducts reads it for the button text.
        val hasTriedProduct = products.firstOrNull()?.hasTried ?: false
        hasTried = hasTriedProduct
        val yearProduct = products.find { it.isYear() }
        if (yearProduct == null) {
            showMultiProducts(products, hasTriedProduct)
            return
        }
        // Example: for products [month, year], a direct-pay year shows only the year product.
        // Otherwise, with the month plan visible, both are shown in the multi layout; with it
        // hidden, only the year product is shown.
        if (yearProduct.paymentProductContent.isDirectPayProduct()) {
            // preferMonth is forced true here. The text assignments come after showMultiProducts
            // so they override the text it sets.
            showMultiProducts(listOf(yearProduct), true)
            binding.priceText.text = getString(R.string.premium_purchase)
            binding.infoText.text = getString(R.string.premium_secure)
            return
        }
        if (viewModel.showMonthPlanVisible()) {
            if (products.size > 1) {
                showMultiProducts(products, hasTriedProduct)
                return
            }
            // Reached only when the list has exactly one product, and since a yearly product was
            // found, products[0] is that yearly product.
            showSingleProduct(products[0])
            return
        }
        showMultiProducts(listOf(yearProduct), hasTriedProduct)
    }

    private fun applyPriceInfo(products: List<PaymentProduct>) {
        // 优先使用缓存的配置实例，否则从远程配置读取并缓存
        val cfg: PremiumYearlyDescriptionConfig? = try {
            val configKey = ConfigRegistry.CONFIGS[PremiumYearlyDescriptionConfig::class.java]
            if (configKey != null && !configKey.key.isNullOrBlank()) {
                val name = configKey.key ?: ""
                val cache = ConfigRepository.cache
                cache[configKey] as? PremiumYearlyDescriptionConfig ?: run {
                    val loaded = (try {
                        val json = Firebase.remoteConfig.getString(name)
                        try {
                            GsonHolder.gson.fromJson(json, PremiumYearlyDescriptionConfig::class.java)
                        } catch (_: Throwable) {
                            null
                        }
                    } catch (_: Throwable) {
                        null
                    }) ?: PremiumYearlyDescriptionConfig::class.java.newInstance()
                    cache[configKey] = loaded
                    loaded
                }
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }

        // A null config is treated as a default-constructed one. A true getIsMonthlyDefault gives
        // hasTrial false, and vice versa.
        val hasTrial = !(cfg ?: PremiumYearlyDescriptionConfig()).getIsMonthlyDefault()
        for (product in products) {
            product.priceInfo = PaymentPriceFactory.buildPriceInfo(product, true, hasTrial)
        }
    }

    private fun hideProductViews() {
        binding.productLayout.visibility = View.GONE
        binding.productMultiLayout.visibility = View.GONE
    }

    private fun showSingleProduct(product: PaymentProduct) {
        try {
            // 单商品展示：显示并填充数据
            binding.productLayout.visibility = View.VISIBLE
            // Any failure while filling the layout is swallowed, leaving it visible as set on the
            // previous line.
            binding.productLayout.setData(product)
        } catch (_: Throwable) {
        }
    }

    fun showMultiProducts(products: List<PaymentProduct>, hasTrial: Boolean) {
        // startPurchase reads this mode to take the selected product from the multi layout.
        layoutMode = 2
        // Uses the hasTried field, not the hasTrial parameter: premium_purchase when tried,
        // restore_success otherwise.
        binding.priceText.text = if (hasTried) getString(R.string.premium_purchase) else getString(R.string.restore_success)
        binding.productMultiLayout.visibility = View.VISIBLE
        // Try days stay visible only if the view model is in tryOutMode and reports more than one
        // product. For example, with tryOutMode true and productCount 1, hideTryDays is true.
        val hasTrialAvailable = viewModel.tryOutMode && (viewModel.productCount() > 1)
        binding.productMultiLayout.setProducts(
            products,
            hideTryDays = !hasTrialAvailable,
            preferMonth = hasTrial,
        )
    }

    val headerText: CharSequence
        get() {
            // Style id 6 selects the alternate resources; any other id uses the default title
            // pair.
            if (viewModel.fullProfileStyleId() == 6){
                return buildHighlightedText(R.string.premium_subscribe_welcome_beloved, R.string.premium_subscribe_welcome_beloved_highlight)
            }
            return buildHighlightedText(R.string.premium_upgrade_title_1, R.string.premium_upgrade_title_2)
        }

    val footerText: CharSequence
        get() {
            if (viewModel.fullProfileStyleId() == 6){
                return buildHighlightedText(R.string.premium_subscribe_bottom_part_1_beloved, R.string.premium_subscribe_bottom_part_2_beloved)
            }
            // The default footer highlights two keywords, using the optional third argument.
            return buildHighlightedText(R.string.premium_upgrade_subtitle_1, R.string.premium_upgrade_subtitle_2, R.string.premium_upgrade_subtitle_3)
        }

    val descriptionText: CharSequence
        get() {
            if (viewModel.fullProfileStyleId() == 6){
                return buildHighlightedText(R.string.premium_subscribe_third_part_beloved_part_1, R.string.premium_subscribe_third_part_beloved_part_2)
            }
            return buildHighlightedText(R.string.premium_upgrade_description_1, R.string.premium_upgrade_description_2)
        }

    /**
     * 通用文本高亮构建器
     * @param textRes 字符串资源
     * @param firstHighlight 第一个高亮关键词
     * @param extraHighlight 第二个可选高亮关键词
     * @return 处理后的文本
     */
    private fun buildHighlightedText(
        @StringRes textRes: Int,
        @StringRes firstHighlight: Int,
        @StringRes extraHighlight: Int? = null
    ): CharSequence {
        val content = ResourceUtils.getString(textRes)
        // An empty resource yields an empty, span-free result, and no keyword lookups happen.
        if (content.isEmpty()) return ""

        val firstKeyword = ResourceUtils.getString(firstHighlight)
        val extraKeyword = extraHighlight?.let { ResourceUtils.getString(it) }

        val spannable = SpannableString(content)

        val highlightColorRes = R.color.white

        // 第一个高亮关键词
        if (firstKeyword.isNotEmpty()) {
            // Only the first occurrence is styled. For example, in "Get Premium now" with keyword
            // "Premium", indexOf gives 4 and white bold spans cover 4 to 11. A keyword not found
            // adds no span, and with INCLUSIVE_EXCLUSIVE, text inserted at the start is styled but
            // text at the end is not.
            content.indexOf(firstKeyword).takeIf { it >= 0 }?.let { start ->
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(highlightColorRes)),
                    start,
                    start + firstKeyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + firstKeyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // 第二个高亮关键词（可选）
        if (!extraKeyword.isNullOrEmpty()) {
            // Matched independently of the first keyword, so the two spans may overlap if the
            // keywords overlap.
            content.indexOf(extraKeyword).takeIf { it >= 0 }?.let { start ->
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(highlightColorRes)),
                    start,
                    start + extraKeyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + extraKeyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }

    private fun onRestoreClicked(view: android.view.View) {
        trackSubscribeClick("restore")
        // The click is tracked even when no dialog can be shown because the fragment is detached.
        showRestoreDialog()
    }

    private fun showRestoreDialog() {
        val scope = activity ?: return
        val fragmentManager = scope.supportFragmentManager
        PremiumRestoreDialog.show(fragmentManager)
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun onPremiumProductSelectEvent(event: PremiumProductSelectEvent) {
        if (event.hasTrial) {
            binding.priceText.text = if (hasTried) getString(R.string.premium_purchase) else getString(R.string.restore_success)
            trackSubscribeClick("year")
        } else {
            binding.priceText.text = getString(R.string.premium_purchase)
            trackSubscribeClick("month")
        }

        val planType = viewModel.fullProfileStyleId()
        // With style id 17, selecting a product starts the purchase immediately instead of waiting
        // for the continue click.
        if (planType == 17) {
            startPurchase()
        }
    }

    private fun trackSubscribeClick(clickDetail: String) {
        try {
            val params: ArrayMap<String, String> = try {
                // A failure getting the view model's params falls back to an empty map, so
                // click_detail is still sent.
                viewModel.analyticsParams()
            } catch (_: Throwable) {
                ArrayMap()
            }
            params["click_detail"] = clickDetail
            EventTracker.trackEventWithParams("subscribe_click", params)
        } catch (_: Throwable) {
        }
    }

    private fun startPurchase(){
        // A detached fragment does nothing, because launchPurchase needs the activity.
        val activity = activity ?: return
        // 继续前先记录当前选择的完整商品
        if (layoutMode == 2) {
            val multi = binding.productMultiLayout.getSelectPaymentProduct()
            // With no selection, the view model keeps whatever selectedProduct it already had; in
            // single mode the selection is never touched.
            if (multi != null) {
                viewModel.selectedProduct = multi
            }
        }
        // 开始购买
        viewModel.launchPurchase(activity)
    }

}
