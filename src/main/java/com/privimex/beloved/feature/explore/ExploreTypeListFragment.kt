/*
 * Shows a paged list of explore content for one tab: feed (the default), waiting or finished,
 * picked by the tab type in the fragment arguments, and filtered by a content type passed to the
 * view model. bindViews shows the loading view, starts the first request and observes two LiveData
 * streams. pagedContent carries a first page or a refresh, which replaces the list. contentList
 * carries load-more pages, which are appended. The content layout binding is created once, on the
 * first shown result, and `items` is the shared list that is copied into the adapter on each
 * submit.
 */
package com.privimex.beloved.feature.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.billing.ContentTypeMapper
import app.explore.model.ContentOwnerCreationItem
import app.explore.model.ExploreUnit
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentExploreTypeListBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListEmptyBinding
import com.privimex.beloved.databinding.LayoutExploreTypeListContentBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.explore.adapter.ExploreTagAdapter
import com.privimex.beloved.feature.explore.binder.ContentOwnerCreationBinder
import com.privimex.beloved.feature.explore.binder.ExpertTypeContentBinder
import com.privimex.beloved.feature.explore.binder.ExploreContentNoMoreDataBinder
import com.privimex.beloved.feature.explore.model.ExploreTypeListViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.MessageEvent

@AndroidEntryPoint
class ExploreTypeListFragment : Hilt_ExploreTypeListFragment<FragmentExploreTypeListBinding>() {
    /**
     * Read lazily from arguments; a fragment created without the key falls back to the feed tab.
     */
    private val tabType by lazy { arguments.getIntOrDefault(KEY_TAB_TYPE, DEFAULT_TAB_TYPE) }
    private val contentType by lazy {
        arguments.getIntOrDefault(
            KEY_CONTENT_TYPE,
            DEFAULT_CONTENT_TYPE
        )
    }

    val viewModel: ExploreTypeListViewModel by viewModels()
    /**
     * Stays null until initContentView binds the content layout, and is cleared in onDestroyView;
     * methods that touch the list or refresh layout do nothing while it is null.
     */
    private var contentBinding: LayoutExploreTypeListContentBinding? = null
    private var emptyBinding: LayoutExploreTaggedListEmptyBinding? = null
    private val tagAdapter = ExploreTagAdapter()
    /**
     * Accumulated list: replaced by a first page or refresh, grown by load-more pages; the adapter
     * only ever receives copies of it.
     */
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Makes the first preferences emission request the feed's first page exactly once; later
     * emissions only sync the VIP flag.
     */
    private var hasRequestedFirstPage = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExploreTypeListBinding =
        FragmentExploreTypeListBinding.inflate(inflater, container, false)

    /**
     * The loading view is shown before any request starts, so a fast result replaces it rather
     * than being hidden by it.
     */
    override fun bindViews(binding: FragmentExploreTypeListBinding) {
        startLoading()
        setupData()
        observeViewModel()
    }

    /**
     * The bindings point into the destroyed view, so they are dropped; `items` and `tagAdapter`
     * are fields and survive into a recreated view.
     */
    override fun onDestroyView() {
        contentBinding = null
        emptyBinding = null
        super.onDestroyView()
    }

    private fun startLoading() {
        showLoadingState()
    }

