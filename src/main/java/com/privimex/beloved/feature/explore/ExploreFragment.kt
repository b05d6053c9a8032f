/*
 * Shows the explore screen as one list: a header row, the tag list when it has tags, expert
 * information when present, and a closing spacer. It collects content from the fragment-scoped
 * view model while started and hides the skeleton on the first non-empty state. Tapping the empty
 * text lays a search overlay over the page, placed from the tracked scroll offset. Searches run
 * through the activity-scoped view model, and closing the overlay clears it. The unlock footer is
 * re-checked each time the fragment becomes visible.
 */
package com.privimex.beloved.feature.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.GlobalState
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.TagListResponse
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentExploreBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.explore.adapter.ExploreTagAdapter
import com.privimex.beloved.feature.explore.binder.ExpertAreaBinder
import com.privimex.beloved.feature.explore.binder.ExpertInformationBinder
import com.privimex.beloved.feature.explore.binder.ExploreSpaceBinder
import com.privimex.beloved.feature.explore.binder.ExploreTypeBinder
import com.privimex.beloved.feature.explore.model.ContentSearchViewModel
import com.privimex.beloved.feature.explore.model.ExploreContentViewModel
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.ui.widget.explore.ExploreSearchLayout
import dagger.hilt.android.AndroidEntryPoint
import app.explore.model.ExpertInformation
import app.explore.model.ExploreHolder
import app.explore.model.ExploreSpace
import ui.explore.ExploreUiState
import ui.explore.isEmpty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state2.isEmpty
import app.track.EventTracker

/**
 * Explore 页面：展示标签列表，并提供内容搜索入口。
 */
