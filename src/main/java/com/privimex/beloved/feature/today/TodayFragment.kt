/*
 * Shows the Today feed as a list of snapping cards inside a pull-to-refresh layout, with an avatar
 * header and a discount widget that slides in. A vipInfoLive emission updates the VIP state and
 * calls todayViewModel.loadToday. Each todayTotalData emission then goes through
 * handleLoadedObject and applyLoadedData into the adapter, and the snapped card is reported for
 * exposure. exploreContent emissions, onResume and subscriber events decide whether to open a
 * one-time offer or the premium purchase page. That decision goes through handleVipStatus, which
 * takes its full branch only once per fragment because of vipChecked. EventBus events either start
 * a refresh or hide the discount widget.
 */
package com.privimex.beloved.feature.today

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.TodayBindCodeData
import app.feed.section.TodayClosedLoop
import app.feed.section.TodayConversationData
import app.feed.section.TodayEmptyCard
import app.feed.section.TodayEmptyItem
import app.feed.section.TodayExerciseData
import app.feed.section.TodayExploreItem
import app.feed.section.TodayGameData
import app.feed.section.TodayQuizData
import app.feed.section.TodayTotalData
import app.feed.section.TodayUnSubscribed
import app.extensions.GsonExtensions
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.premium.model.PremiumRefreshBean
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.ui.skeleton.RecyclerSkeleton
import app.ui.skeleton.SkeletonManager
import app.util.GsonHolder
import app.util.MainHandler
import app.util.TimeFormats
import app.util.ViewUtils
import exposure.CardExposureTracker
import com.privimex.beloved.R
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.VipInfo
import com.privimex.beloved.bean.today.TodayInviteCard
import com.privimex.beloved.bean.today.TodaySpecialDayCard
import com.privimex.beloved.core.scroller.TodayScrollLayoutManager
import com.privimex.beloved.databinding.FragmentTodayBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import com.privimex.beloved.feature.today.adapter.TodayAdapter
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem
import com.privimex.beloved.feature.today.binder.InteractiveCardBinder
import com.privimex.beloved.feature.today.binder.TodayClosedLoopCardBinder
import com.privimex.beloved.feature.today.binder.TodayConversationCardBinder
import com.privimex.beloved.feature.today.binder.TodayExerciseCardBinder
import com.privimex.beloved.feature.today.binder.TodayExploreCardBinder
import com.privimex.beloved.feature.today.binder.TodayGameCardBinder
import com.privimex.beloved.feature.today.binder.TodayGrabYourPartnerCardBinder
import com.privimex.beloved.feature.today.binder.TodayInviteCardBinder
import com.privimex.beloved.feature.today.binder.TodayPremiumCardBinder
import com.privimex.beloved.feature.today.binder.TodayQuizCardBinder
import com.privimex.beloved.feature.today.binder.TodaySpecialDayCardBinder
import com.privimex.beloved.feature.today.binder.TodayUnSubscribedCardBinder
import com.privimex.beloved.feature.today.binder.TodayUnboundUnSubscribedCardBinder
import com.privimex.beloved.feature.today.binder.WelcomeContentCardBinder
import com.privimex.beloved.feature.today.model.TodayViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.BadgeEvent
import events.JoinEvent
import events.LikeEvent
import events.LoyalFriendRewardFinishEvent
import events.AccountEvent
import events.PurchaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects this fragment. The base type supplies the binding, receives clicks registered with
 * setOnClickListener(this) in onBindingClick, and registers for EventBus when isEventBusEnabled
 * returns true.
 */
@AndroidEntryPoint
class TodayFragment : Hilt_TodayFragment<FragmentTodayBinding>() {

