/*
 * Shows a game's start screen: title, description, tag and image taken from the fragment
 * arguments, a favorite toggle, and either a start button or a subscribe footer. For users who are
 * neither on free content nor VIP it also runs a looping testimonial carousel in a ViewPager2 that
 * auto-advances every three seconds. The carousel pads the real comments with an edge copy at each
 * end, and the page callback, the RxJava timer and setupBanner all share currentPosition and
 * autoScrollDisposable. Favorite results come back from the activity-scoped GameViewModel as
 * LiveData. A premium-success AccountEvent from EventBus removes the carousel.
 */
package com.privimex.beloved.feature.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.collection.arrayMapOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.R
import com.privimex.beloved.bean.GameInfo
import com.privimex.beloved.databinding.FragmentGameStartBinding
import com.privimex.beloved.feature.game.adapter.GameStartCommentAdapter
import com.privimex.beloved.feature.game.model.GameViewModel
import com.privimex.beloved.ui.anim.ScaleInTransformer
import app.billing.ContentTypeMapper
import app.cache.ResponseCache
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.dpToPx
import app.extensions.getBooleanOrDefault
import app.extensions.getParcelable
import app.extensions.loadImageWithPlaceholder
import app.gamestart.GameStartCommentBean
import app.navigation.NavigationHelper
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.ui.DurationScroller
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils
import events.AccountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GameStartFragment : Hilt_GameStartFragment<FragmentGameStartBinding>() {

    companion object {
        /**
         * Null arguments are simply left out of the bundle: missing game info later makes
         * bindViews finish the activity, and a missing flag reads as false.
         */
        fun newInstance(gameInfo: GameInfo?, isContentFree: Boolean?): GameStartFragment {
            val args = Bundle().apply {
                gameInfo?.let { putParcelable(KEY_GAME_INFO, it) }
                isContentFree?.let { putBoolean(KEY_IS_CONTENT_FREE, it) }
            }
            return GameStartFragment().apply {
                arguments = args
            }
        }

        private const val KEY_GAME_INFO: String = "a"

        private const val KEY_IS_CONTENT_FREE: String = "key_content_free"
    }

    private val viewModel: GameViewModel by activityViewModels()

    /**
     * Read once from the arguments; the null check in bindViews is what lets bindGameInfo use !!
     * safely afterwards.
     */
    private val gameInfo: GameInfo? by lazy {
        arguments.getParcelable(KEY_GAME_INFO) as GameInfo?
    }

    private val isContentFree: Boolean by lazy {
        arguments?.getBooleanOrDefault(KEY_IS_CONTENT_FREE, false) ?: false
    }

    val commentAdapter: GameStartCommentAdapter by lazy { GameStartCommentAdapter() }

    val commentList: List<GameStartCommentBean> by lazy {
        ContentTypeMapper.getTestimonials()
    }

    /**
     * Starts at 1 because index 0 of the padded banner list is the copy of the last comment, so 1
     * is the first real one; onPageSelected keeps it current and the timer advances from it.
     */
    private var currentPosition: Int = 1
    private var autoScrollDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // Stopping the timer while the user drags keeps an automatic page change from
                    // fighting the gesture.
                    stopAutoScroll()
                }

                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Jump from the edge copies back to the matching real page
                    val currentItem = binding.pager.currentItem
                    // Example with 3 comments: the list is [c3, c1, c2, c3, c1] with itemCount 5,
                    // so settling on 4 jumps without animation to 1, and settling on 0 jumps to 3,
                    // i.e. itemCount - 2.
                    if (currentItem == commentAdapter.itemCount() - 1) {
                        binding.pager.setCurrentItem(1, false)
                    } else if (currentItem == 0) {
                        binding.pager.setCurrentItem(commentAdapter.itemCount() - 2, false)
                    }
                    // Restarts the timer that a drag stopped; ensureAutoScroll does nothing if one
                    // is already running.
                    ensureAutoScroll()
                }

                else -> Unit
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            // With 3 comments the modulus is 4: positions 1, 2 and 3 give indices 0, 1 and 2, and
            // position 4, the trailing copy of the first comment, gives -1, which is clamped to 0.
            binding.pageIndicator.currentIndex =
                (position % (commentList.size + 1) - 1).takeIf { it >= 0 } ?: 0
        }
    }

    /**
     * Evaluated on every read, so a VIP change in preferences shows up the next time it is
     * checked.
     */
    val canShowReview: Boolean
        get() = !isContentFree && !UserPreferencesStore.isVip()

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGameStartBinding {
        return FragmentGameStartBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentGameStartBinding) {
        // Without game info the screen has nothing to show, so the host activity is closed and no
        // views are bound.
        if (gameInfo == null) {
            activity?.finish()
            return
        }
        bindGameInfo(binding)
        showRuleThenObserve()
        observeLiveData()
    }

    fun bindGameInfo(binding: FragmentGameStartBinding) {
        with(binding) {
            pagerLabel.text = gameInfo!!.title
            primaryTextButton.text = gameInfo!!.desc
            ctaButton.text = gameInfo?.tagName.orEmpty()
            avatarImage.loadImageWithPlaceholder(gameInfo!!.image)

            ctaLayout.setOnClickListener(this@GameStartFragment)
            footerLayout.setOnClickListener(this@GameStartFragment)

            navigationBar.setOnIconClickListener { closeOnBack() }
            refreshFavoriteUi()
            favoriteLayout.setOnClickListener(this@GameStartFragment)

            // The flag passed is canShowReview: true shows footerLayout (subscribe), false shows
            // ctaLayout (start).
            updateVipViews(canShowReview)
            if (canShowReview) {
                bottomLayout.isVisible = true
                bottomDivider.isVisible = true
                setupBanner(commentList)
            } else {
                bottomLayout.isGone = true
                bottomDivider.isGone = true
            }
        }
    }

    fun setupBanner(comments: List<GameStartCommentBean>?) {
        // Failures from the reflective field lookup or assignment are swallowed so the rest of the
        // banner setup still runs.
        kotlin.runCatching {
            with(binding) {
                // Replace the pager's scroller with one using a linear interpolator
                val mScroller =
                    ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                mScroller.set(
                    pager,
                    DurationScroller(
                        pager.context,
                        LinearInterpolator()
                    )
                )
            }
        }

        with(binding) {
            (pager.getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                setPadding(
                    39.dpToPx(),
                    0,
                    38.dpToPx(),
                    0
                )
                clipToPadding = false
            }

            pager.setPageTransformer(
                CompositePageTransformer().apply {
                    // Neighbouring pages are scaled down to 0.8 and spaced 12 dp apart.
                    addTransformer(ScaleInTransformer(0.8f))
                    addTransformer(MarginPageTransformer(12.dpToPx()))
                }
            )

            pager.adapter = commentAdapter
            // Any running timer is cancelled first so that calling setupBanner again never leaves
            // two timers running.
            stopAutoScroll()

            // With a null or empty list the pager gets the adapter but no data, the indicator is
            // not set up and no timer is started.
            if (!comments.isNullOrEmpty()) {
                // Copies of the last and first items at the ends make the loop seamless
                val bannerList = mutableListOf<GameStartCommentBean>().apply {
                    add(comments.last())
                    addAll(comments)
                    add(comments.first())
                }
                // In the callback given to setData, the pager jumps without animation to the saved
                // position and only then starts auto-scrolling.
                commentAdapter.setData(bannerList) {
                    pager.setCurrentItem(currentPosition, false)
                    startAutoScroll()
                }

                pageIndicator.apply {
                    ViewUtils.setAllVisibility(View.VISIBLE, this)
                    maxCount = comments.size
                    // Maps the padded position to a zero-based indicator index, so the initial
                    // position 1 shows as 0.
                    currentIndex = currentPosition - 1
                }

                // Removing the callback before adding it keeps it registered exactly once across
                // repeated setups.
                pager.unregisterOnPageChangeCallback(pageChangeCallback)
                pager.registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    fun unregisterPageCallback() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        stopAutoScroll()
    }

    override fun FragmentGameStartBinding.onBindingClick(view: View?) {
        // Clicks are matched by view identity; the favorite view toggles according to the state
        // the view model currently holds.
        when (view) {
            ctaLayout -> {
                logStartClick()
                trackClick("start")
            }

            footerLayout -> {
                onSubscribeClick()
                trackClick("subscribe")
            }

            favoriteLayout -> {
                if (viewModel.isFavorite()) unfavorite() else favorite()
            }
        }
    }

    /**
     * True shows the subscribe footer and hides the start button; false does the reverse.
     */
    fun updateVipViews(vip: Boolean) {
        binding.ctaLayout.isVisible = !vip
        binding.footerLayout.isVisible = vip
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback and disposes the timer so no scroll is issued after the
        // fragment is destroyed.
        unregisterPageCallback()
    }

    private fun showRuleThenObserve() {
        // The rule dialog appears only once per user: it is posted 300 ms later and marked shown
        // inside that same delayed block.
        if (!UserDataStore.instance.isGameStartDialogShowed) {
            MainHandler.mainHandler.postDelayed({
                showGamePlayRule()
                UserDataStore.instance.markGameStartDialogShowed()
            }, 300)
        }

        // Premium product details are requested only when the subscribe footer and carousel are
        // shown.
        if (canShowReview) {
            viewModel.getPremiumProductDetail()
        }
    }

    private fun observeLiveData() {
        with(viewModel) {
            getFavoriteResult().observe(this@GameStartFragment) { showFavoriteToast(it) }
            getCancelFavoriteResult().observe(this@GameStartFragment) { showUnfavoriteToast(it) }
        }
    }

    private fun showFavoriteToast(success: Boolean) {
        if (success) {
            UiMessages.showToastResId(R.string.collection_success)
        } else {
            // On failure the favorite view is reset to the state the view model holds, undoing the
            // animation that was started before the result arrived.
            updateFavoriteState()
            UiMessages.showToastResId(R.string.operation_failed)
        }
    }

    private fun showUnfavoriteToast(success: Boolean) {
        if (success) {
            UiMessages.showToastResId(R.string.cancel_favorite_success)
        } else {
            updateFavoriteState()
            UiMessages.showToastResId(R.string.operation_failed)
        }
    }

    private fun closeOnBack() {
        activity?.finish()
        trackClick("back")
    }

    private fun onSubscribeClick() {
        activity?.let {
            // Both branches open the premium screen from "game_start"; only non-recommended
            // content passes the extra argument 2.
            if (viewModel.isRecommended()) {
                NavigationHelper.openPremiumWrapper(it, "game_start")
            } else {
                NavigationHelper.openPremiumWrapper(it, "game_start", 2)
            }
        }
        trackSubscriptionClick()
    }

    private fun unfavorite() {
        removeFavorite()
        // The animation starts straight away, before the request returns; a failure is handled in
        // showUnfavoriteToast.
        binding.favoriteLayout.startUnfavorite()
        trackFavoriteClick(false)
    }

    private fun favorite() {
        addFavorite()
        binding.favoriteLayout.startFavorite()
        trackFavoriteClick(true)
    }

    fun showGamePlayRule() {
        // The delayed post from showRuleThenObserve can run after the fragment is detached, so the
        // dialog is shown only while it is still added.
        if (isAdded) {
            GamePlayRuleDialog.show(parentFragmentManager)
        }
    }

    private fun addFavorite() {
        gameInfo?.id?.let { viewModel.favoriteContent(it) }
    }

    private fun removeFavorite() {
        gameInfo?.id?.let { viewModel.cancelFavoriteContent(it) }
    }

    private fun logStartClick() {
        // The callback is looked up under this class's simple name and, if present, is given that
        // name, the code 1 and no payload.
        val callback = ResponseCache.instance.getCallback(GameStartFragment::class.java.simpleName)
        callback?.onResult(GameStartFragment::class.java.simpleName, 1, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumSuccessEvent(event: AccountEvent) {
        // After a purchase the start button replaces the subscribe footer and the carousel is
        // stopped and hidden.
        updateVipViews(false)
        stopAutoScroll()
        binding.bottomLayout.isGone = true
        binding.bottomDivider.isGone = true
    }

    private fun updateFavoriteState() {
        binding.favoriteLayout.finishFavorite(viewModel.isFavorite())
    }

    private fun refreshFavoriteUi() {
        binding.favoriteLayout.setContentFavoriteUI(viewModel.isFavorite())
    }

    fun startAutoScroll() {
        // Auto-scroll needs more than one page; the interval first fires after 3000 ms, then every
        // 3000 ms, and each tick is delivered on the main thread.
        if (commentAdapter.itemCount() > 1) {
            autoScrollDisposable = io.reactivex.rxjava3.core.Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { scrollToNextPageNow() }
        }
    }

    fun ensureAutoScroll() {
        // Copied into a local value so the null and isDisposed checks apply to one stable
        // reference.
        val disposable = autoScrollDisposable
        if (disposable == null || disposable.isDisposed) {
            startAutoScroll()
        }
    }

    fun stopAutoScroll() {
        kotlin.runCatching {
            autoScrollDisposable?.dispose()
        }
        // Cleared to null so that ensureAutoScroll treats the timer as stopped and starts a new
        // one.
        autoScrollDisposable = null
    }

    private fun scrollToNextPageNow() {
        kotlin.runCatching {
            // Animates one page forward; reaching an edge copy triggers the idle-state jump back
            // to the matching real page.
            binding.pager.setCurrentItem(currentPosition + 1, true)
        }
    }

    private fun trackSubscriptionClick() {
        kotlin.runCatching {
            EventTracker.trackEventWithParam(
                "game_click_subscription_game_start",
                "content_id",
                (gameInfo?.id ?: 0).toString()
            )
        }
    }

    private fun trackFavoriteClick(favorite: Boolean) {
        kotlin.runCatching {
            // The same content type and id parameters are sent for both add and remove events.
            val params = arrayMapOf(
                "content_type" to "game",
                "content_id" to (gameInfo?.id ?: 0).toString()
            )
            if (favorite) {
                EventTracker.trackEventWithParams("add_favorite", params)
            } else {
                EventTracker.trackEventWithParams("remove_favorite", params)
            }
        }
    }

    /**
     * Used for the start, subscribe and back actions; any exception from the tracker is swallowed.
     */
    fun trackClick(clickDetail: String) {
        kotlin.runCatching {
            EventTracker.trackEventWithParam("game_click_game", "click_detail", clickDetail)
        }
    }
}
