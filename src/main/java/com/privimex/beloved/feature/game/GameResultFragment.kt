/*
 * Shows a finished game's result screen. It reads a GameInfoResponse from its arguments, passes it
 * to the result bar container, posts a finish event and, when the partner has answered, plays the
 * bar and ribbon animations. A two-page ViewPager2 holds an answer page and a discussion page. Tab
 * selection expands or collapses the app bar, shows the chat input on the discussion page for
 * non-subscribers only, and hides the keyboard on the answer page. A subscription banner slides in
 * when the app bar collapses or the answer page reports state 1, and slides out on expansion or
 * state 2, but only when bindGameData set showSubscribe. Payment product data from the
 * activity-scoped view model fills either a trial layout or a discounted price layout.
 */
package com.privimex.beloved.feature.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener
import app.billing.ContentTypeMapper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.content.ContentDiscussTabItemBean
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductContent
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.databinding.FragmentGameResultBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.content.ContentDiscussFragment
import com.privimex.beloved.feature.game.model.GameViewModel
import com.privimex.beloved.ui.view.GameResultBarContainer
import com.privimex.beloved.ui.widget.content.ContentDiscussTabItemLayout
import dagger.hilt.android.AndroidEntryPoint
import events.ExitEvent
import events.GameEvent
import events.GameFinishEvent
import app.extensions.ColorParser
import app.extensions.ContextExtensions
import app.extensions.GradientDrawables
import app.extensions.ResourceUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.util.GsonHolder
import app.util.HtmlText
import app.util.KeyboardUtils
import app.util.UiMessages
import app.util.ViewUtils

@AndroidEntryPoint
class GameResultFragment : Hilt_GameResultFragment<FragmentGameResultBinding>() {
    /**
     * Scoped to the host activity, so payment, favorite and premium state are shared with any
     * other fragment of that activity using GameViewModel.
     */
    private val viewModel by activityViewModels<GameViewModel>()
    /**
     * Discussion page, built on first use with content type 2 and the game id, or 0 when the
     * response or id is missing. Because it is lazy, the pager page and sendChatMessage both reach
     * the same instance.
     */
    private val discussFragment: ContentDiscussFragment? by lazy {
        ContentDiscussFragment.Companion.newInstance(
            2, gameResponse?.game?.id ?: 0
        )
    }
    private var offsetListener: AppBarOffsetListener? = null
    /**
     * Built in onCreate before any view exists and applied to the divider in bindViewsContent. It
     * stays null if that order is not kept.
     */
    private var background: GradientDrawable? = null
    /**
     * Gates both showSubscribeBanner and hideSubscribeBanner. While false, both return at once.
     */
    private var showSubscribe = false
    /**
     * Last selected tab position. The window insets listener reads it to decide whether the answer
     * page reacts to the keyboard.
     */
    private var selectedTab = 0
    /**
     * The three animators are null until setupAnimators runs, which is the last step of bindViews.
     */
    private var slideInAnimator: ObjectAnimator? = null
    private var slideOutAnimator: ObjectAnimator? = null
    private var pulseAnimator: ObjectAnimator? = null
    /**
     * Read from argument key "a", which newInstance writes only for a non-null result, so it is
     * null when the fragment was created with null.
     */
    private val gameResponse by lazy {
        arguments?.getParcelable<GameInfoResponse?>("a")
    }
    /**
     * Answer page, created from the response even when that response is null.
     */
    private val answerFragment: GameResultAnswerFragment? by lazy {
        GameResultAnswerFragment.create(gameResponse)
    }

    /**
     * Cached on first access, so it keeps the container from whichever binding existed at that
     * moment.
     */
    private val barContainer: GameResultBarContainer? by lazy { binding?.resultBarContainer }

