/*
 * Shows one conversation prompt, identified by the integer content id in the launching intent,
 * with a collapsing header and a two-page pager: an answer page and a discussion page. On create
 * it starts the view model loads and watches their LiveData; each result rebinds the header and
 * decides from the answer list and the current user's uid whether the answer input shows. The
 * answer field saves a draft after every edit, and the chat field forwards its text to the
 * discussion fragment. Favorite taps start an animation at once, and the favorite LiveData results
 * finish it. The dialog callback registered in onCreate is removed again in finish.
 */
package com.privimex.beloved.feature.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener
import app.cache.ResponseCache
import app.dispatch.AppCleaner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentDiscussTabItemBean
import com.privimex.beloved.bean.response.ConversationAnswer
import com.privimex.beloved.bean.response.ConversationInfoResponse
import com.privimex.beloved.databinding.ActivityConversationBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.moveCursorToEnd
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.content.ContentDiscussFragment
import com.privimex.beloved.feature.conversation.dialog.ConversationNoAnswersDialog
import com.privimex.beloved.feature.conversation.model.ConversationViewModel
import com.privimex.beloved.feature.profile.FeedbackActivity
import com.privimex.beloved.ui.widget.content.ContentDiscussTabItemLayout
import dagger.hilt.android.AndroidEntryPoint
import app.db.draft.DraftAnswer
import events.GameEvent
import events.RewardEvent
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils
import app.extensions.loadImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserPreferencesStore
import app.ui.skeleton.SkeletonManager
import app.state.GlobalState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.ViewUtils
import app.util.UiMessages.showToastResId