    private fun setupData() {
        viewModel.setType(contentType)

        // Waiting and finished tabs request their first page at once with NORMAL_LOADINGL, so an
        // empty result shows the empty view.
        if (tabType == TAB_TYPE_WAITING) {
            viewModel.getWaitingContentList(NORMAL_LOADINGL)
        } else if (tabType == TAB_TYPE_FINISHED) {
            viewModel.getFinishedContentList(NORMAL_LOADINGL)
        } else {
            // The feed tab starts loading only once preferences emit, through refreshVipState;
            // runCatching swallows any exception from the update.
            UserPreferencesStore.getPreferencesLiveData().observe(viewLifecycleOwner) {
                runCatching {
                    refreshVipState()
                    updateUnlockButton()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pagedContent.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // A MessageEvent is posted for every non-null result, before the list is touched.
                EventBus.getDefault().post(MessageEvent())
                handleLoadResult(response.first, response.second)
            }
        }
        viewModel.contentList.observe(viewLifecycleOwner) { list ->
            appendList(list)
        }
    }

    /**
     * A non-empty page ends load-more and is appended, so 20 items plus a page of 10 submits 30. A
     * null or empty page marks that there is no more data.
     */
    private fun appendList(list: List<ExploreContent>?) {
        if (!list.isNullOrEmpty()) {
            setLoadingState(true)
            items.addAll(list)
            submitItems(items.toMutableList())
        } else {
            setLoadingState(false)
        }
    }

    /**
     * The pair's first value is one of the loading codes. A refresh stops both the refresh and
     * load-more indicators even when data is null, and null data then keeps the current list. Only
     * the first load (NORMAL_LOADINGL) turns null or empty data into the empty view.
     */
    private fun handleLoadResult(loadingType: Int, data: List<ExploreContent>?) {
        when (loadingType) {
            REFRESH_LOADING -> {
                resetRefreshState()
                if (data != null) {
                    showContentList(data)
                }
            }

            COMPLETE_LOADING -> if (data != null) {
                showContentList(data)
            }

            NORMAL_LOADINGL -> {
                if (!data.isNullOrEmpty()) {
                    showContentList(data)
                } else {
                    showEmptyView()
                }
            }
        }
    }

    private fun resetRefreshState() {
        contentBinding?.let {
            it.sflRefreshLayout.finishRefresh()
            it.sflRefreshLayout.finishLoadMore()
        }
    }

    /**
     * An empty list shows the empty view and, if the content layout already exists, clears the
     * adapter and `items` as well.
     */
    private fun showContentList(list: List<ExploreContent>) {
        if (list.isEmpty()) {
            showEmptyView()
            contentBinding?.let {
                items.clear()
                items.addAll(list)
                tagAdapter.setData(items.toMutableList())
                updateUnlockButton()
            }
            return
        }
        // Marks the first element of the caller's list, which is also the object stored in
        // `items`.
        list.first().isHideLine = true
        items.clear()
        items.addAll(list)
        submitAdapterList(items.toMutableList())
    }

    private fun submitAdapterList(list: List<Any>) {
        // The content view is bound on the first call that gets a view back from showContent;
        // later calls reuse that binding.
        binding.loadingView.showContent()?.let { contentView ->
            if (contentBinding == null) {
                initContentView(contentView)
            }
            tagAdapter.setData(list)
            updateUnlockButton()
        }
    }

    /**
     * With no content binding yet, this goes through submitAdapterList, so the content view is
     * shown and bound first. notifyDataSetChange forces a full rebind once setData has finished.
     */
    fun submitItems(list: List<Any>, notifyDataSetChange: Boolean = false) {
        if (contentBinding != null) {
            tagAdapter.setData(list) {
                if (notifyDataSetChange) {
                    tagAdapter.notifyDataSetChanged()
                }
            }
        } else {
            submitAdapterList(list)
        }
    }

    /**
     * The empty binding is created once and reused; the text is set again on each call.
     */
    private fun showEmptyView() {
        binding.loadingView.showEmpty()?.let { contentView ->
            if (emptyBinding == null) {
                val binding = LayoutExploreTaggedListEmptyBinding.bind(contentView)
                emptyBinding = binding
            }
            emptyBinding?.run {
                secondaryText.text = ResourceUtils.getString(R.string.explore_empty_content_text)
                primaryText.text = ""
            }
        }
    }

    private fun showLoadingState() {
        binding.loadingView.showLoading()
    }

    /**
     * Binders are registered by item class, and the content binder receives the tab type.
     * Pull-to-refresh and load-more are routed by tab through requestRefresh and requestLoadMore.
     */
    private fun initContentView(view: View) {
        LayoutExploreTypeListContentBinding.bind(view).run {
            rvList.layoutManager = LinearLayoutManagerWrapper(rvList.context)
            tagAdapter.register(ExploreContent::class.java, ExpertTypeContentBinder(tabType))
            tagAdapter.register(ExploreUnit::class.java, ExploreContentNoMoreDataBinder())
            tagAdapter.register(ContentOwnerCreationItem::class.java, ContentOwnerCreationBinder())
            rvList.adapter = tagAdapter
            rvList.disableItemAnimations()
            sflRefreshLayout.run {
                setEnableLoadMore(true)
                setOnRefreshListener {
                    requestRefresh()
                }
                setOnLoadMoreListener {
                    requestLoadMore()
                }
            }
            // The tracking call may throw without blocking navigation to the premium screen.
            clContentLayout.setOnClickListener {
                activity?.let { activity ->
                    runCatching {
                        EventTracker.trackEventWithParam(
                            "exp_click_unlock_type",
                            "content_type",
                            ContentTypeMapper.toContentTypeName(contentType)
                        )
                    }
                    NavigationHelper.navigateToPremium(activity, "explore_unlock")
                }
            }
            // The binding is assigned last, so the null check in submitAdapterList runs this setup
            // only once.
            contentBinding = this
        }
    }

    /**
     * The entry is visible only on the feed tab and only when the user is not subscribed. For
     * example, if the user is not subscribed and has no subscription history but isVip is true,
     * the entry stays hidden.
     */
    private fun updateUnlockButton() {
        contentBinding?.let { binding ->
            if (tabType != TAB_TYPE_CONTENT) {
                binding.clContentLayout.visibility = View.GONE
                return
            }
            if (GlobalState.isSubscribed()) {
                binding.clContentLayout.visibility = View.GONE
                return
            }
            val everPaid = UserPreferencesStore.hasSubscriptionHistory()
            val vipState = UserPreferencesStore.isVip()
            // The unlock entry is only offered to users who never paid and are not VIP
            val hideUnlock = everPaid || vipState
            binding.clContentLayout.visibility = if (hideUnlock) View.GONE else View.VISIBLE
        }
    }

    /**
     * true ends load-more with more pages still possible; false shows the no-more-data state.
     */
    private fun setLoadingState(state: Boolean) {
        contentBinding?.run {
            if (state) {
                sflRefreshLayout.finishLoadMore()
            } else {
                sflRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Each tab asks the view model for its next page; the result arrives through contentList.
     */
    private fun requestLoadMore() {
        if (tabType == TAB_TYPE_WAITING) {
            viewModel.loadMoreWaitingContent()
        } else if (tabType == TAB_TYPE_FINISHED) {
            viewModel.loadMoreFinishContent()
        } else {
            viewModel.loadMoreAvailableContent()
        }
    }

    /**
     * Each tab reloads its first page with REFRESH_LOADING, and the result arrives through
     * pagedContent.
     */
    private fun requestRefresh() {
        if (tabType == TAB_TYPE_WAITING) {
            viewModel.getWaitingContentList(REFRESH_LOADING)
        } else if (tabType == TAB_TYPE_FINISHED) {
            viewModel.getFinishedContentList(REFRESH_LOADING)
        } else {
            viewModel.getAvailableContentList(REFRESH_LOADING)
        }
    }

    /**
     * After the first page has been requested, this is a no-op while the list is empty. The first
     * ExploreContent is checked as a sample: if its isVip already equals the stored value, nothing
     * changes. Otherwise, for example stored true against items holding false, every
     * ExploreContent is set to true.
     */
    private fun refreshVipState() {
        if (!hasRequestedFirstPage) {
            viewModel.getAvailableContentList(NORMAL_LOADINGL)
            hasRequestedFirstPage = true
            return
        }
        if (items.isEmpty()) {
            return
        }

        val newVip = UserPreferencesStore.isVip()
        val exploreData = items.firstOrNull { it is ExploreContent }
        if (exploreData is ExploreContent && exploreData.isVip == newVip) {
            return
        }

        // This is a shallow copy, so the loop below changes the same item objects that the adapter
        // already holds.
        val newItems = items.toMutableList()
        newItems.forEach { item ->
            if (item is ExploreContent) {
                item.isVip = newVip
            }
        }

        items = newItems
        // Items are changed in place, so the adapter needs a full rebind
        submitItems(items.toMutableList(), true)
    }

    companion object {
        private const val TAB_TYPE_CONTENT = 1
        private const val TAB_TYPE_WAITING = 2
        private const val TAB_TYPE_FINISHED = 3
        private const val DEFAULT_TAB_TYPE = TAB_TYPE_CONTENT
        /**
         * Bundle keys and default values used by newInstance and by the lazy argument reads.
         */
        private const val KEY_TAB_TYPE = "b"
        private const val KEY_CONTENT_TYPE = "key_content_type"
        private const val DEFAULT_CONTENT_TYPE = 1
        /**
         * Loading codes that the view model sends back as the first value of pagedContent.
         */
        private const val NORMAL_LOADINGL = 1
        private const val COMPLETE_LOADING = 2
        private const val REFRESH_LOADING = 3

        /**
         * Both the tab type and the content type are stored in the arguments, so they survive
         * fragment recreation.
         */
        fun newInstance(tabType: Int, contentType: Int): ExploreTypeListFragment {
            return ExploreTypeListFragment().apply {
                val bundle = Bundle().apply {
                    putInt(KEY_TAB_TYPE, tabType)
                    putInt(KEY_CONTENT_TYPE, contentType)
                }
                arguments = bundle
            }
        }

        fun newWaiting(type: Int): ExploreTypeListFragment {
            return newInstance(TAB_TYPE_WAITING, type)
        }

        fun newFeed(type: Int): ExploreTypeListFragment {
            return newInstance(TAB_TYPE_CONTENT, type)
        }

        fun newUnlocked(type: Int): ExploreTypeListFragment {
            return newInstance(TAB_TYPE_FINISHED, type)
        }
    }
}