    /**
     * Builds a PaymentOrderExt tagged source "game_result" and type "game", with the game id or 0,
     * then passes its JSON to the view model's purchase flow. The click is logged even when there
     * is no activity and no purchase starts.
     */
    fun openPremiumPurchase() {
        val activity = activity
        if (activity != null) {
            val extContent = PaymentOrderExt()
            extContent.source = "game_result"
            extContent.type = "game"
            extContent.contentId = gameResponse?.game?.id ?: 0
            val ext = extContent.toJson()
            viewModel?.launchPurchase(activity, ext)
        }
        logSubscriptionClick()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGameResultBinding {
        return FragmentGameResultBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters. bindViewsContent registers the answer page callback before bindGameData
     * computes showSubscribe, and setupAnimators runs last, so earlier banner or panel calls meet
     * null animators and rely on safe calls.
     */
    override fun bindViews(binding: FragmentGameResultBinding) {
        bindViewsContent(binding)
        bindGameData()
        observeViewModel()
        setupAppBarListener(binding)
        initTab(binding)
        setupAnimators()
    }

    private fun bindViewsContent(binding: FragmentGameResultBinding) {
        binding.shadowContainer.setOnClickListener(this)
        binding!!.titleText.setOnClickListener(this)
        binding.scoreLayout.setOnClickListener(this)
        refreshContentFavorite()
        setupChatInput()
        binding.favoriteLayout.setOnClickListener(this)
        binding.captionText.text = gameResponse?.game?.tagName ?: ""
        binding.subtitleText.text = gameResponse?.game?.title ?: ""
        hideSubscribeBanner()
        // Tapping the reward panel logs a "click" view, collapses the app bar without animation,
        // hides the panel and scrolls the answer page to position 1.
        binding.rewardLayout.setOnClickListener { v: View? ->
            logCardResultShow("click")
            setAppBarExpanded(false)
            binding.rewardLayout.visibility = View.GONE
            answerFragment?.scrollToPosition(1)
        }

        // State flags reported by the answer page
        answerFragment?.onStateChanged = { state: Int ->
            when (state) {
                // State 1 shows the banner only if showSubscribe is set. States 4 and 8 show or
                // hide the reward panel and start or pause its pulse. Any other value is ignored.
                1 -> showSubscribeBanner()
                2 -> hideSubscribeBanner()
                4 -> showContentPanel()
                8 -> hideContentPanel()
            }
        }
        if (background != null) {
            binding.dividerView.background = background
        }
    }

    /**
     * showSubscribe is true only when the partner has answered, the user is not VIP, and the
     * user's own answers are missing or have isWelcome other than 1. For example, partner answers
     * present with isWelcome 0 gives true, isWelcome 1 gives false, and no partner answers gives
     * false.
     */
    private fun bindGameData() {
        val response = gameResponse
        if (response != null) {
            val isSingleContent = response.partnerAnswers != null
                    && !UserPreferencesStore.isVip()
                    && (response.meAnswers == null
                    || (response.meAnswers!!.isWelcome == null || response.meAnswers!!.isWelcome != 1))

            showSubscribe = isSingleContent

            val game = response.game
            if (game != null) {
                val gameId = game.id
                if (gameId != null) {
                    // The repository is notified only when the game has an id, but GameFinishEvent
                    // is posted for any non-null game.
                    viewModel?.notifyRepository(gameId)
                }

                EventBus.getDefault().post(GameFinishEvent(game))
            }
        }
        // Product details are fetched only when the banner may appear. The result comes back
        // through the getPaymentProduct observer into bindPaymentProduct.
        if (showSubscribe) {
            viewModel?.getPremiumProductDetail()
        }
        barContainer?.bind(gameResponse)
        // Subscribers get single mode and return early, skipping both the result view and the
        // waiting title.
        if (GlobalState.isSubscribed()) {
            barContainer?.showSingleMode()
            return
        }
        barContainer?.showResult()
        // With partner answers present, the waiting title is hidden and the bars animate.
        // Otherwise only the waiting title shows.
        if (gameResponse?.partnerAnswers != null) {
            barContainer?.showWaitingTitle(false)
            fillData()
        } else {
            barContainer?.showWaitingTitle(true)
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled with the fragment's lifecycle. After 500 ms
     * the bars reach their final height, and in that callback the ribbon and the result animation
     * start.
     */
    private fun fillData() {
        lifecycleScope.launch {
            delay(500)
            barContainer?.setFinalBarHeight {
                playRibbon()

                barContainer?.playResultAnimation {}
            }
        }
    }

    private fun setupChatInput() {
        // Touching the input collapses the app bar. Returning false leaves the touch unconsumed so
        // the EditText still gets focus and cursor handling.
        binding?.editText?.setOnTouchListener(View.OnTouchListener { v: View?, e: MotionEvent? ->
            this.setAppBarExpanded(
                false
            )
            false
        })
        // The avatar image acts as the send button through onBindingClick.
        binding?.avatarImage?.setOnClickListener(this)
    }

    /**
     * Observers use the fragment itself as lifecycle owner. A null product is ignored, and a valid
     * one chooses the price layout.
     */
    private fun observeViewModel() {
        viewModel?.getPaymentProduct()?.observe(this, Observer { product: PaymentProduct?
            ->
            if (product == null) {
                return@Observer
            }
            this.bindPaymentProduct(product)
        })
        viewModel?.getFavoriteResult()?.observe(this, Observer { success: Boolean? ->
            if (java.lang.Boolean.TRUE == success) {
                UiMessages.showToastResId(R.string.str_favorite_success)
            } else {
                // On a result other than TRUE, the favorite view is resynced from the view model's
                // current state.
                refreshFavoriteState()
                UiMessages.showToastResId(R.string.str_favorite_cancel_success)
            }
        })
        viewModel?.getCancelFavoriteResult()?.observe(this, Observer { success: Boolean? ->
            if (java.lang.Boolean.TRUE == success) {
                UiMessages.showToastResId(2132018442)
            } else {
                refreshFavoriteState()
                UiMessages.showToastResId(R.string.str_favorite_cancel_success)
            }
        })
    }

    private fun setupAppBarListener(b: FragmentGameResultBinding) {
        // The listener drives toolbar alpha and the banner from the app bar's collapse state.
        offsetListener = AppBarOffsetListener()
        b.appBarLayout.addOnOffsetChangedListener(offsetListener!!)
    }

    /**
     * The adapter needs the activity. Without one, no pager adapter or tabs are set up, although
     * the premium jump below still runs.
     */
    private fun initTab(binding: FragmentGameResultBinding) {
        val activity = activity
        if (activity != null) {
            binding.viewPager.setAdapter(TabPagerAdapter(activity))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabLayout.setTooltipText("")
            }
            // Swiping is disabled, so pages change only through tab taps, setCurrentItem or
            // GameEvent.
            binding.viewPager.setUserInputEnabled(false)
            binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    if (tab == null) {
                        return
                    }
                    val customView = tab.customView
                    if (customView is ContentDiscussTabItemLayout) {
                        customView.setChecked(true)
                    }
                    // The discussion tab collapses the app bar without animation, and every other
                    // tab expands it.
                    if (tab.position == 1) {
                        setAppBarExpanded(false)
                    } else {
                        setAppBarExpanded(true)
                    }

                    selectedTab = tab.position
                    updateChatInputVisibility(tab.position)

                    if (tab.position == 0) {
                        hideKeyboard()
                    }
                }

                override fun onTabUnselected(tab: Tab?) {
                    if (tab == null) {
                        return
                    }
                    val customView = tab.customView
                    if (customView is ContentDiscussTabItemLayout) {
                        customView.setChecked(false)
                    }
                }

                override fun onTabReselected(tab: Tab?) {
                }
            })

            // The mediator's smooth-scroll flag is false, so tab taps switch pages without the
            // slide. Each tab gets a custom view from createTabView.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false
            ) { tab: Tab, position: Int ->
                tab.setCustomView(this.createTabView(position))
            }.attach()
        }