@AndroidEntryPoint
class ConversationActivity :
    Hilt_ConversationActivity<ActivityConversationBinding>() {
    private val viewModel: ConversationViewModel by viewModels()
    /**
     * A missing intent or extra yields 0, and onCreate treats 0 as invalid and closes the screen
     * before anything is loaded.
     */
    private val contentId: Int by lazy { intent?.getIntExtra("a", 0)?: 0 }
    /**
     * getStringExtra returns null when start was passed a null source, so such launches read
     * "none" here.
     */
    private val source: String by lazy { intent?.getStringExtra("key_source")?: "none" }
    /**
     * When true, setupTabs switches to the discussion page shortly after the tabs attach.
     */
    private val hasDataBool: Boolean by lazy { intent?.getBooleanExtra("key_data_bool", false)?: false }
    private var conversationInfo: ConversationInfoResponse? = null
    private var answerDraft: DraftAnswer? = null
    /**
     * Tracks the pager page last picked in the tab bar, so answer-state updates show the answer
     * input only while page 0 is current.
     */
    private var selectedTabPosition = 0
    /**
     * Records whether the current answer state allows an answer input, so updateInputVisibility
     * can restore constraintLayout5 when the user returns to page 0.
     */
    private var inputContainerShown = false
    private lateinit var offsetListener: AppBarOffsetListener

    /**
     * Skeleton shimmer over constraintLayout1. onCreate shows it, and the first
     * conversation-and-draft result hides it, whether or not that result is null.
     */
    private val loadingDialog by lazy { SkeletonManager.getInstance().shimmer(this.binding.constraintLayout1, R.layout.cell_content_skeleton) }

    /**
     * Bounds, in pixels of app bar scroll, between which the collapsed title fades in: 80dp and
     * 270dp.
     */
    private val fadeStartPx = ResourceUtils.dpToPx(80)
    private val fadeEndPx = ResourceUtils.dpToPx(270)

    private val answerFragment by lazy { ConversationAnswerFragment.newInstance(contentId, source) }

    /**
     * FragmentStateAdapter tags pages "f" plus the item id, and the default item id is the
     * position, so "f1" finds a discussion page the fragment manager restored after recreation
     * instead of making a second one.
     */
    private val discussFragment by lazy { (supportFragmentManager.findFragmentByTag("f1") as? ContentDiscussFragment) ?: ContentDiscussFragment.newInstance(1, contentId) }

    override fun createBinding(): ActivityConversationBinding = ActivityConversationBinding.inflate(this.layoutInflater)

    /**
     * Dispatches clicks from the views registered with setOnClickListener(this) in initViews and
     * setupInputListeners. The favorite branch reads the view model's current flag to choose
     * between adding and removing.
     */
    override fun ActivityConversationBinding.onBindingClick(
        view: View?
    ) {
        when(view) {
            linearLayout2 -> showDescriptionDialog()
            textView2 -> openFeedback()
            contentFavoriteLayout ->
                if (viewModel.isFavorite){
                    unfavorite()
                }else{
                    favorite()
                }
            imageView3 -> submitComment()
            imageView1 -> sendChatMessage()
        }
    }
    override fun setupView() {
        // Transparent status bar with light icons, content kept clear of system bars, and a white
        // navigation bar.
        ImmersionBar.with(this@ConversationActivity, false).apply {
            transparentStatusBar()
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            navigationBarColor(R.color.color_ffffff)
        }.init()
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentDiscussEnterEvent(event: GameEvent) {
        hideInputKeyboard()
        hideChatKeyboard()
        binding.viewPager.currentItem = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMeFinishEvent(event: RewardEvent) {
        finishWithNavigation()
    }

    /**
     * Order matters: the view model gets its id and source before its loads start, observers
     * attach after, and the skeleton shows until the first result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentId == 0) {
            finish()
            return
        }
        this@ConversationActivity.initViewModel()
        this@ConversationActivity.initViews(this@ConversationActivity.binding)
        this@ConversationActivity.observeViewModel()
        loadingDialog.show()
        registerDialogListener()
    }

    /**
     * Also reached through finishWithNavigation and the zero-id path in onCreate. Removing the
     * "AnswersExchangeDialog" callback undoes registerDialogListener.
     */
    override fun finish() {
        super.finish()
        hideChatKeyboard()
        hideInputKeyboard()
        AppCleaner.clean()
        ResponseCache.removeCallback("AnswersExchangeDialog")
    }

    /**
     * Source and id must be set before the fetches that depend on them. All five calls are kicked
     * off here, and their results come back through the LiveData observed in observeViewModel.
     */
    private fun initViewModel() {
        viewModel.setSource(source)
        viewModel.setConversationId(contentId)
        viewModel.getConversationAndDraftAnswer(contentId)
        viewModel.getContentMessage()
        viewModel.fetchConversationPublicList()
    }

    private fun initViews(binding: ActivityConversationBinding) {
        // The back arrow goes through the dispatcher, so it reaches the callback below just like
        // the system back gesture.
        binding.imageView5.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.linearLayout2.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        // Enabled callback bound to this activity's lifecycle, so every back press ends in
        // finishWithNavigation with its backward transition.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithNavigation()
            }
        })
        binding.contentFavoriteLayout.setOnClickListener(this)
        setupInputListeners()
        setupAppBarListener(binding)
        setupTabs(binding)
    }

    private fun setupInputListeners() {
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor. Touching either field first collapses the app bar without animation.
        binding.editText2.setOnTouchListener { view, event ->
             setAppBarExpandedState(false)
            false
        }
        binding.editText1.setOnTouchListener { view, event ->
            setAppBarExpandedState(false)
            false
        }
        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit of the answer field, including programmatic ones, is passed to
            // saveAnswerDraft.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { text: Editable ->
                    saveAnswerDraft(text.toString())
                }
            }
        })
        binding.imageView1.setOnClickListener(this)
        binding.imageView3.setOnClickListener(this)
    }

    @SuppressLint("RestrictedApi")
    private fun setupAppBarListener(binding: ActivityConversationBinding) {
        // When the height is unchanged, stretch the collapsed title bounds from the left edge to the toolbar's right edge
        this@ConversationActivity.binding.collapsingToolbarLayout.addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if(bottom != oldBottom) return@addOnLayoutChangeListener
            // Reads CollapsingToolbarLayout's private text helper and its collapsed bounds by
            // reflection. If either field is missing or of another type, the exception is printed
            // and the title keeps its default bounds.
            try {
                val helperField = this@ConversationActivity.binding.collapsingToolbarLayout.javaClass.getDeclaredField("collapsingTextHelper")
                helperField.isAccessible = true
                val helper = helperField[this@ConversationActivity.binding.collapsingToolbarLayout] as CollapsingTextHelper
                helperField.isAccessible = false
                val boundsField = helperField.type.getDeclaredField("collapsedBounds")
                boundsField.isAccessible = true
                val rect = boundsField[helper] as Rect
                boundsField.isAccessible = false
                // Keeps the helper's vertical bounds and widens them horizontally from 0 to the
                // layout's new right edge, then recalculate applies the change.
                helper.setCollapsedBounds(0, rect.top, right, rect.bottom)
                helper.recalculate()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Kept in a field so the same instance stays registered for the activity's lifetime.
        offsetListener = AppBarOffsetListener()
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    private fun setupTabs(binding: ActivityConversationBinding) {
        binding.viewPager.adapter = TabPagerAdapter(this@ConversationActivity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) binding.tabLayout.setTooltipText("")
        // Swiping between pages is disabled, so only tab selection and code change the current
        // page.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    (tab.getCustomView() as? ContentDiscussTabItemLayout)?.setChecked(true)
                    // Discussion page collapses the header and answer page expands it. Both happen
                    // without animation through setAppBarExpandedState.
                    if (tab.getPosition() == 1) setAppBarExpandedState(false) else setAppBarExpandedState(true)
                    selectedTabPosition = tab.getPosition()
                    updateInputVisibility(tab.getPosition())
                    // Hides the keyboard of the field on the page being left: editText1 belongs to
                    // the chat, editText2 to the answer.
                    if (tab.getPosition() == 0) hideChatKeyboard() else hideInputKeyboard()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { (tab.getCustomView() as? ContentDiscussTabItemLayout)?.setChecked(false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Third and fourth arguments: auto-refresh on adapter changes, and no smooth scroll when a
        // tab is tapped. Each tab gets a custom view built for its position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false)  { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(createTabView(position))
        }.attach()
        if (hasDataBool) {
            // Runs in lifecycleScope, so the delayed page switch is cancelled if the activity is
            // destroyed within the 300 ms.
            lifecycleScope.launch {
                delay(300L)
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun createTabView(position: Int): ContentDiscussTabItemLayout {
        // The answer tab has no image. The discussion tab shows the partner avatar stored in
        // preferences.
        val imageUrl = if (position == 0) null else UserPreferencesStore.getPartnerAvatar()
        val title = tabTitleResIds[position]
        val data = ContentDiscussTabItemBean(imageUrl, ResourceUtils.getString(title))
        val tabView = ContentDiscussTabItemLayout(this@ConversationActivity)
        tabView.setData(data)
        tabView.setChecked(false)
        tabView.isActivated = false
        return tabView
    }

    /**
     * Example: a non-subscribed user on page 1 sees constraintLayout2, and constraintLayout5 is
     * hidden. Back on page 0, constraintLayout2 hides, and constraintLayout5 shows only if
     * inputContainerShown is true. Subscribed users never see constraintLayout2.
     */
    private fun updateInputVisibility(position: Int) {
        if (!GlobalState.isSubscribed()) {
            binding.constraintLayout2.visibility = if (position == 1) View.VISIBLE else View.GONE
        } else {
            binding.constraintLayout2.visibility = View.GONE
        }
        if (inputContainerShown) {
            binding.constraintLayout5.visibility = if (position == 0) View.VISIBLE else View.GONE
        } else {
            binding.constraintLayout5.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // The triple carries the conversation info first and the saved draft second. The skeleton
        // is hidden and the favorite UI is set even when the triple is null.
        viewModel.conversationAndDraftLiveData.observe(this@ConversationActivity) { triple ->
            loadingDialog.hide()
            triple?.let { _ ->
                conversationInfo = triple.first
                answerDraft = triple.second
                bindConversationInfo(this@ConversationActivity.binding)
                applyAnswerState(this@ConversationActivity.binding)
            }
            setFavoriteUi()
        }
        // Emitted after submitComment's answer request. It clears the progress indicator shown
        // there and reapplies the answer state from the updated info.
        viewModel.conversationInfoLiveData.observe(this@ConversationActivity) { info: ConversationInfoResponse? ->
            info?.let { conversationInfo ->
                hideLoading()
                this@ConversationActivity.conversationInfo = conversationInfo
                applyAnswerState(this@ConversationActivity.binding, true)
            }
        }
        // The favorite and cancel observers finish the animation started in favorite and
        // unfavorite through updateFavoriteUi, and each shows a toast for its outcome.
        viewModel.favoriteLiveData.observe(this@ConversationActivity) { favorite: Boolean ->
            if (favorite) {
                showToastResId(R.string.favorite_success)
            } else {
                updateFavoriteUi()
                showToastResId(R.string.favorite_cancel)
            }
        }
        viewModel.cancelFavoriteLiveData.observe(this@ConversationActivity) { liked: Boolean? ->
            if (liked == true) {
                showToastResId(R.string.answer_success_toast)
            } else {
                updateFavoriteUi()
                showToastResId(R.string.favorite_cancel)
            }
        }
    }

    /**
     * Ends a running favorite animation in the state matching the view model's flag.
     * setFavoriteUi, by contrast, sets the initial state without animation.
     */
    private fun updateFavoriteUi() {
        binding.contentFavoriteLayout.finishFavorite(viewModel.isFavorite)
    }

    private fun setFavoriteUi() {
        binding.contentFavoriteLayout.setContentFavoriteUI(viewModel.isFavorite)
    }

    /**
     * Returns early until conversation info exists. Zero or null answers show the input. One
     * answer hides it only when it was written by the current user. Two or more always hide it.
     */
    private fun applyAnswerState(binding: ActivityConversationBinding, immediate: Boolean = false) {
        val info = conversationInfo ?: return
        val answers = info.answers
        if (answers.isNullOrEmpty()) {
            showNoAnswerInput(binding)
        } else if (answers.size == 1) {
            applySingleAnswer(binding, answers[0])
        } else if (answers.size >= 2) {
            hideAnswerInput(binding)
        }
    }

    private fun showNoAnswerInput(binding: ActivityConversationBinding) {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.textView2)
        // The container only becomes visible when the answer page is current, but
        // inputContainerShown is still set so a later return to page 0 reveals it.
        binding.constraintLayout5.visibility = if (selectedTabPosition == 0) View.VISIBLE else View.GONE
        inputContainerShown = true
        prefillAnswerText(binding)
    }

    private fun applySingleAnswer(binding: ActivityConversationBinding, answer: ConversationAnswer) {
        // A null uid on the answer never matches, so an answer with no author leaves the input
        // open.
        if (answer.uid != null && answer.uid == UserPreferencesStore.getUid()) {
            binding.constraintLayout5.visibility = View.GONE
            inputContainerShown = false
            ViewUtils.setAllVisibility(View.GONE, binding.textView2)
        } else {
            binding.constraintLayout5.visibility = if (selectedTabPosition == 0) View.VISIBLE else View.GONE
            inputContainerShown = true
            ViewUtils.setAllVisibility(View.VISIBLE, binding.textView2)
            prefillAnswerText(binding)
        }
    }

    private fun hideAnswerInput(binding: ActivityConversationBinding) {
        inputContainerShown = false
        ViewUtils.setAllVisibility(View.GONE, binding.constraintLayout5)
    }

    private fun prefillAnswerText(binding: ActivityConversationBinding) {
        val content = answerDraft?.content
        // Only a non-empty saved draft is restored. The field is then focused with the cursor at
        // the end so typing continues after the draft.
        if (!content.isNullOrEmpty()) {
            binding.editText2.setTextValue(answerDraft!!.content)
            binding.editText2.requestFocus()
            binding.editText2.moveCursorToEnd()
        }
    }

    // Reacts when the answers exchange dialog reports a confirmed result
    private fun registerDialogListener() {
        // Fires only for the "AnswersExchangeDialog" flag with code 1 and a data payload that is
        // Boolean true. Any other combination is ignored.
        ResponseCache.putCallback("AnswersExchangeDialog") { flag, code, data: Any? ->
            if (("AnswersExchangeDialog" == flag) && (1 == code) && ((data as? Boolean) == true)) {
                openNoAnswersDialog()
            }
        }
    }

    private fun openNoAnswersDialog() {
        // After posting, an empty public list leads to the no-answers dialog, and a non-empty one
        // opens the screen listing others' answers under the current title.
        viewModel.postConversationPublic()
        if (!viewModel.hasPublicList()) {
            ConversationNoAnswersDialog.show(this@ConversationActivity.supportFragmentManager, contentId)
        } else {
            ConversationOtherWrittenActivity.start(this@ConversationActivity, contentId, viewModel.getContentTitleOrEmpty())
        }
    }

    private fun showDescriptionDialog() {
        // The click is tracked even when there is no description to show.
        trackDetailClick("detail")
        if (!conversationInfo?.desc.isNullOrEmpty()) {
            AlertDialog.show(this@ConversationActivity.supportFragmentManager, null, conversationInfo?.desc?:"", true, false, this@ConversationActivity.getString(R.string.got_it))
        }
    }

    private fun openFeedback() {
        trackDetailClick("feedback")
        FeedbackActivity.launch(this@ConversationActivity, this@ConversationActivity.contentId)
    }

    private fun bindConversationInfo(binding: ActivityConversationBinding) {
        // Both title views get the same text: textView4 is the collapsed-bar title whose alpha
        // AppBarOffsetListener drives. The title is also stored on the view model for later
        // screens.
        conversationInfo?.let { info ->
            binding.textView3.setText(info.title)
            binding.textView4.setText(info.title)
            binding.textView1.setText(info.desc)
            binding.imageView2.loadImage(info.image)
            viewModel.contentTitle = info.title
        }
    }

    private fun sendChatMessage() {
        val message = binding.editText1.getTextOrEmpty()
        // Empty input is ignored. Otherwise the text goes to the discussion fragment, the field is
        // cleared, and tracking runs inside runCatching so a tracker failure cannot interrupt
        // sending.
        if (message.length > 0) {
            discussFragment.sendMessage(message)
            binding.editText1.setTextValue("")
            runCatching {
                EventTracker.trackSimpleEvent("ai_click_send")
            }
        }
    }

    private fun showLoading() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressIndicator.visibility = View.GONE
    }

    /**
     * The request and the animation start together. The outcome arrives through favoriteLiveData,
     * which finishes the animation.
     */
    private fun favorite() {
        viewModel.favoriteContent(contentId)
        binding.contentFavoriteLayout.startFavorite()
        trackFavoriteEvent(true)
    }

    private fun unfavorite() {
        viewModel.cancelFavoriteContent(contentId)
        binding.contentFavoriteLayout.startUnfavorite()
        trackFavoriteEvent(false)
    }

    private fun submitComment() {
        val comment: String = binding.editText2.getTextOrEmpty()
        // Empty input does nothing. Otherwise the keyboard closes, the progress indicator stays up
        // until conversationInfoLiveData delivers, and the answer is sent.
        if (comment.length > 0) {
            hideInputKeyboard()
            showLoading()
            trackDetailClick("submit")
            viewModel.answer(contentId, comment)
        }
    }

    private fun saveAnswerDraft(content: String) {
        // With no draft loaded a new draft row is saved. Otherwise the loaded draft is changed in
        // place and written back.
        if (answerDraft == null) {
            viewModel.saveDraftAnswer(DraftAnswer(UserPreferencesStore.getUid(), contentId, content))
        } else {
            answerDraft!!.content = content
            viewModel.updateDraftAnswer(answerDraft!!)
        }
    }

    private fun setAppBarExpandedState(expanded: Boolean) {
        val appBar = binding.appBarLayout
        appBar.setExpanded(expanded, false)
    }

    fun finishWithNavigation() {
        finish()
        ActivityTransitions.applyBackwardTransition(this@ConversationActivity)
    }

    private fun hideKeyboard(view: EditText) {
        KeyboardUtils.hideKeyboard(this@ConversationActivity, view)
    }

    private fun hideChatKeyboard() {
        hideKeyboard(binding.editText1)
    }

    private fun hideInputKeyboard() {
        hideKeyboard(binding.editText2)
    }

    /**
     * Tracker calls are wrapped in runCatching, so analytics failures are swallowed and never
     * reach the click handlers.
     */
    private fun trackDetailClick(detailType: String) {
        runCatching {
            val params = arrayMapOf<String, Any?>("click_detail" to detailType, "content_id" to contentId.toString())
            EventTracker.trackEventWithAnyParams("conv_click_conversation", params)
        }
    }

    private fun trackFavoriteEvent(favorite: Boolean) {
        runCatching {
            val params = arrayMapOf<String, Any?>("content_type" to "question", "content_id" to contentId.toString())
            if (favorite) {
                EventTracker.trackEventWithAnyParams("add_favorite", params)
            } else {
                EventTracker.trackEventWithAnyParams("remove_favorite", params)
            }
        }
    }

    private inner class AppBarOffsetListener : AppBarStateListener() {
        private var currentState = AppBarState.EXPANDED
        /**
         * Collapsed shows the bar title fully and expanded hides it. In between, a scroll of 80dp
         * or less keeps it hidden, 270dp or more shows it, and offsets between those fade it in.
         */
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState, verticalOffset: Int) {
            currentState = state
            if (state === AppBarState.COLLAPSED) {
                binding.textView4.setAlpha(1.0f)
            } else if (state === AppBarState.EXPANDED) {
                binding.textView4.setAlpha(0.0f)
            } else {
                val scrolledPx = Math.abs(verticalOffset)
                if (scrolledPx <= fadeStartPx) {
                    binding.textView4.setAlpha(0.0f)
                } else if (scrolledPx >= fadeEndPx) {
                    binding.textView4.setAlpha(1.0f)
                } else {
                    binding.textView4.setAlpha((scrolledPx - fadeStartPx) * 1.0f / fadeEndPx * 1.0f)
                }
            }
        }
    }

    /**
     * Two fixed pages. Both return the activity's lazily created fragments, so createFragment
     * hands back the same instances each time.
     */
    private inner class TabPagerAdapter(fm: FragmentActivity) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                answerFragment
            } else {
                discussFragment
            }
        }
    }

    companion object {
        private val tabTitleResIds = arrayOf(
            R.string.conversation_answer_tab,
            R.string.conversation_discuss_tab
        )

        /**
         * The extra keys must match the ones the lazy properties read: "a" for the id,
         * "key_source" and "key_data_bool". The forward transition is applied to the calling
         * activity right after it starts this one.
         */
        fun start(activity: Activity, contentId: Int, source: String?, hasDataBool: Boolean) {
            val intent = Intent(activity, ConversationActivity::class.java).apply {
                putExtra("a", contentId)
                putExtra("key_source", source)
                putExtra("key_data_bool", hasDataBool)
            }
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