    /**
     * Scoped to this fragment, so it is recreated with the fragment and not shared with other
     * screens.
     */
    private val todayViewModel: TodayViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so VIP info, subscription products and discount availability
     * are shared with other fragments of that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Each access reads the current binding's view, so it must come after the binding exists.
     */
    private val recyclerViewLazy get() = binding.recyclerView
    /**
     * Created with the fragment, not with its view, so the same adapter and its items outlive a
     * view recreation.
     */
    private val adapter = TodayAdapter()
    /**
     * Pages the list one card at a time. findSnapView is used both in the idle scroll callback and
     * after a data load to find the current card.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Starts at -1 so that the first idle state always counts as a change and reports exposure,
     * even for position 0.
     */
    private var lastSnapPosition = -1
    /**
     * Kept so the delayed exposure callback in applyLoadedData can find the snapped view. It stays
     * null until setupRecyclerView runs.
     */
    private var layoutManager: TodayScrollLayoutManager? = null
    /**
     * Becomes true on the first handleVipStatus call and is never reset here, so only that first
     * call can launch the purchase page directly.
     */
    private var vipChecked = false


    override fun isEventBusEnabled(): Boolean = true

    companion object

    /**
     * Placeholder skeleton shown from bindViews until the first todayTotalData emission calls
     * restoreAdapter.
     */
    private var shimmerHelper: RecyclerSkeleton? = null
    /**
     * Set only after a successful load. Until then, onResume does not touch the VIP state or the
     * pending one-time purchase.
     */
    private var dataLoaded = false
    private var pendingSource: String? = null
    /**
     * Set to true when a purchase page is scheduled or launched. Set to false when its result
     * returns or when no page will open.
     */
    private var premiumPending = false
    /**
     * Assigned in onCreate because result launchers must be registered before the fragment is
     * started. launchPremiumPurchase depends on it being initialized.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Inflated without attaching to the container; the fragment machinery adds the root view
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentTodayBinding.inflate(inflater, container, false)

    /**
     * The list is set up before the observers, so the adapter is attached when data first arrives.
     * The skeleton is applied last, after recyclerView.adapter is set, and covers the list until
     * data loads.
     */
    override fun bindViews(binding: FragmentTodayBinding) {
        setupRecyclerView(binding)
        observeViewModels()
        observeVipData()
        setupAfterBind()

        shimmerHelper = SkeletonManager.getInstance()
            .apply(binding.recyclerView, R.layout.item_today_placeholder, adapter)
        shimmerHelper?.showSkeleton()
    }

