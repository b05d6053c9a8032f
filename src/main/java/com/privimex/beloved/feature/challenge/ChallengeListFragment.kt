/*
 * Shows a two-column grid with a header item at position 0, then finished challenges, then
 * unfinished challenge templates tagged with the user's VIP flag. bindViews wires views and item
 * binders, subscribes to the view model's LiveData, and then requests the challenge lists and the
 * guide flag. handleUiState rebuilds the adapter list and the count text from each result. The
 * adapter's item list is the shared state: tap handlers, the VIP re-check and the EventBus
 * handlers read it or patch it. Finish and update events start a pull-to-refresh, which reloads
 * the lists with force set to true.
 */
package com.privimex.beloved.feature.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.TaggedChallengeTemplate
import com.privimex.beloved.bean.UserPreferences
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.ChallengeNotFinishedResponse
import com.privimex.beloved.databinding.FragmentChallengeListBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.challenge.adapter.ChallengeCardAdapter
import com.privimex.beloved.feature.challenge.decoration.ChallengeCardItemDecoration
import com.privimex.beloved.feature.challenge.model.ChallengeListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import events.ChallengeFinishEvent
import events.ChallengeUpdateEvent
import events.FavoriteEvent
import events.MemoryMuseumImageDisplayedEvent
import app.extensions.ResourceUtils
import challenge.memorymuseum.ChallengeFinishedAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumData
import challenge.memorymuseum.ChallengeNotFinishedAdapter
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.util.ViewUtils

class ChallengeListFragment : SimpleFragment<FragmentChallengeListBinding>() {

    companion object {
        fun create(): ChallengeListFragment = ChallengeListFragment()
    }

    // --- ViewModel access ---

