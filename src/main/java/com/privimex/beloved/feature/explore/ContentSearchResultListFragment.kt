/*
 * Shows one list of tag search results, whose data source depends on sourceType: 1 by default, 4
 * through newHotInstance and 23 through newSpecialInstance. bindViews first shows loading, then
 * starts or schedules the page-1 request for that source, then observes the matching LiveData of
 * the activity-scoped ContentSearchViewModel. Sibling pages therefore share one view model but
 * each reads its own stream. Each emitted pair of load type and items passes through
 * handleLoadResult and bindContent, which either shows the empty layout or binds the content list
 * once and gives the adapter a copy of the items. For the default source, preference emissions
 * drive refreshVipContent, which sends the first request and afterwards re-syncs each item's isVip
 * flag.
 */
package com.privimex.beloved.feature.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentExploreSearchListBinding
import com.privimex.beloved.databinding.LayoutExploreSearchListContentBinding
import com.privimex.beloved.databinding.LayoutExploreSearchListEmptyBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.base.BaseFragment
import com.privimex.beloved.feature.explore.adapter.ExploreTagAdapter
import com.privimex.beloved.feature.explore.binder.ContentOwnerCreationBinder
import com.privimex.beloved.feature.explore.binder.ExploreContentNoMoreDataBinder
import com.privimex.beloved.feature.explore.binder.TaggedListBinder
import com.privimex.beloved.feature.explore.model.ContentSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.explore.model.ContentOwnerCreationItem
import app.explore.model.ExploreUnit
import app.extensions.getIntOrDefault
import app.extensions.getParcelable
import app.preferences.UserPreferencesStore