        // Premium users land on the discussion page after a 300 ms delay, giving the pager time to
        // attach first.
        if (viewModel?.isPremium() == true) {
            lifecycleScope.launch {
                delay(300)
                binding.viewPager.setCurrentItem(1)
            }
        }
    }

    /**
     * Views are matched by identity. The title and score both open the purchase flow, the shadow
     * closes the host activity, and favorite toggles on the view model's current state.
     */
    override fun FragmentGameResultBinding.onBindingClick(view: View?) {
        if (view === binding.titleText) {
            openPremiumPurchase()
        } else if (view === binding.scoreLayout) {
            openPremiumPurchase()
        } else if (view === binding.shadowContainer) {
            finishHost()
        } else if (view === binding.favoriteLayout) {
            if (viewModel?.isFavorite() == true) {
                removeFavorite()
            } else {
                addFavorite()
            }
        } else if (view === binding.avatarImage) {
            sendChatMessage()
        }
    }

    private fun sendChatMessage() {
        // Empty input is ignored. Otherwise the text goes to the discussion page, the field is
        // cleared, and tracker failures are swallowed.
        val b = binding ?: return
        val question = b.editText.getTextOrEmpty()
        if (question.isNotEmpty()) {
            discussFragment?.sendMessage(question)
            b.editText.setTextValue("")
            try {
                EventTracker.trackSimpleEvent("ai_click_send")
            } catch (_: Throwable) {
            }
        }
    }

    private fun addFavorite() {
        // The request, the animation and the log all happen before the view model answers. The
        // favorite result observers later adjust the view.
        sendAddFavorite()
        binding?.favoriteLayout?.playFavoriteAnimation()
        logFavoriteEvent(true)
    }

    private fun removeFavorite() {
        sendRemoveFavorite()
        binding?.favoriteLayout?.playCancelAnimation()
        logFavoriteEvent(false)
    }

    /**
     * Add and remove share the same params, with id 0 when the game id is missing. Tracker errors
     * are swallowed.
     */
    private fun logFavoriteEvent(isAdd: Boolean) {
        try {
            val params: MutableMap<String, String?> =
                androidx.collection.arrayMapOf(
                    "content_type" to "game",
                    "content_id" to (gameResponse?.game?.id ?: 0).toString()
                )
            if (isAdd) EventTracker.trackEventWithParams(
                "add_favorite", params
            ) else EventTracker.trackEventWithParams(
                "remove_favorite", params
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * Each event has its own try, so a failure on the first still lets the second be sent.
     */
    private fun logSubscriptionClick() {
        try {
            val contentId = (gameResponse?.game?.id ?: 0).toString()
            EventTracker.trackEventWithParam(
                "game_click_subscription_game_results", "content_id", contentId
            )
        } catch (_: Throwable) {
        }
        try {
            EventTracker.trackEventWithParam("subscribe_view", "trigger_scene", "game_result")
        } catch (_: Throwable) {
        }
    }

    /**
     * Parses product.content into PaymentProductContent. deductionType 1 picks the no-trial
     * layout, and any other value, null included, picks the trial layout. Empty content leaves
     * both layouts untouched, and parse errors are swallowed.
     */
    private fun bindPaymentProduct(product: PaymentProduct) {
        try {
            val content = product.content
            if (!content.isNullOrEmpty()) {
                // Deduction type 1 uses the discounted (no trial) layout
                val deductionType = GsonHolder.gson
                    .fromJson(content, PaymentProductContent::class.java).deductionType
                if (deductionType == null || deductionType != 1) {
                    bindTrialPrices(product)
                } else {
                    bindNoTrialPrices(product)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Shows the extra layout and hides the action layout and badge before parsing, so those
     * changes stay even if the content is empty or invalid.
     */
    private fun bindTrialPrices(product: PaymentProduct) {
        try {
            binding?.apply {
                extraLayout.visibility = View.VISIBLE
                actionLayout.visibility = View.GONE
                badgeImage.visibility = View.GONE
            }
            val content = product.content
            if (content.isNullOrEmpty()) {
                return
            }
            val extContent = GsonHolder.gson
                .fromJson<PaymentProductContent?>(content, PaymentProductContent::class.java)
            if (extContent == null) {
                return
            }
            // For users who already tried, the card title is cleared and the cleaned subtitle is
            // shown as "Only %s/year", falling back to the raw subtitle when cleaning gives blank.
            // Others see the title followed by a comma and the raw subtitle.
            if (product.hasTried == true) {
                binding?.cardTitleText?.text = ""
                val cpi = ColorParser.clean(extContent.subTitle)
                val display = if (cpi.isNullOrBlank()) {
                    extContent.subTitle
                } else {
                    String.format("Only %s/year", cpi)
                }
                binding?.nameText?.setText(display)
            } else {
                binding?.cardTitleText?.text = extContent.title + ","
                binding?.nameText?.setText(extContent.subTitle)
            }
            // The button text depends on hasTried: the subscribe string after a trial, otherwise
            // the free trial string.
            if (product.hasTried == true) {
                binding?.titleText?.setText(ResourceUtils.getStringRes(R.string.str_subscribe_button_title))
            } else {
                binding?.titleText?.setText(ResourceUtils.getStringRes(R.string.str_plan_view_pro_free_trial_2))
            }

            if (TextUtils.isEmpty(getLessThanTipText(product))) {
                binding?.rankText?.visibility = View.GONE
            } else {
                binding?.rankText?.visibility = View.GONE
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Returns empty when either price is null. Otherwise the difference is split over 365 days and
     * two people, then divided by 100. For example, price 12000 and discount 9000 give 3000, then
     * 4.1096, then 0.041096, which rounds HALF_UP to "less than $0.04/day/person".
     */
    private fun getLessThanTipText(product: PaymentProduct): String {
        val price = product.price
        var listedPrice = price?.toDouble()

        val discountedPrice = product.discountPrice
        var currentPrice = discountedPrice?.toDouble()
        if (listedPrice == null || currentPrice == null) {
            return ""
        }
        // listedPrice is reused to hold the per-day value.
        val discount = listedPrice - currentPrice
        listedPrice = ((discount / 365) / 2)
        listedPrice = (listedPrice / 100)
        return "less than $" + BigDecimal(listedPrice.toString()).setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString() + "/day/person"
    }

    /**
     * Returns without changes when detached. It shows the action layout and badge, then renders
     * savings (price minus discount) and the struck-through list price, each divided by 100 at two
     * decimals. For example, 12000 and 9000 give 30.00 saved and 120.00 listed.
     */
    private fun bindNoTrialPrices(product: PaymentProduct) {
        val context = context ?: return
        try {
            val priceCode = getCurrencyCodeOrDefault(product)
            binding?.extraLayout?.visibility = View.GONE
            binding?.actionLayout?.visibility = View.VISIBLE
            binding?.badgeImage?.visibility = View.VISIBLE
            val price = product.price
            val listedPrice = price?.toDouble()
            val discountedPrice = product.discountPrice
            val saveAmount = discountedPrice?.toDouble()
            if (listedPrice == null || saveAmount == null) {
                return
            }
            val savings: Double = listedPrice - saveAmount
            val savingsText = HtmlText.of(
                ColorParser.markText(
                    getString(
                        R.string.str_form_save_format,
                        BigDecimal((savings / 100).toString()).setScale(2)
                    ), priceCode
                )
            )
            // The savings text is tinted with the app's green color resource before it is set.
            savingsText.spans().foregroundColor(ContextCompat.getColor(context, R.color.color_16a34a))
            binding?.labelText?.text = savingsText.build()
            val priceText = HtmlText.of(
                ColorParser.markText(
                    getString(
                        R.string.str_form_price_format,
                        BigDecimal((listedPrice / 100).toString()).setScale(2)
                    ), priceCode
                )
            )
            priceText.spans().addSpan(StrikethroughSpan())
            binding?.countText?.setText(priceText.build())
            if (TextUtils.isEmpty(getLessThanTipText(product))) {
                binding?.valueText?.visibility = View.GONE
            } else {
                binding?.valueText?.visibility = View.GONE
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Page 0 gets no icon and page 1 gets the partner avatar. The title index follows
     * TAB_TITLE_RES_IDS, so positions are limited to the two pages. Returns null when detached.
     */
    private fun createTabView(position: Int): ContentDiscussTabItemLayout? {
        val iconUrl = if (position == 0) null else UserPreferencesStore.getPartnerAvatar()
        val title = ResourceUtils.getStringRes(TAB_TITLE_RES_IDS[position])
        val data = ContentDiscussTabItemBean(iconUrl, title)
        context?.let {
            val tabView = ContentDiscussTabItemLayout(requireContext())
            tabView.setData(data)
            tabView.setChecked(false)
            tabView.setActivated(false)
            return tabView
        }
        return null
    }

    private fun hideKeyboard() {
        val context = context ?: return
        // Expects a live binding, since the edit text is read with a non-null assertion.
        KeyboardUtils.hideKeyboard(context, binding!!.editText)
    }

    private fun updateChatInputVisibility(position: Int) {
        // The chat row is visible only on page 1 and only for non-subscribers. Subscribers never
        // see it.
        if (!GlobalState.isSubscribed()) {
            binding?.linearLayout?.visibility =
                if (position == 1) View.VISIBLE else View.GONE
        } else {
            binding?.linearLayout?.visibility = View.GONE
        }
    }

    private fun setupAnimators() {
        // Slide-in moves the divider from 159 dp below to its resting place, using the default
        // duration.
        slideInAnimator = ObjectAnimator.ofFloat(binding?.bottomDivider,
            View.TRANSLATION_Y,
            ResourceUtils.dpToPx(159f, context),
            0f).apply {
            addListener(object : AnimatorListenerAdapter() {})
        }

        // Slide-out moves it 159 dp down and sets it GONE at the end, so showSubscribeBanner's
        // visibility check sees the banner as hidden again.
        slideOutAnimator = ObjectAnimator.ofFloat(binding?.bottomDivider,
            View.TRANSLATION_Y,
            0f,
            ResourceUtils.dpToPx(159f, context)).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding?.bottomDivider?.visibility = View.GONE
                }
            }
            )
        }
        // The left icon bobs 15 px down and back every 300 ms, repeating until paused.
        pulseAnimator = ObjectAnimator.ofFloat(
            binding?.leftIcon,
            View.TRANSLATION_Y,
            0f,
            15f
        ).apply {
            duration = 300
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }

    /**
     * Each state 4 shows the reward panel if needed and starts the pulse.
     */
    private fun showContentPanel() {
        if (binding?.rewardLayout?.visibility != View.VISIBLE) {
            binding?.rewardLayout?.visibility = View.VISIBLE
        }
        pulseAnimator?.start()
    }

    /**
     * Pausing rather than cancelling leaves the icon at its current offset.
     */
    private fun hideContentPanel() {
        if (binding?.rewardLayout?.visibility == View.VISIBLE) {
            binding?.rewardLayout?.visibility = View.GONE
        }
        pulseAnimator?.let { if (it.isRunning) it.pause() }
    }

    private fun showSubscribeBanner() {
        if (!showSubscribe) {
            return
        }
        // An already visible banner is not slid in again, which avoids restarting the animation.
        if (binding?.bottomDivider?.visibility == View.VISIBLE) {
            return
        }
        binding?.bottomDivider?.visibility = View.VISIBLE
        slideInAnimator?.start()
    }

    private fun hideSubscribeBanner() {
        if (!showSubscribe) {
            return
        }
        // A running slide-in is cancelled first so the two animators don't both drive the
        // translation. The slide-out runs only while the banner is visible.
        if (slideInAnimator != null && slideInAnimator!!.isRunning) {
            slideInAnimator?.cancel()
        }
        if (binding?.bottomDivider?.visibility == View.VISIBLE) {
            slideOutAnimator?.start()
        }
    }

    private fun refreshFavoriteState() {
        // Called after a favorite result to end the toggle animation in the view model's state.
        // refreshContentFavorite below sets the initial state.
        binding?.favoriteLayout?.finishFavorite(viewModel?.isFavorite() ?: false)
    }

    private fun refreshContentFavorite() {
        binding?.favoriteLayout?.setContentFavoriteUI(viewModel?.isFavorite() ?: false)
    }

    private fun sendAddFavorite() {
        // Without a game id, no request is sent.
        val id = gameResponse?.game?.id
        if (id != null) {
            viewModel?.favoriteContent(id)
        }
    }

    private fun sendRemoveFavorite() {
        val id = gameResponse?.game?.id
        if (id != null) {
            viewModel?.cancelFavoriteContent(id)
        }
    }

    /**
     * A missing game id becomes the text "null" through Kotlin's nullable toString. Tracker errors
     * are swallowed.
     */
    private fun logCardResultShow(triggerScene: String?) {
        try {
            val contentStatus: String? = getAnswerStatus(gameResponse)
            val contentType: String? = ContentTypeMapper.toContentTypeName(2)
            val params: MutableMap<String, String?> =
                androidx.collection.arrayMapOf(
                    "content_id" to gameResponse?.game?.id.toString(),
                    "content_type" to contentType,
                    "content_status" to contentStatus,
                    "content_finish_times_single" to GlobalState.sessionCount.toString(),
                    "trigger_scene" to triggerScene
                )

            EventTracker.trackEventWithParams(
                "card_result_ai_show", params
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * Maps answer presence to a status code: neither gives "0", both give "3", only the user's
     * gives "1", and only the partner's gives "2".
     */
    private fun getAnswerStatus(result: GameInfoResponse?): String {
        if (result?.meAnswers == null && result?.partnerAnswers == null) {
            return "0"
        } else if (result?.meAnswers != null && result.partnerAnswers != null) {
            return "3"
        } else if (result?.meAnswers != null) {
            return "1"
        }
        return "2"
    }

    /**
     * Collapsed makes the toolbar opaque and shows the banner, and expanded makes it transparent
     * and hides the banner. In between, alpha is 0 up to collapseStart and 1 from collapseEnd.
     * Between those it is (offset − collapseStart) / collapseEnd, so at one pixel per dp an offset
     * of 200 gives 120/335 ≈ 0.36.
     */
    private inner class AppBarOffsetListener : AppBarStateListener() {
        /**
         * Starts as EXPANDED and records each state reported to onStateChanged.
         */
        var currentState: AppBarState? = AppBarState.EXPANDED

        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarState,
            verticalOffset: Int
        ) {
            currentState = state
            if (state == AppBarState.COLLAPSED) {
                binding!!.toolbar.alpha = 1.0f
                showSubscribeBanner()
            } else if (state == AppBarState.EXPANDED) {
                binding!!.toolbar.alpha = 0.0f
                hideSubscribeBanner()
            } else {
                val absVerticalOffset = abs(verticalOffset)
                if (absVerticalOffset <= collapseStart) {
                    binding!!.toolbar.alpha = 0.0f
                } else if (absVerticalOffset >= collapseEnd) {
                    binding!!.toolbar.alpha = 1.0f
                } else {
                    binding!!.toolbar.alpha =
                        (1.0f * (absVerticalOffset - collapseStart) / collapseEnd * 1.0f)
                }
            }
        }
    }

    /**
     * Always two pages, answer then discussion. It returns the fragment's lazily held instances,
     * so the page fragments are the ones this fragment talks to.
     */
    private inner class TabPagerAdapter(fm: FragmentActivity) :
        FragmentStateAdapter(
            fm
        ) {
        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return answerFragment!!
            } else {
                return discussFragment!!
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with light icons and lets the layout fit system
        // windows.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            navigationBarColor(2131099648)
            init()
        }
        val activity = activity
        if (activity != null) {
            // ViewCompat sets a single listener on the activity's decor view, replacing any
            // earlier one there. The answer page is told the keyboard is visible only when the IME
            // shows while tab 0 is selected, and it always receives the IME bottom inset. Insets
            // pass through unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.window.decorView
            ) { _: View, insets: WindowInsetsCompat ->
                try {
                    val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    if (isImeVisible) {
                        if (selectedTab == 0) {
                            answerFragment!!.setVisible(true, imeHeight)
                        } else {
                            answerFragment!!.setVisible(false, imeHeight)
                        }
                    } else {
                        answerFragment!!.setVisible(false, imeHeight)
                    }
                } catch (_: Throwable) {
                }
                return@setOnApplyWindowInsetsListener insets
            }
        }
        // Built here so bindViewsContent can apply it to the divider once the view exists.
        background = GradientDrawables.createGradientFromColors(
            listOf("#FFDFF5DB", "#FFF5F8F8")
        )
    }

    private fun finishHost() {
        val hostActivity = activity
        // The keyboard is hidden before the activity finishes.
        ContextExtensions.hideKeyboardFromFragment(this)
        if (hostActivity != null) {
            hostActivity.finish()
        }
    }

    /**
     * Resolved on first use, which throws if the binding is gone at that point.
     */
    private val ribbonAnimation by lazy {
        binding?.animationView!!
    }

    private fun playRibbon() {
        // Skipped when the view model reports discuss mode. Otherwise a one-shot listener hides
        // the view and removes all its listeners when the animation ends.
        if (viewModel!!.isDiscuss()) return
        ribbonAnimation.let { view ->
            ViewUtils.setAllVisibility(View.VISIBLE, view)
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.removeAllAnimatorListeners()
                    ViewUtils.setAllVisibility(View.GONE, view)
                }
            })
            view.playAnimation()
        }
    }

    /**
     * Opts in to EventBus for the two main-thread handlers below.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentDiscussEnterEvent(event: GameEvent) {
        binding?.viewPager?.setCurrentItem(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumEvent(event: ExitEvent) {
        openPremiumPurchase()
    }

    private fun setAppBarExpanded(expanded: Boolean) {
        // Changes apply immediately, without animation, which the offset listener then reports as
        // a collapsed or expanded state.
        binding?.appBarLayout?.setExpanded(expanded, false)
    }

    /**
     * Both thresholds are converted to pixels once, when the fragment is constructed.
     */
    private val collapseStart: Int = ResourceUtils.dp(80)

    private val collapseEnd: Int = ResourceUtils.dp(335)

    companion object {
        // Order matches the pager pages: answer first, discussion second.
        private val TAB_TITLE_RES_IDS: Array<Int> = arrayOf(
            R.string.str_game_result_answer,
            R.string.str_game_result_discuss
        )

        // A null result leaves out the "a" entry, so gameResponse reads as null and the id-based
        // logic falls back to 0 or skips its requests.
        fun newInstance(result: GameInfoResponse?): GameResultFragment {
            val fragment = GameResultFragment()
            val args = Bundle()
            result?.let {
                args.putParcelable("a", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