    private val viewModelLazy = createViewModelLazy(
        ChallengeListViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelCreationExtras },
        { this.defaultViewModelProviderFactory },
    )

    /**
     * Resolved on first access from this fragment's own ViewModelStore, so the view model is
     * scoped to this fragment, not to its activity.
     */
    private val viewModel: ChallengeListViewModel
        get() = viewModelLazy.value

    // --- Adapter ---

    private val adapterLazy = lazy { createCardAdapter() }

    /**
     * One adapter per fragment instance; setupViews registers its binders, and every handler below
     * reads or replaces its items.
     */
    private val adapter: ChallengeCardAdapter
        get() = adapterLazy.value

    // --- ViewModel binding ---

    private fun observeViewModel() {
        // All four observers use the fragment itself as lifecycle owner.
        viewModel.challengeResults.observe(this) { results ->
            handleUiState(results)
        }
        viewModel.openState.observe(this) { refreshing ->
            handleRefreshing(refreshing)
        }
        // The emitted preferences value is not read; each emission only re-checks the VIP tag on
        // items already shown.
        UserPreferencesStore.getPreferencesLiveData().observe(this) { prefs ->
            handleUserPreferences(prefs)
        }
        viewModel.guideOpen.observe(this) { showGuide ->
            handleGuideFlag(showGuide)
        }
    }

    // --- UI State ---

    private fun handleUiState(pair: Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse>?) {
        // A null pair is ignored, so the loading indicator and header stay as they were.
        if (pair != null) {
            binding.headerLayout.setVisibility(View.GONE)

            val loadingIndicator = binding.loadingIndicator
            ViewUtils.setAllVisibility(View.GONE, loadingIndicator)

            val refreshLayout = binding.refreshLayout
            ViewUtils.setAllVisibility(View.VISIBLE, refreshLayout)

            val finished = pair.first
            val notFinished = pair.second

            val finishedList = finished.results
            val notFinishedList = notFinished.results

            // A null result list counts as zero items.
            var finishedSize = 0
            var notFinishedSize = 0

            if (finishedList != null) {
                finishedSize = finishedList.size
            }
            if (notFinishedList != null) {
                notFinishedSize = notFinishedList.size
            }

            // For 3 finished and 5 unfinished, the title shows "3" and the subtitle shows "/8".
            updateCounts(finishedSize, notFinishedSize)

            val newList = ArrayList<Any>()

            // Memory museum header item
            var firstNotFinishedImage = ""
            // The header's default image is the first unfinished template's image, or an empty
            // string when there are no templates or that image is null.
            if (notFinishedList != null) {
                val first = notFinishedList.firstOrNull()
                if (first != null) {
                    firstNotFinishedImage = first.image ?: ""
                }
            }

            // Finished images are reversed, so [a, b, c] becomes [c, b, a]; a null image becomes
            // an empty string.
            val imageList = finishedList?.map { data ->
                data.image ?: ""
            }?.let { images -> images.reversed() }

            val totalSize = finishedSize + notFinishedSize
            // The header is added even when both lists are empty, because the span lookup and the
            // museum image handler expect it at position 0; its fourth field starts at 0 and its
            // last at true.
            newList.add(
                ChallengeMemoryMuseumData(
                    imageList ?: emptyList(),
                    firstNotFinishedImage,
                    totalSize,
                    0,
                    true
                )
            )

            if (finishedList != null) {
                if (!finishedList.isEmpty()) {
                    newList.addAll(finishedList)
                }
            }

            if (notFinishedList != null) {
                if (!notFinishedList.isEmpty()) {
                    // VIP is read once and stamped on each wrapper; applyVipState later compares
                    // the first wrapper's flag against the store.
                    val vip = UserPreferencesStore.isVip()
                    val withVip = notFinishedList.map { template ->
                        TaggedChallengeTemplate(template, vip)
                    }
                    newList.addAll(withVip)
                }
            }

            // Final order is header, finished items, then unfinished templates.
            adapter.setData(newList)
        }
    }

    // --- Refreshing ---

    private fun handleRefreshing(refreshing: Boolean?) {
        // Only true ends the refresh animation; false and null leave it running.
        if (refreshing == true) {
            val refreshLayout = binding.refreshLayout
            refreshLayout.finishRefresh()
        }
    }

    // --- User Preferences / VIP ---

    private fun handleUserPreferences(preferences: UserPreferences) {
        // Exceptions from applyVipState are swallowed, so a preference update cannot crash this
        // observer.
        try {
            applyVipState()
        } catch (ignored: Throwable) {
        }
    }

    // --- Guide ---

    private fun handleGuideFlag(show: Boolean?) {
        // The non-null assertion throws NullPointerException if guideOpen emits null.
        showGuideIfNeeded(show!!)
    }

    // --- Refresh ---

    private fun onRefreshRequested(it: RefreshLayout) {
        // Pull-to-refresh forces a reload, unlike the first load in bindViews, which passes false.
        fetchChallenges(true)
    }

    // --- Navigation ---

    private fun openFinishedChallenge(data: ChallengeFinishedData) {
        // A fragment with no activity does nothing.
        val activity = getActivity()
        if (activity == null) {
            return
        }
        val items = adapter.items
        // The index is taken within the finished items in list order and is -1 when nothing
        // matches; if the tapped item has no challenge id, the first item whose challenge or id is
        // null matches.
        val finishedList = ArrayList(items.filterIsInstance<ChallengeFinishedData>())
        val targetId = data.challenge?.id
        val index = finishedList.indexOfFirst { d -> d.challenge?.id == targetId }
        ChallengeActivity.openList(activity, finishedList, index)
    }

    private fun openChallenge(template: TaggedChallengeTemplate) {
        val activity = getActivity()
        if (activity == null) {
            return
        }
        // A template counts as locked unless isFree() returns exactly true or its VIP flag is set,
        // so a null from isFree is treated as not free; locked taps open the premium order screen
        // instead.
        if (template.isFree() != true && !template.isVip) {
            val ext = PaymentOrderExt()
            ext.source = "moments"
            NavigationHelper.navigatePremiumOrder(activity, ext, 3)
            return
        }
        val items = adapter.items
        val finishedList = ArrayList(items.filterIsInstance<ChallengeFinishedData>())
        // Unlocked templates open with a snapshot of the finished items currently in the adapter.
        ChallengeActivity.openTemplate(activity, template.challengeTemplate, finishedList)
    }

    /**
     * The back image routes here, which only calls logScreenView.
     */
    private fun onRetryClick(view: View) {
        logScreenView()
    }

    private fun logScreenView() {
        // Looks up a callback stored under this fragment's name and reports 1 with no payload;
        // when no callback is registered, nothing happens.
        val listener = ResponseCache.getCallback("ChallengeListFragment")
        if (listener != null) {
            listener.onResult("ChallengeListFragment", 1, null)
        }
    }

    // --- SimpleFragment overrides ---

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChallengeListBinding {
        return FragmentChallengeListBinding.inflate(inflater, container, false)
    }

    private fun createCardAdapter(): ChallengeCardAdapter {
        return ChallengeCardAdapter()
    }

    private fun setupViews(binding: FragmentChallengeListBinding) {
        // The header stays visible until the first non-null result hides it.
        this.binding.headerLayout.setVisibility(View.VISIBLE)

        val closeImage = binding.backImage
        closeImage.setOnClickListener { view ->
            onRetryClick(view)
        }

        val recyclerView = binding.recyclerView
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas, used as the distance scrolled from the top.
            var scrollOffset = 0

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                scrollOffset += dy
                updateHeaderAlpha(scrollOffset)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)

        val layoutManager = GridLayoutManager(context, 2)
        // The header item spans both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 holds the header and takes both columns; every other card takes one.
                return if (position == 0) 2 else 1
            }
        }
        recyclerView.setLayoutManager(layoutManager)

        // Binders are chosen by item class, so each item type added in handleUiState needs a
        // registration here before the adapter is attached.
        val finishedAdapter = ChallengeFinishedAdapter { data -> openFinishedChallenge(data) }
        adapter.register(ChallengeFinishedData::class.java, finishedAdapter)

        val notFinishedAdapter = ChallengeNotFinishedAdapter { template -> openChallenge(template) }
        adapter.register(TaggedChallengeTemplate::class.java, notFinishedAdapter)

        adapter.register(ChallengeMemoryMuseumData::class.java, ChallengeMemoryMuseumAdapter())

        recyclerView.setAdapter(adapter)

        val decoration = ChallengeCardItemDecoration()
        recyclerView.addItemDecoration(decoration)

        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        // Content cannot be touched while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setOnRefreshListener { request -> onRefreshRequested(request) }
    }

    private fun fetchChallenges(force: Boolean) {
        viewModel.loadChallenges(force)
    }

    private fun fetchUserState() {
        viewModel.fetchGuide()
    }

    /**
     * Views and binders are set up before the observers, so cached LiveData values delivered on
     * observe find a ready adapter; the lists load without forcing, then the guide flag is
     * fetched.
     */
    override fun bindViews(binding: FragmentChallengeListBinding) {
        setupViews(binding)
        observeViewModel()
        fetchChallenges(false)
        fetchUserState()
    }

    // --- VIP state ---

    private fun applyVipState() {
        // The VIP flag is changed in place on the wrapper objects, which the adapter's list
        // shares, and setData on the copy redraws them. Only the first wrapper is checked: if its
        // flag already matches the store, nothing changes.
        if (adapter.items.isNotEmpty()) {
            val currentData = adapter.items.toMutableList()
            val notFinished = currentData.filterIsInstance<TaggedChallengeTemplate>()
            if (notFinished.isNotEmpty()) {
                val vip = UserPreferencesStore.isVip()
                val first = notFinished[0]
                if (first.isVip != vip) {
                    notFinished.forEach { item ->
                        item.isVip = vip
                    }
                    adapter.setData(currentData)
                }
            }
        }
    }

    // --- Counts & header ---

    private fun updateCounts(finishedCount: Int, pendingCount: Int) {
        setCountText(finishedCount, pendingCount)
    }

    /**
     * Called with finished then pending counts, so the title shows the finished count and the
     * subtitle shows their sum after a slash.
     */
    private fun setCountText(count: Int, total: Int) {
        val footerText = binding.subtitleText
        val format = "/%s"
        val args = arrayOfNulls<Any>(1)
        args[0] = total + count
        footerText.setText(format.format(*args))

        val titleText = binding.titleText
        val titleFormat = "%s"
        val titleArgs = arrayOfNulls<Any>(1)
        titleArgs[0] = count
        titleText.setText(titleFormat.format(*titleArgs))
    }

    // Fades the header in with the scroll offset, never below 0.15
    private fun updateHeaderAlpha(offset: Int) {
        // With a max offset of 100 px, an offset of 40 gives 0.4, an offset of 5 gives 0.05 raised
        // to 0.15, 250 is capped to 1.0, and a negative offset is clamped to 0 and then raised to
        // 0.15.
        val maxOffset = ResourceUtils.getDimension(R.dimen.mom_list_empty_icon_size)
        val current = minOf(offset.toFloat(), maxOffset)
        val clamped = maxOf(0.0f, current)
        val alpha = maxOf(0.15f, clamped / maxOffset)
        binding.titleDivider.setAlpha(alpha)
    }

    // --- Guide dialog ---

    private fun showGuideIfNeeded(show: Boolean) {
        // The guide is marked as shown before the dialog opens, so it appears at most once even if
        // this runs again.
        if (show) {
            if (!UserDataStore.isChallengeGuideShowed) {
                UserDataStore.markChallengeGuideShowed()
                ChallengeGuideDialog.show(getParentFragmentManager())
            }
        }
    }

    // --- EventBus ---

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeFinishEvent(event: ChallengeFinishEvent) {
        // autoRefresh fires the refresh listener, which leads to a forced reload on the main
        // thread.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeMemoryMuseumImageDisplayed(event: MemoryMuseumImageDisplayedEvent) {
        // Replaces the header with a copy whose fourth field takes event.count and whose other
        // fields are kept; nothing happens if position 0 is not a header, and errors are
        // swallowed.
        try {
            val currentItems = adapter.items.toMutableList()
            val firstItem = currentItems.getOrNull(0)
            if (firstItem is ChallengeMemoryMuseumData) {
                val updated = firstItem.copy(
                    firstItem.imageUrlList,
                    firstItem.defaultImageUrl,
                    firstItem.totalCount,
                    event.count,
                    firstItem.beginAnimation
                )
                currentItems[0] = updated
                adapter.setData(currentItems)
            }
        } catch (ignored: Throwable) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeUpdateEvent(event: ChallengeUpdateEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: FavoriteEvent) {
        // Completed events match a finished item by data.id, and other events match a template by
        // id(). The favorite state is set on the shared object in place, and setData is not called
        // here.
        try {
            val items = adapter.items
            if (event.isCompleted) {
                val finished = items.filterIsInstance<ChallengeFinishedData>().toList()
                val target = finished.firstOrNull { data -> data.id == event.contentId }
                if (target != null) {
                    val challenge = target.challenge
                    if (challenge != null) {
                        challenge.favoriteState = event.isFavorite
                    }
                }
            } else {
                val notFinished = items.filterIsInstance<TaggedChallengeTemplate>().toList()
                val target = notFinished.firstOrNull { template -> template.id() == event.contentId }
                if (target != null) {
                    target.challengeTemplate.favoriteState = event.isFavorite
                }
            }
        } catch (ignored: Throwable) {
        }
    }
}
