/*
 * Runs a premium subscription screen with highlighted marketing text, a looping background video
 * and a product picker fed by the activity-scoped PremiumViewModel. bindViews builds the views and
 * the video, then observes productListLiveData. Each product list passes through setupProducts,
 * which sets hasTried, tryOutDays and the yearly discount label, chooses which products to show
 * and updates the button and note text. showProductList stores the chosen product in
 * viewModel.selectedProduct, and the action button passes the activity to
 * viewModel.launchPurchase. The video player follows onResume and onPause and is released in
 * onDestroyView, and every click is logged to EventTracker.
 */
package com.privimex.beloved.feature.premium

import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountRate
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.ActivityPremium03Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.getColor
import app.extensions.getString2
import app.track.EventTracker
import app.util.FileUtils
import video.VideoPlayer

@AndroidEntryPoint
class Premium03Fragment : Hilt_Premium03Fragment<ActivityPremium03Binding>() {
    /**
     * Scoped to the host activity, so the product list and selectedProduct are shared with
     * anything else that uses the same activity view model.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * Set only when setupVideo finishes without throwing, so it stays null after a failure and the
     * resume and pause calls do nothing.
     */
    var videoPlayer: VideoPlayer? = null
    /**
     * Created once and reused while non-null, and cleared in onDestroyView so the next setupVideo
     * adds a fresh surface to the new outerLayout.
     */
    var videoSurface: SurfaceView? = null

    /**
     * Taken from the yearly product's content, or 7 when there is no yearly product or the content
     * has no value.
     */
    var tryOutDays: Int? = null
    /**
     * Copied from the first loaded product and false until products arrive; it picks both the
     * button label and the yearly note.
     */
    var hasTried: Boolean = false