@AndroidEntryPoint
class ContentSearchResultListFragment :
    Hilt_ContentSearchResultListFragment<FragmentExploreSearchListBinding>() {
    /**
     * Defaults to 1 when absent. It picks which view-model page request is made and which stream
     * is observed.
     */
    val sourceType: Int by lazy {
        arguments.getIntOrDefault(
            "b",
            1
        )
    }

    /**
     * The tag is read from argument key "a", which is where create stores it.
     */
    private val tag: Tag? by lazy { arguments.getParcelable("a") }
    private val triggerScene: String by lazy { arguments?.getString("key_trigger_scene").orEmpty() }

    val viewModel: ContentSearchViewModel by activityViewModels()
    private val tagAdapter: ExploreTagAdapter = ExploreTagAdapter()
    /**
     * Holds the last list that was bound; the adapter only ever receives copies of this list.
     */
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Stays false until refreshVipContent sends the first default-source request.
     */
    private var hasRequested: Boolean = false
    /**
     * Both layout bindings are created the first time their view is shown and are nulled in
     * onDestroyView, so no reference to a destroyed view is kept.
     */
    private var contentBinding: LayoutExploreSearchListContentBinding? = null
    private var emptyBinding: LayoutExploreSearchListEmptyBinding? = null

    companion object {
        fun newInstance(tag: Tag?, triggerScene: String?): ContentSearchResultListFragment {
            return create(1, tag, triggerScene)
        }

        fun newHotInstance(tag: Tag?, triggerScene: String?): ContentSearchResultListFragment {
            return create(4, tag, triggerScene)
        }

        fun newSpecialInstance(tag: Tag?, triggerScene: String?): ContentSearchResultListFragment {
            return create(23, tag, triggerScene)
        }

        /**
         * The trigger scene is stored only when it is non-null; otherwise the reader's orEmpty
         * yields an empty string.
         */
        fun create(
            sourceType: Int,
            tag: Tag?,
            triggerScene: String?
        ): ContentSearchResultListFragment {
            val fragment = ContentSearchResultListFragment()
            val args = Bundle().apply {
                putParcelable("a", tag)
                putInt("b", sourceType)
                triggerScene?.let {
                    putString("key_trigger_scene", it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExploreSearchListBinding {
        return FragmentExploreSearchListBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentExploreSearchListBinding) {
        prepareLoading()
        observeUserPreferences()
        observeSearchResults()
    }

    override fun onDestroyView() {
        contentBinding = null
        emptyBinding = null
        super.onDestroyView()
    }

    private fun prepareLoading() {
        showLoading()
    }

    private fun setupContentView(view: View) {
        LayoutExploreSearchListContentBinding.bind(view).apply {
            list.apply {
                layoutManager = LinearLayoutManagerWrapper(context)
                tagAdapter.run {
                    register(
                        ExploreContent::class.java,
                        TaggedListBinder(triggerScene, sourceType, this@ContentSearchResultListFragment.tag)
                    )
                    register(
                        ExploreUnit::class.java,
                        ExploreContentNoMoreDataBinder()
                    )
                    register(
                        ContentOwnerCreationItem::class.java,
                        ContentOwnerCreationBinder()
                    )
                }
                adapter = tagAdapter
                disableItemAnimations()
            }
            contentBinding = this
        }
    }

    private fun observeUserPreferences() {
        // Hot (4) and special (23) pages request page 1 at once. The default page waits for a
        // preference emission, and its first emission makes refreshVipContent send that request.
        when (sourceType) {
            4 -> {
                viewModel.setWaitingPage(1)
            }

            23 -> {
                viewModel.setCompletedPage(1)
            }

            else -> {
                UserPreferencesStore.getPreferencesLiveData().observe(
                    viewLifecycleOwner
                ) {
                    // Any exception from the refresh is swallowed, so the preference observer
                    // keeps running.
                    runCatching {
                        refreshVipContent()
                    }
                }
            }
        }
    }

    private fun observeSearchResults() {
        // The when expression picks the LiveData to observe; its values are pairs of load type and
        // items, and null values are skipped.
        when (sourceType) {
            4 -> {
                viewModel.getWaitingPage()
            }

            23 -> {
                viewModel.getCompletedPage()
            }

            else -> {
                viewModel.getAvailablePage()
            }
        }.observe(viewLifecycleOwner) {
            it?.let {
                handleLoadResult(it.first, it.second)
            }
        }
    }

    /**
     * Type 1 shows the empty state for null or empty items. Types 2 and 3 bind any non-null list,
     * and an empty one still ends in the empty state through bindContent. Other types are ignored;
     * for example, type 2 with an empty list shows the empty state and clears an already bound
     * adapter.
     */
    private fun handleLoadResult(type: Int, items: List<ExploreContent>?) {
        when (type) {
            2 -> {
                items?.let {
                    bindContent(it)
                }
            }

            1 -> {
                if (items.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    bindContent(items)
                }
            }

            3 -> {
                items?.let {
                    bindContent(it)
                }
            }

            else -> {
            }
        }
    }

    private fun bindContent(items: List<ExploreContent>) {
        if (items.isEmpty()) {
            showEmptyState()
            // The adapter is emptied only if the content list was bound earlier, so old rows are
            // not kept behind the empty view.
            contentBinding?.let {
                this.items.clear()
                this.items.addAll(items)
                tagAdapter.setData(this.items.toMutableList())
            }
        } else {
            // The last row's divider is hidden by changing that object directly; for three results
            // only the third gets isHideLine = true.
            items.last().isHideLine = true
            this.items.clear()
            this.items.addAll(items)
            ensureContentAndSubmit(this.items.toMutableList())
        }
    }

    private fun showLoading() {
        binding.loadingView.showLoading()
    }

    private fun showEmptyState() {
        // showEmpty may return null, and then no empty binding is made; otherwise the binding is
        // created once and reused.
        binding.loadingView.showEmpty()?.let {
            if (emptyBinding == null) {
                emptyBinding = LayoutExploreSearchListEmptyBinding.bind(it)
            }
        }
    }

    private fun ensureContentAndSubmit(data: MutableList<Any>) {
        // The content layout is set up, and its binders registered, only on the first show. If
        // showContent returns null, nothing is submitted.
        binding.loadingView.showContent()?.let {
            if (contentBinding == null) {
                setupContentView(it)
            }
            tagAdapter.setData(data)
        }
    }

    /**
     * Submits straight to the adapter when the content list is already bound; otherwise it shows
     * the content layout first.
     */
    private fun submitContent(data: MutableList<Any>) {
        contentBinding?.let {
            tagAdapter.setData(data)
        } ?: run {
            ensureContentAndSubmit(data)
        }
    }

    fun refreshVipContent() {
        // The first call only requests page 1; VIP syncing begins with the next preference
        // emission.
        if (!hasRequested) {
            viewModel.setAvailablePage(1)
            hasRequested = true
            return
        }
        if (items.isNotEmpty()) {
            val currentIsVip = UserPreferencesStore.isVip()
            // Only the first ExploreContent is compared with the current VIP state. For example,
            // if that item has isVip=false and the user is now VIP, the check is false and every
            // item is updated. With no ExploreContent present the check is also false, and the
            // loop changes nothing.
            val isVipUnchanged = items.filterIsInstance<ExploreContent>().firstOrNull()?.let {
                it.isVip == currentIsVip
            } ?: false
            if (isVipUnchanged) return

            // items is replaced by a new list and the adapter receives yet another copy, so it
            // gets a list instance that differs from the one it held.
            items.toMutableList().also {
                it.forEach {
                    if (it is ExploreContent) {
                        it.isVip = currentIsVip
                    }
                }
                items = it
                submitContent(items.toMutableList())
            }
        }
    }
}
