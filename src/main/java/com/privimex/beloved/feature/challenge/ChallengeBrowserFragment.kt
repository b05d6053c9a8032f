/*
 * Shows the finished challenges passed in through arguments as a swipeable pager, with previous
 * and next controls, a favorite toggle, a header with the count and a progress bar, and an
 * optional delayed animation. newInstance packs the list, start page and animation flag into
 * arguments, and bindViews reads them: the header hands the list to the adapter and restores the
 * start page once the data is set. The count of the first challenge's id is then requested from
 * the activity-scoped view model. A favorite tap updates the item's state at once and sends a
 * request; the view model's result LiveData confirms the change or rolls it back. currentPosition
 * is shared by paging, the favorite logic and the navigation controls, and EventBus updates
 * replace adapter items by id.
 */
package com.privimex.beloved.feature.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.databinding.FragmentChallengeBrowserBinding
import com.privimex.beloved.feature.challenge.adapter.ChallengeBrowserAdapter
import com.privimex.beloved.feature.challenge.model.ChallengeViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.ChallengeUpdateEvent
import events.FavoriteEvent
import app.extensions.getBooleanOrDefault
import app.extensions.getIntOrDefault
import app.extensions.getParcelableArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.track.EventTracker
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils

@AndroidEntryPoint
class ChallengeBrowserFragment :
    Hilt_ChallengeBrowserFragment<FragmentChallengeBrowserBinding>() {

    companion object {
        private const val KEY_ARRAY = "a"
        private const val KEY_POSITION = "b"
        private const val KEY_SHOW_ANIM = "c"

        fun newInstance(
            challengeFinishedDataList: ArrayList<ChallengeFinishedData>,
            position: Int,
            showAnimation: Boolean
        ): ChallengeBrowserFragment {
            return ChallengeBrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_ARRAY, challengeFinishedDataList)
                    putInt(KEY_POSITION, position)
                    putBoolean(KEY_SHOW_ANIM, showAnimation)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so its LiveData values outlive this fragment's view and are
     * delivered again to a new observer.
     */
    private val viewModel by activityViewModels<ChallengeViewModel>()

    /**
     * Read once, on first use; null when the arguments hold no list.
     */
    private val challengeList by lazy {
        arguments.getParcelableArrayList<ChallengeFinishedData>(KEY_ARRAY)
    }

    private val adapter by lazy { ChallengeBrowserAdapter() }

    /**
     * Fixed at first use from the argument list; later adapter updates do not change it.
     */
    private val challengeCount by lazy { challengeList?.size ?: 0 }
    /**
     * Index of the page shown; written by onPageSelected and restoreCurrentPage, read by the
     * favorite and navigation code.
     */
    private var currentPosition = 0

    /**
     * Clicks from the three views registered in setupListeners arrive here; subtitleText goes back
     * a page and counterText goes forward.
     */
    override fun FragmentChallengeBrowserBinding.onBindingClick(view: View?) {
        when (view) {
            subtitleText -> moveToPreviousPage()
            counterText -> moveToNextPage()
            favoriteLayout -> toggleFavorite()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChallengeBrowserBinding.inflate(inflater, container, false)

    /**
     * Listeners are set first so the pager already has its adapter when initContent loads data and
     * restores the page.
     */
    override fun bindViews(binding: FragmentChallengeBrowserBinding) {
        setupListeners(binding)
        initContent()
        observeViewModel()
    }

    /**
     * 绑定监听器
     */
    private fun setupListeners(binding: FragmentChallengeBrowserBinding) =
        with(binding) {
            navigationView.setOnIconClickListener { viewModel.challengeCount.value = 2 }
            pager.apply {
                adapter = this@ChallengeBrowserFragment.adapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        updateNavButtons(binding)
                        updateFavoriteUi()
                    }
                })
            }

            subtitleText.setOnClickListener(this@ChallengeBrowserFragment)
            counterText.setOnClickListener(this@ChallengeBrowserFragment)

            // The animation runs only when the flag was passed as true, 200 ms later on the main
            // handler.
            if (arguments.getBooleanOrDefault(KEY_SHOW_ANIM)) {
                MainHandler.mainHandler.postDelayed({ playLottieAnimation(binding) }, 200L)
            }

            favoriteLayout.setOnClickListener(this@ChallengeBrowserFragment)
        }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Delivered on the main thread because the handler changes adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeUpdateEvent(event: ChallengeUpdateEvent) {
        updateChallenge(event.data)
    }

    private fun initContent() {
        bindHeader(binding)
        requestChallengeInfo()
    }

    private fun bindHeader(binding: FragmentChallengeBrowserBinding) {
        binding.run {
            ViewUtils.setAllVisibility(View.VISIBLE, titleText, progressView, imageView, descriptionText)

            // With three challenges the count 3 fills the format's placeholder and is also shown
            // as descriptionText.
            titleText.text = String.format(getString(R.string._1_finished_challenges), challengeCount)
            descriptionText.text = "$challengeCount"
            // The start page is restored in setData's callback because restoreCurrentPage checks
            // it against adapter.itemCount().
            adapter.setData(challengeList) {
                restoreCurrentPage(binding)
                updateFavoriteUi()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.cachedChallengeCount.observe(viewLifecycleOwner) { count ->
            count?.let { updateProgress(it) }
        }

        // A result already held by the shared view model is not handled again.
        val heldLikeResult = viewModel.favoriteResult.value
        val heldUnlikeResult = viewModel.cancelFavoriteResult.value
        viewModel.favoriteResult.observe(viewLifecycleOwner) { result ->
            if (result === heldLikeResult) return@observe
            // position is the page index sent with the request, so the result applies to that item
            // even if the user has since swiped away.
            val (success, position) = result
            val item = getChallengeAt(position)
            if (success) {
                // The state was already set in toggleFavorite; the event gets id 0 when no item
                // exists at that position.
                item?.challenge?.favoriteState = 1
                EventBus.getDefault().post(
                    FavoriteEvent(
                        contentId = item?.id ?: 0,
                        isFavorite = 1,
                        isCompleted = true
                    )
                )
                UiMessages.showToastResId(2132018421)
            } else {
                // On failure the item's state is reverted and the favorite view is redrawn from
                // viewModel.favorite.
                item?.challenge?.favoriteState = -1
                refreshFavoriteState()
                UiMessages.showToastResId(2132018431)
            }
        }

        viewModel.cancelFavoriteResult.observe(viewLifecycleOwner) { result ->
            if (result === heldUnlikeResult) return@observe
            val (success, position) = result
            val item = getChallengeAt(position)
            if (success) {
                item?.challenge?.favoriteState = -1
                EventBus.getDefault().post(
                    FavoriteEvent(
                        contentId = item?.id ?: 0,
                        isFavorite = -1,
                        isCompleted = true
                    )
                )
                UiMessages.showToastResId(2132018442)
            } else {
                item?.challenge?.favoriteState = 1
                refreshFavoriteState()
                UiMessages.showToastResId(2132018431)
            }
        }
    }

    private fun refreshFavoriteState() {
        binding.favoriteLayout.finishFavorite(viewModel.favorite)
    }

    private fun updateFavoriteUi() {
        val favorite = getChallengeAt(currentPosition)?.challenge?.isFavorite == true
        binding.run {
            favoriteLayout.finishFavorite(favorite)
            favoriteLayout.setContentFavoriteUI(favorite)
        }
    }

    // Reads from the adapter's current data; null when the index is out of range.
    private fun getChallengeAt(index: Int): ChallengeFinishedData? =
        runCatching {
            val list = adapter.items ?: ArrayList()
            if (list.size > 0 && index < list.size) list[index] else null
        }.getOrNull()

    private fun updateProgress(cachedCount: Int) {
        // Percentage of challengeCount against the cached count: 3 of 12 gives 25.
        binding.progressView.setProgress(((challengeCount * 100.0f) / cachedCount).toInt())
    }

    /**
     * The state is flipped before the request, so the UI reflects the tap at once; the result
     * observers confirm or revert it.
     */
    private fun toggleFavorite() {
        val challenge = getChallengeAt(currentPosition)?.challenge

        if (challenge?.isFavorite == true) {
            challenge.favoriteState = -1
            removeFavorite()
        } else {
            challenge?.favoriteState = 1
            addFavorite()
        }
    }

    private fun addFavorite() {
        addFavoriteState()
        binding.favoriteLayout.startFavorite()
    }

    private fun removeFavorite() {
        removeFavoriteState()
        binding.favoriteLayout.startUnfavorite()
    }

    private fun removeFavoriteState() {
        // currentPosition travels with the request so the result observer can find the item;
        // tracking is sent with the request, before any result.
        getChallengeAt(currentPosition)?.challenge?.id?.let { challengeId ->
            viewModel.cancelFavoriteContent(currentPosition, challengeId)
            trackFavoriteEvent(false, challengeId)
        }
    }

    private fun addFavoriteState() {
        getChallengeAt(currentPosition)?.challenge?.id?.let { challengeId ->
            viewModel.favoriteContent(currentPosition, challengeId)
            trackFavoriteEvent(true, challengeId)
        }
    }

    private fun moveToPreviousPage() {
        // Only requests the move; currentPosition changes when onPageSelected fires.
        if (currentPosition > 0) {
            runCatching {
                binding.pager.setCurrentItem(currentPosition - 1, true)
            }
        }
    }

    private fun moveToNextPage() {
        // With 3 items the move is allowed from pages 0 and 1, not from page 2.
        if (adapter.itemCount() > 1 && currentPosition < adapter.itemCount() - 1) {
            runCatching {
                binding.pager.setCurrentItem(currentPosition + 1, true)
            }
        }
    }

    private fun trackFavoriteEvent(isAdd: Boolean, challengeId: Int) {
        // Any failure while tracking is swallowed, so the favorite request is unaffected.
        runCatching {
            val params = arrayMapOf(
                "content_type" to "moments",
                "content_id" to challengeId.toString()
            )
            if (isAdd) EventTracker.trackEventWithParams("add_favorite", params)
            else EventTracker.trackEventWithParams("remove_favorite", params)
        }
    }

    private fun updateChallenge(data: ChallengeFinishedData) {
        runCatching {
            // Works on a copy and replaces the item with the same id; an unknown id or a null item
            // list leaves the adapter as it is.
            adapter.items?.toMutableList()?.let { list ->
                val index = list.indexOfFirst { it.id == data.id }
                if (index >= 0) {
                    list[index] = data
                    adapter.setData(list)
                }
            }
        }
    }

    private fun playLottieAnimation(binding: FragmentChallengeBrowserBinding) {
        binding.animationView.run {
            ViewUtils.setAllVisibility(View.VISIBLE, this)
            playAnimation()
        }
    }

    private fun restoreCurrentPage(binding: FragmentChallengeBrowserBinding) {
        // A stored 2 with 3 items jumps to page 2 without animation; 0 needs no jump, and a
        // negative value or one of 3 or more falls back to 0.
        currentPosition = arguments.getIntOrDefault(KEY_POSITION, 0)

        if (currentPosition in 1..<adapter.itemCount()) {
            binding.pager.setCurrentItem(currentPosition, false)
        } else {
            currentPosition = 0
        }

        updateNavButtons(binding)
    }

    private fun requestChallengeInfo() {
        // Only the first challenge's id is used; with a null or empty list no count is requested,
        // so the progress bar is not updated.
        val firstChallengeId = challengeList?.takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.challenge
            ?.id

        if (firstChallengeId != null) {
            viewModel.loadChallengeCount(firstChallengeId)
        }
    }

    private fun updateNavButtons(binding: FragmentChallengeBrowserBinding) {
        // With 0 or 1 items both controls are hidden; otherwise subtitleText hides on the first
        // page and counterText on the last, so at page 2 of 3 only subtitleText shows.
        if (adapter.itemCount() < 2) {
            binding.run {
                ViewUtils.setAllVisibility(View.INVISIBLE, subtitleText, counterText)
            }
        } else {
            this.binding.run {
                ViewUtils.setAllVisibility(
                    if (currentPosition == 0) View.INVISIBLE else View.VISIBLE,
                    subtitleText
                )
                ViewUtils.setAllVisibility(
                    if (currentPosition == adapter.itemCount() - 1) View.INVISIBLE else View.VISIBLE,
                    counterText
                )
            }
        }
    }
}
