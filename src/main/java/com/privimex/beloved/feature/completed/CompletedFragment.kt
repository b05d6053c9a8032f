/*
 * Shows a list of finished content with one conversation entry pinned at its head, plus a
 * favourites count card and a banner asking for notifications. Each time the fragment becomes
 * visible it resets the refresh control and asks CompletedViewModel for the favourites count, the
 * first content page (scene 1) and the conversation info. The LiveData observers registered in
 * bindViews pass the results back into the adapter. The list area starts as a loading state in
 * loadingView. Only the first non-empty list binds the RecyclerView and refresh control, while an
 * empty list switches loadingView to one of two empty layouts chosen by
 * GlobalState.isSubscribed().
 */
package com.privimex.beloved.feature.completed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentCompletedBinding
import com.privimex.beloved.databinding.LayoutCompleteListContentBinding
import com.privimex.beloved.databinding.LayoutCompletedListUnboundEmptyBinding
import com.privimex.beloved.databinding.LayoutExploreTaggedListEmptyBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.completed.adapter.DiscussAdapter
import com.privimex.beloved.feature.completed.binder.CompletedBinder
import com.privimex.beloved.feature.completed.binder.DiscussChatBinder
import com.privimex.beloved.feature.today.TodayFragment.ItemDecoration
import com.privimex.beloved.feature.explore.model.CompletedViewModel
import com.privimex.beloved.feature.favorites.FavoritesActivity
import com.privimex.beloved.feature.home.model.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.discuss.DiscussChatBean
import app.extensions.ImageViewExtensions
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.state.GlobalState
import app.track.EventTracker
import app.util.NotificationUtils

@AndroidEntryPoint
class CompletedFragment : Hilt_CompletedFragment<FragmentCompletedBinding>() {

    companion object {
        fun newInstance() = CompletedFragment()
    }

    /**
     * The root is inflated without attaching, leaving the container to add it.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentCompletedBinding.inflate(inflater, container, false)

    /** 分页加载包装器，持有 RV 和刷新控件引用 */
    private var contentBinding: LayoutCompleteListContentBinding? = null

    /** loading 子视图：空状态 */
    private var emptyBinding: LayoutExploreTaggedListEmptyBinding? = null
    /**
     * Bound from the empty root the first time the subscribed empty state is shown, then reused on
     * later empty states.
     */
    private var unboundEmptyBinding: LayoutCompletedListUnboundEmptyBinding? = null

    /** 通知信息卡已手动关闭，避免再次读取时反复弹出 */
    private var notificationInfoDismissed = false

    /**
     * Scoped to this fragment, while homeViewModel is shared with the host activity and anything
     * else that takes it from there.
     */
    private val completedViewModel by viewModels<CompletedViewModel>()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Created on first access and kept for the fragment's life, so items survive between calls.
     * Its binders are only registered once setupContentView runs.
     */
    val discussAdapter: DiscussAdapter by lazy { createDiscussAdapter() }

    /**
     * Before reloading, any open header or footer is closed and the no-more-data flag is cleared,
     * so paging can start again from the reloaded first page.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        contentBinding?.refreshLayout?.let {
            it.closeHeaderOrFooter()
            it.finishLoadMore()
            it.setNoMoreData(false)
        }
        reloadData()
        // The banner is checked again on every visit until the user closes it with iconImage.
        if (!notificationInfoDismissed) {
            updateNotificationInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, separately from the visibility-driven reload.
        homeViewModel.refreshUnreadCount()
    }

    private fun initViews() {
        binding.cardView.setOnClickListener {
            onFavoritesClick(it)
        }
        binding.actionLayout.setOnClickListener(this)
        ImageViewExtensions.loadDefaultImage(binding.avatarImage)
        // The partner name is read once here and is not refreshed on later visits.
        binding.nameText.text = getString(
            R.string.format_chat_caption,
            UserPreferencesStore.getPartnerDisplayName()
        )
        binding.iconImage.setOnClickListener(this)
        // Keeps loadingView in its loading state until the first list result chooses between
        // content and empty.
        resetEmptyView()
    }

    private fun initData() {
    }

    /**
     * All observers use the fragment's view lifecycle owner.
     */
    private fun observeViewModel() {
        completedViewModel.pagedContent.observe(viewLifecycleOwner, ::handleDiscussResult)
        completedViewModel.conversation.observe(viewLifecycleOwner, ::handleChatUpdate)
        completedViewModel.contentList.observe(viewLifecycleOwner, ::handleListUpdate)
        completedViewModel.favoritesCountLiveData.observe(viewLifecycleOwner, ::handleFavoriteCount)
    }