@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment<FragmentExploreBinding>() {
    /**
     * Last vertical offset reported by the outer scroll view, read by showSearchLayout to place
     * the overlay.
     */
    private var scrollY: Int = 0
    /**
     * Open search overlay, or null when closed; the ?. calls in searchContent then do nothing.
     */
    private var searchLayout: ExploreSearchLayout? = null

    /**
     * Fragment-scoped, while the two below are shared with anything else in the same activity that
     * uses activityViewModels.
     */
    private val exploreContentViewModel: ExploreContentViewModel by viewModels()

    // 使用 activity 作用域
    private val contentSearchViewModel: ContentSearchViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    private val tagAdapter = ExploreTagAdapter()
    /**
     * Rebuilt from scratch on every state, so rows never pile up across updates.
     */
    private val items = mutableListOf<Any>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(inflater, container, false)
    }

    /**
     * Binders are registered and the collector launched before loading starts; collection only
     * begins at STARTED, so the skeleton shown here cannot be hidden before it is set.
     */
    override fun bindViews(binding: FragmentExploreBinding) {
        setupViews(binding)
        initObservers()
        loadExploreContent()
        // 内容加载前显示骨架屏
        binding.typeLayout.visibility = View.VISIBLE
    }

    /**
     * Footer and unread count are refreshed on every visibility, since subscription state can
     * change while the fragment is away.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        initImmersionBar()
        updateUnlockVisibility()
        homeViewModel.refreshUnreadCount()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarColor(R.color.white)
            init()
        }
    }

    // ==================== 观察者 ====================

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops stale work; empty states are skipped, so the skeleton stays
                // up, or the last list stays shown.
                exploreContentViewModel.contentState.collectLatest { state ->
                    if (!state.isEmpty()) {
                        binding.typeLayout.visibility = View.GONE
                        updateTags(state)
                    }
                }
            }
        }
    }

    // ==================== UI 更新 ====================


    /**
    * 更新所有标签
    */
    private fun updateTags(state: ExploreUiState) {
        // Row order is fixed: header, tags, expert, spacer. With null tags and expert information
        // present, the list is header, expert, spacer.
        items.clear()
        items.add(ExploreHolder())
        val tagList = state.tagListResponse
        // 当标签列表不为空时才添加到列表
        if (tagList != null) {
            tagList.tags?.let { list ->
                if (list.isNotEmpty())
                    items.add(tagList)
            }
        }
        state.expertInformation?.let { items.add(it) }
        items.add(ExploreSpace())
        // A copy is handed over so the adapter never sees the next clear().
        tagAdapter.setData(items.toMutableList())
    }

    // ==================== 视图设置 ====================

    private fun setupViews(binding: FragmentExploreBinding) {
        // If not attached, no listeners or adapter are set up.
        val activity = activity ?: return
        binding.scrollView.setOnScrollChangeListener { _, _, newScrollY, _, _ ->
            scrollY = newScrollY
        }
        binding.recyclerView.apply {
            // Scrolling is left to the outer scroll view, whose offset is what scrollY tracks.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManagerWrapper(context)
            // Each row class is mapped to its binder, matching the object types added in
            // updateTags.
            tagAdapter.register(ExploreHolder::class.java, ExploreTypeBinder())
            tagAdapter.register(TagListResponse::class.java, ExpertAreaBinder(context))
            tagAdapter.register(ExpertInformation::class.java, ExpertInformationBinder())
            tagAdapter.register(ExploreSpace::class.java, ExploreSpaceBinder())
            adapter = tagAdapter
        }.disableItemAnimations()
        // 点击打开搜索布局
        binding.emptyText.setOnClickListener {
            showSearchLayout()
        }

        // 底部解锁按钮
        binding.footerLayout.setOnClickListener {
            // A failure in tracking is swallowed so the premium screen still opens.
            try {
                EventTracker.trackSimpleEvent("exp_click_unlock")
            } catch (_: Throwable) {
            }
            NavigationHelper.openPremiumWrapper(activity, "explore_unlock")
        }
    }


    /** 操作 ViewModel 开始加载 */
    private fun loadExploreContent() {
        exploreContentViewModel.loadExploreContent()
    }

    /**
     * FREE 用户且从未订阅过 → 显示底部 footer
     */
    private fun updateUnlockVisibility() {
        // Footer shows only for users who are not subscribed, have no subscription history and are
        // not VIP.
        when {
            GlobalState.isSubscribed() -> binding.footerLayout.visibility = View.GONE
            UserPreferencesStore.hasSubscriptionHistory() || UserPreferencesStore.isVip()  -> binding.footerLayout.visibility = View.GONE
            else -> binding.footerLayout.visibility = View.VISIBLE
        }
    }

    private fun clearSearch() {
        binding.searchLayout.removeAllViews()
        searchLayout = null
        // Resets the activity-scoped result, so it does not keep the last search after the overlay
        // closes.
        contentSearchViewModel.getSearchResult().value = null
    }

    /**
     * 开始搜索
     */
    fun searchContent(query: String?) {
        // 输入 2 个字符以上再触发搜索
        if ((query?.length ?: 0) < 2) return

        // Queries shorter than two characters never reach here: "ab" searches, while "a" or null
        // returns early.
        lifecycleScope.launch {
            // 清除之前的搜索结果/结果状态、显示loading
            searchLayout?.hideResults()
            searchLayout?.showLoadingState()
            // 发起搜索
            contentSearchViewModel.getContentSearch(query.orEmpty())
            // 隐藏 loading，对搜索结果做判断显示
            searchLayout?.hideLoadingState()
            // The result is read right after getContentSearch returns, so the empty or result view
            // follows that call's outcome.
            if (contentSearchViewModel.getSearchResult().value.isEmpty) {
                searchLayout?.showEmptyState()
            } else {
                searchLayout?.showResultFragment()
            }
        }
    }

    /**
     * 显示搜索结果包裹布局
     */
    fun showSearchLayout() {
        // 计算相对的顶部高度，作为 ExploreSearchLayout 的内部间距，用来衔接现有布局
        // 取决于滚动高度，当滚动时需要做调整
        val marginTop = binding.tagLayout.top - this.scrollY
        // marginTop lines the overlay up with tagLayout on screen: top 600 scrolled by 200 gives
        // 400.
        binding.searchLayout.apply {
            // 清空布局
            removeAllViews()
            // 创建搜索布局
            val exploreSearch = ExploreSearchLayout(context)
            // Closing calls clearSearch, and each submitted query goes through searchContent and
            // its length check.
            exploreSearch.open(
                marginTop,
                parentFragmentManager,
                onClose = {
                    // 清除搜索布局资源
                    clearSearch()
                },
                onSearch = { query ->
                    searchContent(query)
                }
            )
            searchLayout = exploreSearch
            // -1 is MATCH_PARENT on both axes, so the overlay fills the search container.
            addView(exploreSearch, ConstraintLayout.LayoutParams(-1, -1))
        }
    }

    companion object
}
