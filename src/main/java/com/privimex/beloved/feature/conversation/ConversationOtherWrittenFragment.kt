/*
 * Shows other users' written answers for one conversation in a ViewPager2 that cannot be swiped,
 * so pages change only through the previous and next text views. bindViews attaches the pager and
 * click handlers, asks the activity-scoped view model for the public list, then observes its
 * LiveData; each non-empty response goes through addResults, which trims it for non-VIP users
 * before handing it to the adapter. currentPosition is updated by the page callback, reset after
 * new data, and decides which navigation buttons are enabled. Enter and click events are tracked
 * with the conversation id.
 */
package com.privimex.beloved.feature.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ConversationWrittenPublicListResponse
import com.privimex.beloved.databinding.FragmentConversationOtherWrittenBinding
import com.privimex.beloved.feature.conversation.adapter.ConversationOtherWrittenAdapter
import com.privimex.beloved.feature.conversation.model.ConversationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.conversation.ConversationOtherWrittenBean
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.ViewUtils

@AndroidEntryPoint
class ConversationOtherWrittenFragment : Hilt_ConversationOtherWrittenFragment<FragmentConversationOtherWrittenBinding>() {

    /**
     * Scoped to the host activity, so the fragment reads the same conversation id, title and list
     * LiveData as the activity.
     */
    private val viewModel: ConversationViewModel by activityViewModels()
    /**
     * Built on first use, and the conversation id is read once at that moment.
     */
    val adapter: ConversationOtherWrittenAdapter by lazy { ConversationOtherWrittenAdapter(viewModel.getConversationIdOrZero()) }

    /**
     * Index of the shown page, set by onPageSelected and reset to 0 once new data is applied.
     */
    private var currentPosition: Int = 0

    companion object {
        fun create(): ConversationOtherWrittenFragment {
            return ConversationOtherWrittenFragment()
        }
    }

    private fun trackClickEvent(clickDetail: String) {
        // Any tracker failure is swallowed, so click handling still runs.
        runCatching {
            val params = arrayMapOf(
                "content_id" to viewModel.getConversationIdOrZero().toString(),
                "click_detail" to clickDetail
            )
            EventTracker.trackEventWithParams("click_see_other_privacy_answer", params)
        }
    }

    private fun trackEnterEvent() {
        runCatching {
            EventTracker.trackEventWithParam("enter_see_other_privacy_answer", "content_id", viewModel.getConversationIdOrZero().toString())
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConversationOtherWrittenBinding {
        return FragmentConversationOtherWrittenBinding.inflate(inflater, container, false)
    }

    /**
     * Empty input is ignored, leaving the current pages. For a non-VIP user, 5 results become 3
     * pages with the first locked, while 2 results stay 2 pages with none locked.
     */
    fun addResults(results: List<ConversationOtherWrittenBean>) {
        if (results.isEmpty()) {
            return
        }
        val size = results.size
        val newData = ArrayList<ConversationOtherWrittenBean>()
        if (UserPreferencesStore.isVip()) {
            newData.addAll(results)
        } else {
            // Non-VIP users only get the first three answers, the first one flagged as limited
            if (size >= 3) {
                val sublist = results.subList(0, 3)
                // subList is a view, so this sets the flag on the caller's first bean.
                sublist.first().isLocked = true
                newData.addAll(sublist)
            } else {
                newData.addAll(results)
            }
        }
        // The reset runs in the callback, after the adapter holds the new list, so itemCount
        // reflects it.
        adapter.setData(newData) {
            currentPosition = 0
            updateNavigationButtons()
        }
    }

    private fun updateNavigationButtons() {
        val itemCount = adapter.itemCount()
        // This branch only hides the buttons; the other branch changes their enabled state, not
        // their visibility.
        if (itemCount < 2) {
            ViewUtils.setAllVisibility(View.INVISIBLE, binding.textDate, binding.textHintWriteContent)
            return
        }else{
            // With 3 pages, position 0 disables previous only and position 2 disables next only.
            binding.textDate.isEnabled = currentPosition != 0
            binding.textHintWriteContent.isEnabled = currentPosition != adapter.itemCount() - 1
        }

    }

    fun setupPager(binding: FragmentConversationOtherWrittenBinding) {
        with(binding.viewPagerWrite) {
            adapter = this@ConversationOtherWrittenFragment.adapter
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    updateNavigationButtons()
                    updateCountText(position)
                }
            })
            // Swiping is off, so moveToPrevious and moveToNext are the only way to change page.
            this.isUserInputEnabled = false
        }
        binding.textWriteTitle.text = viewModel.contentTitle
        // The fragment is the listener; clicks are routed to onBindingClick.
        binding.shadowLayoutWrite.setOnClickListener(this)
        binding.textDate.setOnClickListener(this)
        binding.textHintWriteContent.setOnClickListener(this)
    }

    override fun FragmentConversationOtherWrittenBinding.onBindingClick(
        view: View?
    ) {
        // Views are matched by identity against this binding's fields.
        when (view) {
            this.shadowLayoutWrite -> {
                trackClickEvent("close")
                activity?.finish()
            }
            this.textDate -> {
                trackClickEvent("previous")
                moveToPrevious()
            }
            this.textHintWriteContent -> {
                trackClickEvent("next")
                moveToNext()
            }
        }
    }

    override fun bindViews(binding: FragmentConversationOtherWrittenBinding) {
        // The pager and adapter are set up before fetching, so results arriving later have an
        // adapter to fill.
        setupPager(binding)
        fetchWrittenList()
        observeResults()
    }

    private fun fetchWrittenList() {
        viewModel.fetchConversationPublicList()
    }
    private fun observeResults() {
        // Observing with the fragment as owner; null or empty responses leave the pages unchanged.
        viewModel.publicListLiveData.observe(this) { response: ConversationWrittenPublicListResponse? ->
            val results = response?.results
            if (results != null && results.isNotEmpty()) {
                addResults(results)
            }
        }
    }

    private fun moveToPrevious() {
        if (currentPosition <= 0) return
        kotlin.runCatching {
            binding.viewPagerWrite.setCurrentItem(currentPosition - 1, true)
        }
    }

    private fun moveToNext() {
        val itemCount = adapter.itemCount()
        // With 3 pages and position 2 this returns without moving.
        if (itemCount <= 1 || currentPosition >= itemCount - 1) return
        kotlin.runCatching {
            binding.viewPagerWrite.setCurrentItem(currentPosition + 1, true)
        }
    }

    private fun updateCountText(position: Int) {
        val size = adapter.items?.size ?: 0

        // Guards the lookup below against an index past the list's end.
        if (size <= 0 || position >= size) {
            return
        }
        val item = adapter.items?.get(position)
        // A missing nickname is formatted into the count text as an empty string.
        val userName = item?.nickName ?: ""
        val text = getString(R.string.v2_conversation_other_written_count, userName)
        binding.textCount.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each creation of the fragment.
        trackEnterEvent()
    }
}