    private fun handleDiscussResult(result: Pair<Int, List<ExploreContent>>?) {
        // contentLayout is made visible in bindViews and hidden by any paged result, even a null
        // one. A null pair changes nothing else.
        binding.contentLayout.visibility = View.GONE
        if (result != null) {
            val (sceneId, contents) = result
            handleDiscussResponse(sceneId, contents)
        }
    }

    private fun handleChatUpdate(chatBean: DiscussChatBean) {
        updateChatMessage(chatBean)
    }

    private fun handleListUpdate(list: List<Any>?) {
        appendItems(list)
    }

    private fun handleFavoriteCount(count: Int) {
        updateFavoriteCount(count)
    }

    private fun onFavoritesClick(view: View) {
        openFavorites()
        // Favourites are already open at this point, so a throw from tracking is swallowed and
        // cannot affect the click.
        try {
            EventTracker.trackEventWithParam("click_discuss", "click_detail", "favorite")
        } catch (_: Throwable) {
        }
    }

    private fun createDiscussAdapter(): DiscussAdapter {
        return DiscussAdapter()
    }

    private fun updateNotificationInfo() {
        // With no activity attached the banner is left as it is. Otherwise it is shown only while
        // notifications are disabled.
        activity?.let { context ->
            val isEnabled = NotificationUtils.areNotificationsEnabled(context)
            binding.infoLayout.visibility = if (isEnabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * The empty layout is chosen again on each call. If showEmpty returns null, no binding is
     * made. In the unsubscribed variant the secondary text shows the login string and the primary
     * text is cleared.
     */
    private fun updateEmptyView() {
        if (GlobalState.isSubscribed()) {
            binding.loadingView.setEmptyView(R.layout.layout_completed_list_unbound_empty)
        } else {
            binding.loadingView.setEmptyView(R.layout.layout_explore_tagged_list_empty)
        }
        val emptyRoot = binding.loadingView.showEmpty() ?: return
        if (GlobalState.isSubscribed()) {
            val ub = unboundEmptyBinding.let {
                if (it != null) it else LayoutCompletedListUnboundEmptyBinding.bind(emptyRoot).also {
                    unboundEmptyBinding = it
                }
            }
            // Setting the listener again on each call replaces the previous one.
            ub.optionLayout.setOnClickListener(View.OnClickListener { onEmptyActionClick(it) })
        } else {
            val eb = emptyBinding.let {
                if (it != null) it else LayoutExploreTaggedListEmptyBinding.bind(emptyRoot).also {
                    emptyBinding = it
                }
            }
            eb.secondaryText.text = ResourceUtils.getString(R.string.login)
            eb.primaryText.text = ""
        }
    }

    private fun onEmptyActionClick(view: View) {
        openLogin()
    }

    fun setLoading(loading: Boolean) {
        val contentView = this.contentBinding ?: return
        if (loading) {
            contentView.refreshLayout.finishLoadMore()
        } else {
            contentView.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Ends the pull-to-refresh animation. It does nothing until the content view has been bound.
     */
    fun finishLoading() {
        this.contentBinding?.refreshLayout?.finishRefresh()
    }

    fun openLogin() {
        activity?.let {
            NavigationHelper.openBindOld(it)
        }
    }

    fun openFavorites() {
        activity?.let {
            FavoritesActivity.start(it)
        }
    }

    /**
     * Replaces every non-conversation item and keeps the first DiscussChatBean at index 0. For
     * example, [chat, a, b] with contents [c] becomes [chat, c]. With null contents it becomes
     * [chat], and with no chat and no contents the empty view is shown.
     */
    fun mergeExploreContent(contents: List<ExploreContent>?) {
        val currentItems = discussAdapter.items
        val previousChat = currentItems.filterIsInstance<DiscussChatBean>().firstOrNull()
        val updatedItems = currentItems.toMutableList().apply {
            clear()
            if (!contents.isNullOrEmpty()) {
                addAll(contents)
            }
            if (previousChat != null) {
                add(0, previousChat)
            }
        }
        submitList(updatedItems)
    }

    /**
     * An empty list shows the empty view and clears the adapter only if the content view already
     * exists. A non-empty list goes through showItems, which binds the content view on first use.
     */
    fun submitList(data: List<Any>) {
        if (data.isEmpty()) {
            updateEmptyView()
            if (contentBinding != null) {
                discussAdapter.setData(data)
            }
        } else {
            showItems(data)
        }
    }

    /**
     * The first chat is inserted as chatBean.copy() at index 0. Later updates write the message,
     * date and unread count into that list entry and refresh position 0, which relies on
     * mergeExploreContent keeping the chat at the head.
     */
    fun updateChatMessage(chatBean: DiscussChatBean) {
        val currentItems = discussAdapter.items
        val existingChat = currentItems.filterIsInstance<DiscussChatBean>().firstOrNull()
        if (existingChat == null) {
            val updatedItems = currentItems.toMutableList().apply {
                add(0, chatBean.copy())
            }
            submitList(updatedItems)
        } else {
            existingChat.message = chatBean.message
            existingChat.date = chatBean.date
            existingChat.unReadCount = chatBean.unReadCount
            discussAdapter.notifyItemChanged(0)
        }
    }

    /**
     * New items are added after the current ones, including any pinned chat. A null or empty page
     * only settles the load-more state.
     */
    fun appendItems(items: List<Any>?) {
        if (items.isNullOrEmpty()) {
            setLoading(false)
        } else {
            setLoading(true)
            val updatedItems = discussAdapter.items.toMutableList().also {
                it.addAll(items)
            }
            updateDiscussItems(updatedItems)
        }
    }

    fun handleDiscussResponse(sceneId: Int, items: List<ExploreContent>?) {
        // 1：重新加载，3：加载更多
        when (sceneId) {
            1 -> {
                mergeExploreContent(items)
            }

            3 -> {
                finishLoading()
                mergeExploreContent(items)
            }

            else -> return
        }
    }

    /**
     * 用已有 View 引用构建 LayoutCompleteListContentBinding，
     * 设置 RecyclerView 和刷新监听器。
     */
    private fun setupContentView(root: View) {
        // Binds to the view returned by showContent. showItems calls this only while
        // contentBinding is null, so the binders are registered once per bound view.
        contentBinding = LayoutCompleteListContentBinding.bind(root).apply {
            // 配置 RecyclerView
            recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
            discussAdapter.apply {
                this.register(DiscussChatBean::class.java, DiscussChatBinder())
                this.register(ExploreContent::class.java, CompletedBinder())
            }.also { recyclerView.adapter = it }
            recyclerView.addItemDecoration(ItemDecoration())
            // Item animations are turned off, so in-place changes such as the chat update at
            // position 0 redraw without a change animation.
            recyclerView.disableItemAnimations()

            // 配置刷新
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener { onLoadMore(it) }
            refreshLayout.setOnLoadMoreListener { onRefresh(it) }
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadDiscussPage()
    }

    private fun onRefresh(it: RefreshLayout) {
        requestRefresh()
    }

    fun requestRefresh() {
        completedViewModel.loadMoreFinishedContent()
    }

    /**
     * Views and the loading state are set up before the observers are registered, so the handlers
     * find listeners and loadingView ready.
     */
    override fun bindViews(binding: FragmentCompletedBinding) {
        initViews()
        initData()
        observeViewModel()
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun FragmentCompletedBinding.onBindingClick(view: View?) {
        when (view) {
            // actionLayout and iconImage send their clicks here through setOnClickListener(this)
            // in initViews.
            binding.actionLayout -> {
                IntentHelpers.requestNotificationPermission(this@CompletedFragment)
                enableNotifications()
            }

            binding.iconImage -> {
                // The flag lives only as long as this fragment instance and stops
                // onFragmentVisible from showing the banner again.
                notificationInfoDismissed = true
                binding.infoLayout.visibility = View.GONE
            }
        }
    }

    private fun enableNotifications() {
        try {
            // The "scene" key tags the event with this screen. As with the favourites click, a
            // tracking failure is ignored.
            val extras = arrayMapOf<String, Any>("scene" to "discuss")
            EventTracker.trackEventWithAnyParams("click_enable_notification", extras)
        } catch (_: Throwable) {
        }
    }

    fun loadDiscussPage() {
        // The result comes back through pagedContent with scene 3, which also ends the refresh
        // animation in handleDiscussResponse.
        completedViewModel.loadFinishedContent(3)
    }

    fun reloadData() {
        completedViewModel.loadFavoritesCount()
        // Scene 1 replaces the list through mergeExploreContent once pagedContent delivers.
        completedViewModel.loadFinishedContent(1)
        completedViewModel.loadConversationInfo()
    }

    /**
     * Writes straight to the adapter once the content view exists. Otherwise showItems switches
     * loadingView to content and binds it first.
     */
    fun updateDiscussItems(items: List<Any>) {
        if (contentBinding != null) {
            discussAdapter.setData(items)
        } else {
            showItems(items)
        }
    }

    fun showItems(items: List<Any>) {
        // If showContent returns null, the items are not shown and the content view stays unbound.
        val loadingAreaView = binding.loadingView.showContent() ?: return
        if (this.contentBinding == null) {
            setupContentView(loadingAreaView)
        }
        discussAdapter.setData(items)
    }

    fun updateFavoriteCount(count: Int) {
        with(binding) {
            // The card is hidden for zero or negative counts, but the text is set either way.
            cardView.isVisible = count > 0
            titleText.text = count.toString()
        }
    }

    /**
     * Shows loading rather than empty, so nothing is claimed about the list until data arrives.
     */
    fun resetEmptyView() {
        binding.loadingView.showLoading()
    }
}
