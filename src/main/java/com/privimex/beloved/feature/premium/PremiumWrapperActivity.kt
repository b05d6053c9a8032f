/*
 * Hosts the full-screen premium subscription flow: it reads launch extras, hands the payment order
 * to PremiumViewModel, and closes at once when the user is already VIP and the order is not a
 * new-welcome source. Otherwise it registers billing, requests products, the scene id and the
 * auto-check style, then shows a page fragment when that LiveData arrives. Product-list results
 * always add the Premium23 page, and subscription-style results add a page chosen from
 * fullProfileStyle or contentType. A successful purchase posts AccountEvent and shows a success
 * dialog. The overridden finish records once-per-day completion, plays the exit animation and logs
 * the close event.
 */
package com.privimex.beloved.feature.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import com.privimex.beloved.databinding.ActivityPremiumWrapperBinding
import com.privimex.beloved.databinding.ActivityPremiumWrapperSkeletonBinding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.AccountEvent
import events.ProfileEvent
import org.greenrobot.eventbus.EventBus
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.TimeFormats
import app.util.ViewUtils

@AndroidEntryPoint
class PremiumWrapperActivity : Hilt_PremiumWrapperActivity<ActivityPremiumWrapperBinding>() {

    /**
     * Only entry point shown for building the launch intent; the extra keys here must match the
     * lazy readers below. The slide-up enter animation pairs with the slide-down exit animation
     * applied in finish.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            paymentOrder: PaymentOrderExt? = null,
            contentType: Int? = -1,
            hideViewAllPlan: Boolean? = false,
            scene: Int? = null
        ) {
            val intent = Intent(activity, PremiumWrapperActivity::class.java)
            intent.putExtra("key_payment_order_source", paymentOrder)
            intent.putExtra("key_content_type", contentType)
            intent.putExtra("key_payment_hide_view_all_plan", hideViewAllPlan)
            // The scene extra is only written when non-null, so the scene reader falls back to 0
            // when it is omitted.
            scene?.let {
                intent.putExtra("key_scene", it)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_still)
        }
    }

    private val viewModel: PremiumViewModel by viewModels()

    /**
     * The lazy readers query the intent on first access, after onCreate, and are not read again. A
     * missing boolean extra yields false.
     */
    val hideViewAllPlan: Boolean by lazy {
        intent?.getBooleanExtra("key_payment_hide_view_all_plan", false) ?: false
    }

    private val paymentOrder: PaymentOrderExt? by lazy {
        intent?.getParcelableExtra<PaymentOrderExt>("key_payment_order_source")
    }

    /**
     * -1 is the "no content type" value. selectStyleFragment uses it to choose between the
     * fullProfileStyle mapping and the scene-based choice.
     */
    private val contentType: Int by lazy {
        intent?.getIntExtra("key_content_type", -1) ?: -1
    }

    /**
     * Declared nullable, but a missing extra produces 0 rather than null, so
     * fetchPremiumAutoCheckStyle receives 0 in that case.
     */
    val scene: Int? by lazy {
        intent?.getIntExtra("key_scene", 0) ?: 0
    }

    /**
     * Holds the most recently added fragment. replaceFragment sets it before committing, so it is
     * set even if the transaction then throws.
     */
    var currentFragment: Fragment? = null

    /**
     * Bound onto the same root view as the main binding, so both bindings address views in one
     * hierarchy.
     */
    private var skeletonBinding: ActivityPremiumWrapperSkeletonBinding? = null


    override fun createBinding(): ActivityPremiumWrapperBinding = ActivityPremiumWrapperBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize payment order from intent if available
        initPaymentOrder()

        // Check if we should skip this screen (user already VIP and nothing pending)
        if (shouldSkipScreen()) {
            finish()
            return
        }

        // Setup skeleton
        setupSkeleton()

        // Load initial data
        loadInitialData()

        // Observe view model
        observeViewModel()

        //track event
        logViewPremiumFull()