    private fun setupAfterBind() {
        setupTodayLoyal()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores the result code and only clears premiumPending, so a finished or
        // cancelled purchase page both count as done.
        mActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                premiumPending = false
            }
    }

    override fun onResume() {
        super.onResume()
        // Before the first successful load, resuming does nothing here, so the VIP refresh and the
        // one-time offer wait for real data.
        if (dataLoaded) {
            updateVipState(UserPreferencesStore.isVip())

            if (GlobalState.resultPending) {
                // The global flag is cleared before showOneTimePurchase runs, so a second resume
                // does not repeat the offer.
                GlobalState.resultPending = false
                showOneTimePurchase()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception from reaching the binding or the animation view is swallowed, so pausing
        // never crashes the fragment.
        runCatching {
            if (binding.animationView.isAnimating()) {
                binding.animationView.pauseAnimation()
            }
        }
    }

    override fun onDestroyView() {
        // Stops the animation before super.onDestroyView, while the binding can still be reached.
        stopLoyalAnimation()
        super.onDestroyView()
    }

    /**
     * Makes the refresh layout visible through ViewUtils. This reveals the content once
     * todayTotalData has emitted.
     */
    private fun hideLoading() {
        binding.refreshLayout.run {
            ViewUtils.setAllVisibility(View.VISIBLE, this)
        }
    }

    private fun stopLoadingAnimation() {
        // Ends the pull-to-refresh indicator started by a pull or by autoRefresh.
        binding.refreshLayout.finishRefresh()
    }

    // ================= 列表配置 =================
    private fun setupRecyclerView(binding: FragmentTodayBinding) {
        val recyclerView = recyclerViewLazy
        layoutManager = TodayScrollLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // Adds a 16dp gap below every card except the last.
        recyclerView.addItemDecoration(ItemDecoration())
        // Every item class produced by buildTodayList needs a binder registered here. Several
        // binders call back into this fragment to open the purchase page, open partner binding,
        // scroll to the next card or jump back to the top.
        adapter.run {
            register(
                TodaySpecialDayCard::class.java,
                TodaySpecialDayCardBinder()
            )

            register(
                InteractiveCard::class.java,
                InteractiveCardBinder()
            )

            register(
                TodayWelcomeItem::class.java,
                WelcomeContentCardBinder()
            )

            register(
                TodayConversationData::class.java,
                TodayConversationCardBinder()
            )

            register(
                TodayGameData::class.java,
                TodayGameCardBinder()
            )

            register(
                TodayQuizData::class.java,
                TodayQuizCardBinder()
            )

            register(
                TodayExerciseData::class.java,
                TodayExerciseCardBinder()
            )

            // Closed-loop cards pass their action to handleActionType. Closing one returns the
            // list to the first card.
            register(
                TodayClosedLoop::class.java,
                TodayClosedLoopCardBinder(
                    onItemClick = { action -> handleActionType(action) },
                    onClose = { scrollToTop() }
                )
            )

            // bindCode may be null, or have no response. In that case the share dialog is opened
            // with a null code rather than skipped.
            register(
                TodayBindCodeData::class.java,
                TodayGrabYourPartnerCardBinder { bindCode ->
                    val code = bindCode?.response?.bindCode
                    ShareCoupleGrowDialog.show(parentFragmentManager, code)
                }
            )

            register(
                TodayInviteCard::class.java,
                TodayInviteCardBinder()
            )

            // TodayEmptyItem uses the premium card binder. removeSpecialDayCard takes this item
            // type out of the list once the user is VIP.
            register(
                TodayEmptyItem::class.java,
                TodayPremiumCardBinder(
                    onItemClick = { openFullProfileDialog() }
                )
            )

            // Both unsubscribed card types open the premium page when subscribing and jump to the
            // top on back.
            register(
                TodayUnSubscribed::class.java,
                TodayUnSubscribedCardBinder(
                    onSubscribe = { openFullProfileDialog() },
                    onBack = { scrollToTop() }
                )
            )

            register(
                TodayEmptyCard::class.java,
                TodayUnboundUnSubscribedCardBinder(
                    onSubscribe = { openFullProfileDialog() },
                    onBack = { scrollToTop() }
                )
            )

            register(
                TodayExploreItem::class.java,
                TodayExploreCardBinder { scrollToTop() }
            )
        }
        recyclerView.adapter = adapter

        // 禁用列表默认动画
        recyclerView.disableItemAnimations()
        // Exposure is only checked when scrolling stops. With no snap view, or no layout manager,
        // position 0 is used. Example: a swipe from card 2 to card 3 reports 3, while a swipe that
        // settles back on card 2 reports nothing because lastSnapPosition is already 2.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    val currentSnapPosition = if (snapView != null) {
                        recyclerView.layoutManager?.getPosition(snapView) ?: 0
                    } else 0

                    // 只在吸附位置真正变化时执行代码
                    if (currentSnapPosition != lastSnapPosition) {
                        lastSnapPosition = currentSnapPosition
                        scrollToPositionInList(lastSnapPosition)
                    }
                }
            }
        })
        // Attached after the scroll listener has been added, so the snapping and the idle callback
        // work on the same RecyclerView.
        snapHelper.attachToRecyclerView(recyclerViewLazy)

        // Only pull-down refresh is enabled, with no load-more. The content is disabled while
        // refreshing, so cards cannot be used during a reload.
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshListener { onRefreshPull() }
        }

        binding.partnerAvatarImage.setOnClickListener(this)
        binding.innerLayout.setOnClickListener(this)
    }


    override fun FragmentTodayBinding.onBindingClick(view: View?) {
        when (view) {
            // Tapping the partner avatar only opens partner binding when
            // GlobalState.isSubscribed() is true; otherwise the tap is ignored.
            partnerAvatarImage -> {
                // 点击Today头像
                if (GlobalState.isSubscribed()) {
                    onInvitePartnerClick()
                }
            }

            // innerLayout is the discount widget shown by showLoyal.
            innerLayout -> {
                // 点击 loyal 折扣组件
                onDiscountWidgetClick()
            }
        }
    }

    private fun handleActionType(action: TodayClosedLoop?) {
        // A null action is ignored. Any closedLoopType other than 1, 2 or 3 also falls through
        // without doing anything.
        action ?: return
        when (action.closedLoopType) {
            1 -> {
                activity?.let { NavigationHelper.openBindOld(it) }
            }
            2 -> {
                openFullProfileDialog()
            }
            3 -> {
                scrollToNextItem()
            }
        }
    }

    private fun scrollToNextItem() {
        runCatching {
            // The cast and the scroll are wrapped in runCatching, so a failure is swallowed.
            // Example: if card 2 is the first visible, the list smooth-scrolls to card 3. If
            // nothing is visible, -1 + 1 scrolls to position 0.
            val layoutManager = recyclerViewLazy.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            recyclerViewLazy.smoothScrollToPosition(firstVisible + 1)
        }
    }

    private fun scrollToTop() {
        scrollToPositionSafely(0)
    }

    private fun scrollToPositionSafely(position: Int) {
        runCatching {
            // Jumps without animation. Exceptions, such as the binding no longer existing, are
            // swallowed.
            recyclerViewLazy.scrollToPosition(position)
        }
    }

    /**
     * This handler and the ones for LikeEvent, PurchaseEvent and BadgeEvent all call autoRefresh.
     * That runs the refresh listener, so each of these events leads to onRefreshPull and a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationMeFinishEvent(event: JoinEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseMeFinishEvent(event: LikeEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMeFinishEvent(event: PurchaseEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoyalFriendRewardFinishEvent(event: LoyalFriendRewardFinishEvent) {
        hideLoyal()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumSuccessEvent(event: AccountEvent) {
        // The widget is hidden at once, while the refresh is posted 1500 ms later on the main
        // handler.
        hideLoyal()
        MainHandler.mainHandler.postDelayed({
            binding.refreshLayout.autoRefresh()
        }, 1500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuizMeFinishEvent(event: BadgeEvent) {
        binding.refreshLayout.autoRefresh()
    }

    private fun onInvitePartnerClick() {
        // Tracking runs inside runCatching, so a tracking failure cannot stop the navigation
        // below.
        runCatching {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner",
                "trigger_scene",
                "today_avatar"
            )
        }
        activity?.let { NavigationHelper.openBindOld(it) }
    }

    private fun openFullProfileDialog() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            NavigationHelper.navigateToPremium(it, "full_profile")
        }
    }

    private fun showOneTimePurchase() {
        val vipInfo = homeViewModel.currentVipInfo()
        // A null vipInfo counts as having no subscription history.
        val alreadyShown = vipInfo?.hasSubscriptionHistory ?: false
        val isVip = GlobalState.isSubscribed()

        // The offer only opens for a non-subscribed user without subscription history. It is
        // marked as shown before trackTiming, so a failure in trackTiming still counts as shown.
        // Every other case goes to handleVipStatus.
        if (!isVip && !alreadyShown) {
            activity?.let {
                runCatching {
                    UserDataStore.instance.markUserOneTimePremiumShowed()
                    NavigationHelper.trackTiming(it, "one_time", source = 1)
                }
            }
        } else {
            handleVipStatus(vipInfo)
        }
    }

    private fun onDiscountWidgetClick() {
        runCatching {
            EventTracker.trackSimpleEvent("click_discount_widget")
        }
        activity?.let {
            NavigationHelper.navigateToPremium(it, "widget")
        }
    }

    /**
     * Reloads the feed, then reads the stored VIP flag. For non-VIP users it fetches subscription
     * products; for VIP users it hides the discount widget.
     */
    private fun onRefreshPull() {
        todayViewModel.reloadToday()
        // 刷新时检查VIP状态
        val isVip = UserPreferencesStore.isVip()
        if (!isVip) {
            homeViewModel.fetchSubscriptionProducts()      // 未订阅或取消订阅状态：调用 subscription 接口
        } else {
            hideLoyal()
        }
    }

    private fun observeVipData() {
        homeViewModel.run {
            // Observed with the fragment as lifecycle owner. Each emission updates the VIP state
            // and reloads the feed with that VIP flag, and a null vipInfo counts as not VIP.
            vipInfoLive.observe(this@TodayFragment) { vipInfo ->
                val isVip = vipInfo?.isVip ?: false
                updateVipState(isVip)
                todayViewModel.loadToday(isVip)
            }

            // 观察折扣可用状态
            discountAvailableState.observe(this@TodayFragment) { isAvailable ->
                if (isAvailable == true) {
                    showLoyal()
                } else {
                    hideLoyal()
                }
            }
        }
    }

    private fun updateVipState(isVip: Boolean) {
        // For non-VIP users the animation is restarted only when the view is visible and not
        // already playing, so a running animation is not restarted. VIP users get the widget
        // hidden.
        if (!isVip) {
            homeViewModel.fetchSubscriptionProducts()      // 未订阅或取消订阅状态：调用 subscription 接口
            runCatching {
                if (binding.animationView.visibility == View.VISIBLE && !binding.animationView.isAnimating()) {
                    binding.animationView.playAnimation()
                }
            }
        } else {
            hideLoyal()
        }
    }

    private fun observeViewModels() {
        todayViewModel.run {
            // Every emission removes the skeleton, reveals the layout and ends refreshing, even
            // when the result is a failure. Only a success changes the list.
            todayTotalData.observe(viewLifecycleOwner) { result ->
                shimmerHelper?.restoreAdapter()
                hideLoading()
                stopLoadingAnimation()
                result?.let { handleLoadedObject(it) }
            }

            exploreContent.observe(this@TodayFragment) { response ->
                // 未展示过一次性礼包且完成次数达到2次时拉起一次性礼包
                if (!UserDataStore.instance.isUserOneTimePremiumShowed) {
                    if ((response?.ownerFinishCount ?: 0) >= 2) {
                        showOneTimePurchase()
                    } else {
                        handleVipStatus(homeViewModel.currentVipInfo())
                    }
                } else {
                    handleVipStatus(homeViewModel.currentVipInfo())
                }
            }
        }

        // Observed with the fragment as lifecycle owner. Every preference emission refreshes the
        // avatars and may remove the TodayEmptyItem, not only emissions where the VIP flag
        // changed.
        UserPreferencesStore.getPreferencesLiveData().observe(this) { preferences ->
            // 当VIP状态变化时，更新所有头像的显示状态
            updateAvatarDecorations(preferences.isVip)

            // VIP时移除会员卡片
            removeSpecialDayCard()

            // vip状态隐藏loyal
            if (preferences.isVip) {
                hideLoyal()
            }
        }
    }


    /**
     * The own avatar follows the isVip argument, while the partner avatar and its decoration
     * follow GlobalState.isSubscribed(). The two flags can differ. For VIP, the own avatar gets a
     * white stroke, its decoration and a 20dp end margin. For non-VIP, it gets a primary_500
     * stroke, no decorations and zero margins.
     */
    private fun updateAvatarDecorations(isVip: Boolean) {
        // 加载默认头像
        ImageViewExtensions.loadDefaultImage(binding.avatarImage)
        updateMeAvatarIcon()


        if (isVip) {
            // VIP状态：显示装饰，设置白色边框
            binding.avatarImage.setStrokeColor(
                android.content.res.ColorStateList.valueOf(
                    ResourceUtils.getColor(R.color.white)
                )
            )
            binding.avatarDecoration.visibility = View.VISIBLE
            // 增加右侧 20dp 间距
            val layoutParams =
                binding.avatarImage.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // setMargins sets all four margins, so the left, top and bottom margins are also set
            // to 0 here. Reassigning layoutParams makes the view apply them.
            layoutParams?.setMargins(0, 0, ResourceUtils.dpToPx(20), 0)
            binding.avatarImage.layoutParams = layoutParams

            binding.avatarDecoration.visibility = View.VISIBLE
            // 同时改变伴侣头像的边框颜色和 partner_avatar_decoration 的显示
            if (GlobalState.isSubscribed()) {
                binding.partnerAvatarImage.setStrokeColor(
                    android.content.res.ColorStateList.valueOf(
                        ResourceUtils.getColor(R.color.primary_500)
                    )
                )
                binding.partnerAvatarDecoration.visibility = View.GONE
            } else {
                binding.partnerAvatarImage.setStrokeColor(
                    android.content.res.ColorStateList.valueOf(
                        ResourceUtils.getColor(R.color.white)
                    )
                )
                binding.partnerAvatarDecoration.visibility = View.VISIBLE
            }
        } else {
            // 非VIP状态：隐藏装饰，设置主题色边框
            binding.avatarImage.setStrokeColor(
                android.content.res.ColorStateList.valueOf(
                    ResourceUtils.getColor(R.color.primary_500)
                )
            )
            binding.avatarDecoration.visibility = View.GONE

            binding.partnerAvatarDecoration.visibility = View.GONE
            // 非VIP时，清除右侧 margin（恢复默认）
            val layoutParams =
                binding.avatarImage.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams?.setMargins(0, 0, 0, 0)
            binding.avatarImage.layoutParams = layoutParams

            binding.avatarDecoration.visibility = View.GONE

        }
    }

    private fun updateMeAvatarIcon() {
        // The partner image shows the default member icon when subscribed, and otherwise loads
        // through the placeholder loader.
        val isVip = GlobalState.isSubscribed()

        // 更新 伴侣 头像
        if (isVip) {
            binding.partnerAvatarImage.setImageResource(R.drawable.icon_default_member)
        } else {
            ImageViewExtensions.loadImageOrPlaceholder(binding.partnerAvatarImage)
        }
    }

    private fun handleLoadedObject(result: Result<TodayTotalData>) {
        // On failure nothing is applied and dataLoaded keeps its previous value.
        result.onSuccess { loaded ->
            dataLoaded = true
            applyLoadedData(loaded)
        }
    }

    private fun applyLoadedData(data: TodayTotalData) {
        runCatching {
            val todayList = data.buildTodayList()
            // After setData completes, the list jumps to the top. Once the jump has had 300 ms to
            // lay out, the snapped view is found and its card reported. lastSnapPosition is not
            // updated here, so the next idle scroll on the same card reports it again. An empty
            // list skips the report.
            adapter.setData(todayList) {
                scrollToTop()
                runCatching {
                    if(todayList.size > 0) {
                        recyclerViewLazy.postDelayed({
                            val layoutManager = layoutManager ?: return@postDelayed
                            val snapView = snapHelper.findSnapView(layoutManager)
                            val startPos = if (snapView != null) {
                                layoutManager.getPosition(snapView)
                            } else 0
                            scrollToPositionInList(startPos)
                        }, 300)
                    }
                }
            }
        }
    }

    private fun removeSpecialDayCard() {
        runCatching {
            val isVip = UserPreferencesStore.isVip()
            // Only acts when the stored flag says VIP and the list is not empty. Only the first
            // TodayEmptyItem is removed, and the list is rebuilt through setData.
            if (adapter.items.isNotEmpty() && isVip) {
                val index = adapter.items.indexOfFirst { it is TodayEmptyItem }
                if (index >= 0) {
                    val newList = adapter.items.toMutableList()
                    newList.removeAt(index)
                    adapter.setData(newList)
                }
            }
        }
    }

    /**
     * 根据VIP状态决定是否拉起付费页或检查折扣弹窗
     */
    private fun handleVipStatus(vipInfo: VipInfo?) {
        // The first call picks one outcome in this order: an active VIP does nothing, p02TrialOpen
        // does nothing, isAdsDisabled launches the purchase page, any other VIP does nothing, and
        // a non-VIP checks discount eligibility. p02TrialOpen is then cleared. Later calls only
        // check discount eligibility for non-VIP users.
        val isVip = vipInfo?.isVip ?: false
        if (!vipChecked) {
            vipChecked = true
            when {
                (isVip && vipInfo?.isActiveSubscription() == true) -> {
                    premiumPending = false
                }

                GlobalState.p02TrialOpen -> {
                    premiumPending = false
                }

                GlobalState.isAdsDisabled -> {
                    premiumPending = true
                    launchPremiumPurchase()
                }

                isVip -> {
                    premiumPending = false
                }

                else -> {
                    checkDiscountEligibility()
                }
            }
            GlobalState.p02TrialOpen = false       // 重置状态
            return
        }
        if (!isVip) {
            checkDiscountEligibility()
        }
    }


    private fun launchPremiumPurchase() {
        activity?.let {
            // Does nothing when not attached to an activity.
            val intent = Intent(it, PremiumWrapperActivity::class.java)
            val order = PaymentOrderExt()
            // Example: with isAdsDisabled true and not subscribed, the source is "full_first".
            // Because isAdsDisabled is cleared at the end, a later launch for the same user uses
            // "full_daily".
            order.source = when {
                GlobalState.isAdsDisabled && GlobalState.isSubscribed() -> "full_first_single"
                GlobalState.isAdsDisabled && !GlobalState.isSubscribed() -> "full_first"
                !GlobalState.isAdsDisabled && GlobalState.isSubscribed() -> "full_daily_single"
                else -> "full_daily"
            }
            intent.putExtra("key_payment_order_source", order)
            mActivityResultLauncher.launch(intent)
            UserDataStore.instance.saveUserBindFirstData("false")
            GlobalState.isAdsDisabled = false
        }
    }

    private fun checkDiscountEligibility() {
        // Stored as JSON. A blank string, or JSON that fails to parse, both count as no record.
        val showedStr = UserDataStore.instance.premiumTodayShowed
        val xtoday: PremiumRefreshBean? = if (!showedStr.isNullOrBlank()) {
            val gson = GsonHolder.gson
            runCatching {
                gson.fromJson(showedStr, PremiumRefreshBean::class.java)
            }.getOrNull()
        } else null

        val todayKey = TimeFormats.todayKey()
        // With no record, the page is scheduled and (today, 1) is saved. The save only happens
        // after the launch runs.
        if (xtoday == null) {
            postDiscountCheck {
                UserDataStore.instance.savePremiumTodayShowed(
                    GsonExtensions.toJson2(
                        PremiumRefreshBean(
                            todayKey,
                            1
                        )
                    )
                )
            }
            return
        }
        val refreshTimeStamp = xtoday.refreshTimeStamp ?: 0
        // A record from an earlier day resets the count: the page is scheduled and (today, 1) is
        // saved.
        if (refreshTimeStamp < todayKey) {

            postDiscountCheck {
                UserDataStore.instance.savePremiumTodayShowed(
                    GsonExtensions.toJson2(
                        PremiumRefreshBean(todayKey, 1)
                    )
                )
            }
            return
        }
        val count = xtoday.refreshCount ?: 0
        // On the same day the page opens only while the count is below 1. Example: a stored count
        // of 0 schedules it and saves 1, while a stored count of 1 leaves the page closed for the
        // rest of that day.
        if (count < 1) {
            postDiscountCheck {
                UserDataStore.instance.savePremiumTodayShowed(
                    GsonExtensions.toJson2(
                        PremiumRefreshBean(
                            xtoday.refreshTimeStamp,
                            count + 1
                        )
                    )
                )
            }
            return
        }
        premiumPending = false
    }

    private fun postDiscountCheck(onLaunched: (() -> Unit)?) {
        // premiumPending is set at once, but the launch happens 2000 ms later. If the fragment is
        // detached by then, nothing launches and onLaunched does not run. If the launch throws,
        // runCatching swallows it and the record is not saved.
        premiumPending = true
        MainHandler.mainHandler.postDelayed({
            runCatching {
                activity?.let {
                    launchPremiumPurchase()
                    onLaunched?.invoke()
                }
            }
        }, 2000)
    }

    private fun setupTodayLoyal() {
    }

    private fun showLoyal(source: String = "launch_type_discount") {
        // Repeated calls while the widget is visible do nothing except overwrite pendingSource.
        // The post lets the widget become visible and animate once the view is ready.
        if (binding.innerLayout.visibility != View.VISIBLE) {
            binding.innerLayout.post {
                binding.innerLayout.visibility = View.VISIBLE
                animateLoyalIn()
                binding.animationView.run {
                    visibility = View.VISIBLE
                    stopLoyalAnimation()
                    playAnimation()
                }
            }
        }
        pendingSource = source
    }

    private fun animateLoyalIn() {
        val screenWidth = ResourceUtils.dpToPx(98).toFloat()
        val overshoot = ResourceUtils.dpToPx(10).toFloat()

        // Slides in from 98dp to the right, overshoots to 10dp on the left, then settles at 0, all
        // in 300 ms. Example: at a density of 3 this is 294px, then -30px, then 0px.
        ObjectAnimator.ofFloat(
            binding.innerLayout,
            View.TRANSLATION_X,
            screenWidth,
            -overshoot,
            0f
        ).apply {
            duration = 300
            start()
        }
    }

    private fun hideLoyal() {
        // Hides the widget at once without an animation and stops the animation view.
        binding.innerLayout.visibility = View.GONE
        binding.animationView.run {
            stopLoyalAnimation()
            visibility = View.GONE
        }
    }

    private fun stopLoyalAnimation() {
        runCatching {
            // The animation is paused and cancelled, and any exception, such as the binding being
            // gone, is swallowed.
            binding.animationView.run {
                pauseAnimation()
                cancelAnimation()
            }
        }
    }

    private fun scrollToPositionInList(currentSnapPosition: Int) {
        // Only reports exposure of the card at this position against the adapter's current items;
        // it does not scroll.
        CardExposureTracker.reportCardExposure(currentSnapPosition, adapter.items)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()

        // 每次Fragment可见时都请求special_day数据
        homeViewModel.fetchSpecialDays()

        // 刷新未读计数
        homeViewModel.refreshUnreadCount()
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, // 接收尺寸的Rect对象
            view: View, // 当前Item对应的View
            parent: RecyclerView, // RecyclerView本身
            state: RecyclerView.State // RecyclerView的状态
        ) {
            // 获取当前Item的位置
            val position = parent.getChildAdapterPosition(view)

            // 获取总Item数量
            val itemCount = parent.adapter?.itemCount ?: 0

            // Example: with 4 items, positions 0 to 2 get a 16dp bottom offset and position 3 gets
            // none. A view reporting NO_POSITION (-1) is also below itemCount - 1, so it gets the
            // gap too.
            if (position < itemCount - 1) {
                outRect.bottom = ResourceUtils.dpToPx(16) // 向下偏移16dp（非最后一个）
            }
        }
    }
}