    companion object {
        fun newInstance(): Premium03Fragment = Premium03Fragment()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityPremium03Binding {
        return ActivityPremium03Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureImmersionBar()
    }

    override fun bindViews(binding: ActivityPremium03Binding) {
        setupViews(binding)
        // Views are set up before observing, because LiveData can deliver a held value right away
        // and setupProducts writes into the bound views.
        observeProducts()
    }

    /**
     * Only actionButton is handled, and any other view is ignored; a continue click starts
     * billing, then sends the generic event and the subscribe_click event.
     */
    override fun ActivityPremium03Binding.onBindingClick(v: View?) {
        when (v) {
            actionButton -> {
                launchBilling()
                EventTracker.trackEvent(
                    "click_premium_full",
                    Bundle().apply {
                        putString("click_detail", "continue")
                    }
                )
                logSubscribeClick("continue")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is dropped here, since the player was already released in
        // onDestroyView.
        videoPlayer = null
    }

    override fun onDestroyView() {
        // The player is released while its surface is still attached; then the surface is removed
        // and hidden and its reference cleared.
        videoPlayer?.release()
        binding.outerLayout.removeAllViews()
        binding.outerLayout.isVisible = false
        videoSurface?.isVisible = false
        videoSurface = null
        super.onDestroyView()
    }

    fun setupViews(binding: ActivityPremium03Binding) {
        // A detached fragment returns here, leaving listeners, texts and video unset.
        val context = context ?: return
        binding.navigationView.setOnIconClickListener { onCloseClicked() }

        binding.actionButton.setOnClickListener(this)

        binding.firstText.text = buildHighlightedText(
            R.string.premium_header_body1_line1,
            R.string.premium_header_body1_line2
        )
        binding.secondText.text = buildHighlightedText(
            R.string.premium_header_body2_line1,
            R.string.premium_header_body2_line2,
            highlightLine3 = R.string.premium_header_body2_line3
        )
        binding.thirdText.text = buildHighlightedText(
            R.string.premium_header_body3_line1,
            R.string.premium_header_body3_line2
        )

        binding.productMultiLayout.setCallback { index, product ->
            onProductSelected(index, product)
        }
        setupVideo(context)
    }

    private fun observeProducts() {
        // Each new list re-runs the whole product setup, resetting the selection and the button
        // text.
        viewModel.productListLiveData.observe(this) { result ->
            onProductsLoaded(result)
        }
    }

    private fun onProductsLoaded(result: PaymentProductListResponse?) {
        // Only the first element of the returned pair is used; a null or empty list leaves the
        // screen as it was.
        val products = getDefaultProductList(result).first
        if (products.isNullOrEmpty()) {
            return
        }
        setupProducts(products)
    }

    private fun configureImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.txt_primary)
            .init()
    }

    fun setupVideo(context: Context) {
        // Any exception while making the surface or player is swallowed, so the screen shows
        // without video.
        runCatching {
            if (videoSurface == null) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                )
                videoSurface = SurfaceView(context).apply {
                    this.layoutParams = layoutParams
                    setZOrderOnTop(true)
                    setZOrderMediaOverlay(true)
                }
                binding.outerLayout.addView(videoSurface)
            }
            // A new player is built on each call, even when the existing surface is reused.
            val player = VideoPlayer(context, videoSurface)
            player.setVideoUri(
                Uri.parse(
                    FileUtils.premiumBackgroundUri
                )
            )
            // Playback starts only once the media is prepared, and then loops.
            player.setOnPreparedListener { mediaPlayer -> startLoopingPlayback(mediaPlayer) }
            videoPlayer = player
        }
    }

    private fun startLoopingPlayback(mediaPlayer: MediaPlayer) {
        mediaPlayer.apply {
            start()
            isLooping = true
        }
    }

    private fun onCloseClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
        EventTracker.trackEvent(
            "click_premium_full",
            Bundle().apply {
                putString("click_detail", "close")
            }
        )
        logSubscribeClick("close")
    }

    private fun onProductSelected(index: Int, product: PaymentProduct) {
        updateSelectedProduct(product)
        // Stores the user's pick in the shared view model, replacing the default chosen in
        // showProductList.
        viewModel.selectedProduct = product
        logSubscribeClick(if (product.isYear()) "year" else "month")
    }

    private fun launchBilling() {
        viewModel.launchPurchase(activity ?: return)
    }

    private fun updateSelectedProduct(product: PaymentProduct?) {
        // Both branches set the same background; only a yearly product with no prior trial gets
        // premium_year_tip, and a null product takes the else branch.
        if (product?.isYear() == true) {
            binding.actionButton.setBackgroundResource(R.drawable.bg_shape_purple)
            binding.noteText.text = if (hasTried) {
                getString(R.string.premium_product_tip_try_no_auto_renew)
            } else {
                getString(R.string.premium_year_tip)
            }
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.bg_shape_purple)
            binding.noteText.text = getString(R.string.premium_product_tip_try_no_auto_renew)
        }

        // The label depends only on hasTried, not on which product is selected.
        binding.labelText.text =
            if (hasTried) {
                getString(R.string.premium_button_subscribe)
            } else {
                getString(R.string.premium_button_try)
            }
    }

    private fun setupProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) {
            return
        }

        val first = products.firstOrNull()

        // Only the first product's flag is read; with an empty first entry it defaults to false.
        hasTried = first?.hasTried ?: false

        val yearProduct = products.firstOrNull { it.isYear() }
        val productContent = yearProduct?.paymentProductContent
        // A label is built only for a positive rate; for example, a rate of 30 formats
        // premium_year_best_value with "30", while 0 leaves it empty.
        val yearDiscountRate = getDiscountRate(products)
        val yearBestValue = if (yearDiscountRate > 0) {
            resources.getString(
                R.string.premium_year_best_value,
                "$yearDiscountRate"
            )
        } else {
            ""
        }

        if (yearDiscountRate > 0 && yearProduct != null) {
            // Replaces any priceInfo already on the yearly product with one carrying only the save
            // label.
            yearProduct.priceInfo = PaymentProductPriceInfo(
                savePriceStr = yearBestValue
            )
        }

        tryOutDays = productContent?.tryOutDays ?: 7

        // Sets the initial button and note from the yearly product; with no yearly product the
        // monthly-style note is shown.
        updateSelectedProduct(yearProduct)

        // Only the yearly product is offered unless the view model asks for the full list.
        when {
            viewModel.showMonthPlanVisible() -> showProductList(products)
            yearProduct != null -> showProductList(mutableListOf(yearProduct))
            else -> showProductList(products)
        }
    }

    private fun showProductList(products: List<PaymentProduct>) {
        if (products.isEmpty()) {
            return
        }
        // A negative index falls back to the first product; for the one-item yearly list the
        // result is index 0.
        var selectedIndex = getSelectedIndex(products)
        if (selectedIndex < 0) selectedIndex = 0
        val selectedProduct = products[selectedIndex]
        viewModel.selectedProduct = selectedProduct
        binding.productMultiLayout.isVisible = true
        binding.productMultiLayout.bindProducts(products, selectedIndex)
    }

    private fun logSubscribeClick(detail: String) {
        runCatching {
            // A failure building the analytics params falls back to an empty map, and the outer
            // runCatching swallows any tracking failure.
            val params = runCatching { viewModel.analyticsParams() }
                .getOrDefault(ArrayMap())
                .apply { put("click_detail", detail) }
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    // Shows the first string with the other strings' occurrences in bold, colored text.
    private fun buildHighlightedText(
        @StringRes normalLine: Int,
        @StringRes highlightLine2: Int,
        @StringRes highlightLine3: Int? = null
    ): CharSequence {
        // An empty base string returns empty text without looking up the highlight strings.
        val normalText = getString2(normalLine)
        if (normalText.isEmpty()) {
            return ""
        }

        val line2Text = getString2(highlightLine2)
        val line3Text = highlightLine3?.let { getString2(it) }

        val spannable = SpannableString(normalText)

        if (line2Text.isNotEmpty()) {
            // Only the first occurrence is styled; for example, base "Get 3x matches" with "3x"
            // styles indexes 4 to 6, and text that is not found is left plain.
            val start2 = normalText.indexOf(line2Text)
            if (start2 >= 0) {
                val end2 = start2 + line2Text.length
                spannable.setSpan(
                    ForegroundColorSpan(
                        getColor(R.color.txt_purple)
                    ),
                    start2,
                    end2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start2,
                    end2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (!line3Text.isNullOrEmpty()) {
            // Same styling as the second string, applied on its own, so the two highlights may
            // overlap without conflict.
            val start3 = normalText.indexOf(line3Text)
            if (start3 >= 0) {
                val end3 = start3 + line3Text.length
                spannable.setSpan(
                    ForegroundColorSpan(
                        getColor(R.color.txt_purple)
                    ),
                    start3,
                    end3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start3,
                    end3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }
}