        // Back presses go through finishActivity, and so through the overridden finish with its
        // close tracking and exit animation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
    }


    /**
     * Initialize payment order from the intent if available
     */
    private fun initPaymentOrder() {
        // Runs before shouldSkipScreen(), which reads viewModel.isNewWelcomeSource().
        viewModel.setPaymentOrder(paymentOrder)
    }

    /**
     * Check if we should skip this screen based on user VIP status and the pending state of the view model
     */
    fun shouldSkipScreen(): Boolean {
        // Both conditions need the payment order set first. For example, a VIP user with a
        // non-welcome order gets true, while the same user with a new-welcome order gets false and
        // sees the page. finish calls this again at close time, so the result reflects VIP state
        // at that moment.
        return UserPreferencesStore.isVip() && !viewModel.isNewWelcomeSource()
    }

    /**
     * Setup skeleton view
     */
    private fun setupSkeleton() {
        val skeletonView = binding.root
        // The navigation icon calls finish directly. Like back, this runs the overridden finish.
        skeletonBinding = ActivityPremiumWrapperSkeletonBinding.bind(skeletonView)

        // Set skeleton click listener for navigation icon
        skeletonBinding?.navigationView?.setOnIconClickListener {
            finish()
        }

        // Show skeleton initially
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Load initial data
     */
    private fun loadInitialData() {
        // The billing callback is registered before the product request is issued.
        viewModel.registerBillingCallback()
        // Load product list
        viewModel.loadProductDetail()

        // Load subscription info
        viewModel.setSceneId(contentType)

        // Load premium auto check style
        viewModel.fetchPremiumAutoCheckStyle(scene)
    }

    /**
     * Observe view model data
     */
    private fun observeViewModel() {
        // Observe product list
        viewModel.productListLiveData.observe(this) { productList ->
            // Hide skeleton
            binding.contentLayout.visibility = View.GONE

            // Show the premium page for the loaded product list
            handleProductList(productList!!)
        }

        // Observe subscription style
        viewModel.subscriptionStyleLiveData.observe(this) { result ->
            // Select fragment based on style (or default if error)
            selectStyleFragment(result?.getOrNull())
        }

        // Observe loading state
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading == true) {
                showLoadingView()
            } else {
                hideLoadingView()
            }
        }

        // Observe payment state
        viewModel.purchasingLiveData.observeForever { isPaid ->
            if (isPaid == true) {
                EventBus.getDefault().post(AccountEvent())
                showPremiumSuccessDialog()
            }
        }
    }

    private fun showPremiumSuccessDialog() {
        // First register the callback
        val requestId = "PremiumSuccessDialog"
        // The callback is stored under a fixed id before the dialog is shown, so any response the
        // dialog sends through ResponseCache finds it. Response code 1 closes this screen. The
        // entry is removed after every response, whatever the code.
        ResponseCache.putCallback(requestId) { iCallbackRequestId, responseCode, responseData ->
            if (1 == responseCode) {
                finish()
            }
            ResponseCache.removeCallback(iCallbackRequestId)
        }

        // Then show the dialog
        PremiumSuccessDialog.show(supportFragmentManager)
    }

    /**
     * The productList argument is not read. Each arrival adds a Premium23 page and logs
     * subscribe_view with the view model's analytics parameters.
     */
    fun handleProductList(productList: PaymentProductListResponse) {
        // Show the premium 23 fragment
        showPremium23Fragment()

        // Event: subscribe_view
        logSubscribeView()
    }


    /**
     * Select fragment based on subscription style
     * @param subscriptionStyle Subscription style, null if error
     */
    fun selectStyleFragment(subscriptionStyle: PremiumSubscriptionStyle?) {
        // With no content type, the page follows fullProfileStyle. For example, style 4 shows
        // Premium05, styles 1 and 7 show Premium01, and 5, 6, 17, a null style (failed request) or
        // any unlisted value fall back to PremiumFragment. With a content type set, a supported
        // scene shows Premium04 with that content type, and otherwise PremiumFragment.
        if (contentType == -1) {
            when (subscriptionStyle?.fullProfileStyle) {
                1, 7 -> {
                    showPremium01Fragment()
                }
                2 -> {
                    showPremium02Fragment()
                }
                3 -> {
                    showPremium03Fragment()
                }
                4 -> {
                    showPremium05Fragment()
                }
                5, 6, 17 -> {
                    showPremiumFragment()
                }
                8 -> {
                    showPremium08Fragment()
                }
                9 -> {
                    showPremiumNewFragment()
                }
                18 -> {
                    showPremium18Fragment()
                }
                19 -> {
                    showPremium19Fragment()
                }
                else -> {
                    showPremiumFragment()
                }
            }
        } else {
            // For other content types
            if (shouldShowStyleFragment()) {
                showPremium04Fragment()
            } else {
                showPremiumFragment()
            }
        }
    }

    /**
     * Determine whether to show the style selection fragment (04)
     */
    fun shouldShowStyleFragment(): Boolean {
        return viewModel.isSupportedScene()
    }

    /**
     * Add the given fragment to the content frame
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        // Uses add, not replace, so each call stacks a new fragment in contentFrame above earlier
        // ones. commitAllowingStateLoss lets the commit go ahead after state is saved. runCatching
        // swallows any exception from the transaction.
        runCatching {
            currentFragment = fragment
            supportFragmentManager.beginTransaction().apply {
                add(binding.contentFrame.id, fragment, tag)
                commitAllowingStateLoss()
            }
        }
    }

    fun showPremiumFragment() {
        replaceFragment(PremiumFragment.newInstance(), "PremiumFragment")
    }

    fun showPremium01Fragment() {
        replaceFragment(Premium01Fragment.newInstance(hideViewAllPlan), "Premium01Fragment")
    }

    // 展示PremiumNew页面
    fun showPremiumNewFragment() {
        replaceFragment(PremiumNewFragment.createInstance(), "PremiumNewFragment")
    }

    fun showPremium02Fragment() {
        replaceFragment(Premium02Fragment.newInstance(), "Premium02Fragment")
    }

    fun showPremium03Fragment() {
        replaceFragment(Premium03Fragment.newInstance(), "Premium03Fragment")
    }

    fun showPremium04Fragment() {
        replaceFragment(Premium04Fragment.newInstance(contentType), "Premium05Fragment")
    }

    fun showPremium05Fragment() {
        replaceFragment(Premium05Fragment.create(), "Premium04Fragment")
    }

    fun showPremium08Fragment() {
        replaceFragment(Premium08Fragment.newInstance(), "Premium08Fragment")
    }

    fun showPremium18Fragment() {
        replaceFragment(Premium18Fragment.newInstance(), "Premium18Fragment")
    }

    fun showPremium19Fragment() {
        replaceFragment(Premium19NewFragment.newInstance(), "Premium19Fragment")
    }

    fun showPremium23Fragment() {
        replaceFragment(Premium23Fragment.create(), "Premium19Fragment")
    }

    /**
     * Finish activity
     */
    private fun finishActivity() {
        finish()
    }

    /**
     * Show loading view
     */
    private fun showLoadingView() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    /**
     * Hide loading view
     */
    private fun hideLoadingView() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    /**
     * super.finish runs first, and the extra work below only happens when the skip check is false.
     * The early finish in onCreate therefore plays no exit animation and logs no subscribe_close.
     */
    override fun finish() {
        super.finish()
        if (!shouldSkipScreen()) {
            viewModel.purchasingLiveData.removeObservers(this)

            // The completion date is stamped only for a supported scene that is neither a
            // new-welcome nor a full-plan source, for a non-VIP user. The isToday check limits the
            // save and the ProfileEvent post to the first such close per calendar day.
            if (viewModel.isSupportedScene() && !viewModel.isNewWelcomeSource() && !viewModel.isFullPlanSource() && !UserPreferencesStore.isVip()) {
                if (!TimeFormats.isToday(UserDataStore.contentCompletedCountDate)) {
                    UserDataStore.saveContentCompletedCountDate(System.currentTimeMillis())
                    EventBus.getDefault().post(ProfileEvent())
                }
            }

            overridePendingTransition(R.anim.slide_in_still, R.anim.slide_out_down)

            //track event
            logSubscribeClose()
        }
    }

    private fun logSubscribeView() {
        runCatching {
            // The inner runCatching substitutes an empty ArrayMap if building the parameters
            // throws, so the event is still sent. The outer runCatching swallows failures from the
            // tracker itself.
            val map = runCatching {
                viewModel.analyticsParams()
            }.getOrDefault(ArrayMap())

            EventTracker.trackEventWithParams("subscribe_view", map)

        }
    }

    private fun logSubscribeClose() {
        // Uses the same fallback as subscribe_view, so a close is logged with empty parameters
        // when analyticsParams throws.
        runCatching {
            val map = runCatching {
                viewModel.analyticsParams()
            }.getOrDefault(ArrayMap())

            EventTracker.trackEventWithParams("subscribe_close", map)
        }
    }

    private fun logViewPremiumFull() {
        // Sent once per onCreate that passes the skip check, before any product or style data
        // arrives, and without analytics parameters.
        EventTracker.trackEvent("view_premium_full")
    }
}
