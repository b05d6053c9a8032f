/*
 * Shows the result screen for one quiz: a collapsing header with the quiz image and titles, above
 * a two-page pager that holds an answer page and a discussion page, both built from the
 * QuizInfoResponse in the fragment arguments. bindViews runs initViews, then loadQuizHeader, then
 * observeViewModel. The header fade, tab selection and keyboard inset listener all share
 * selectedTab and the app bar's expanded state. Favorite toggling goes through the activity-scoped
 * QuizViewModel, whose LiveData results finish the button animation and show toasts. Chat input
 * appears only on the discussion tab for unsubscribed users, and sent text goes to the discussion
 * fragment.
 */
package com.privimex.beloved.feature.quiz

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.billing.ContentTypeMapper
import app.extensions.BundleExtensions
import app.extensions.ContextExtensions
import app.extensions.GradientDrawables
import app.extensions.ResourceUtils
import app.extensions.loadImageWithPlaceholder
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.UiMessages
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentDiscussTabItemBean
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.FragmentQuizResultBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.content.ContentDiscussFragment
import com.privimex.beloved.feature.quiz.model.QuizViewModel
import com.privimex.beloved.ui.widget.content.ContentDiscussTabItemLayout
import dagger.hilt.android.AndroidEntryPoint
import events.GameEvent
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener

@AndroidEntryPoint
class QuizResultFragment : Hilt_QuizResultFragment<FragmentQuizResultBinding>() {
    /**
     * activityViewModels shares one instance with the host activity, so the favorite and pending
     * flags read here are those set on that activity-wide model.
     */
    private val quizViewModel: QuizViewModel by activityViewModels()

    /**
     * Read lazily from the bundle written by newInstance; it is null when the argument is missing,
     * so every use below goes through safe calls.
     */
    private val quizInfoResponse by lazy {
        BundleExtensions.getParcelableCompat<QuizInfoResponse>(arguments, ARG_KEY)
    }

    /**
     * Created once, so the page PageAdapter shows at position 0 is the same instance that receives
     * scrollToLast, scrollToPosition and setStateListener calls.
     */
    val answerFragment: QuizResultAnswerFragment by lazy {
        QuizResultAnswerFragment.newInstance(quizInfoResponse)
    }
    /**
     * Page for position 1; the quiz id falls back to 0 when absent, and the constant 4 matches the
     * one passed to ContentTypeMapper in trackAiCardShow.
     */
    private val discussFragment: ContentDiscussFragment by lazy {
        ContentDiscussFragment.newInstance(
            4, quizInfoResponse?.quiz?.id ?: 0
        )
    }

    private var backgroundDrawable: GradientDrawable? = null
    /**
     * Index of the current tab, written on tab selection and read by the inset listener so the
     * keyboard auto-scroll only affects page 0.
     */
    private var selectedTab: Int = 0
    /**
     * Scroll window in pixels for the header fade: offsets up to 40dp keep it transparent and
     * offsets of 239dp or more make it fully opaque.
     */
    private val fadeStartOffset = ResourceUtils.dpToPx(40)
    private val fadeEndOffset = ResourceUtils.dpToPx(239)

    private var pulseAnimator: ObjectAnimator? = null
    private var appBarListener: AppBarOffsetListener? = null

    override fun bindViews(binding: FragmentQuizResultBinding) {
        initViews(binding)
        loadQuizHeader()
        observeViewModel()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuizResultBinding =
        FragmentQuizResultBinding.inflate(inflater, container, false)

    /**
     * Clicks arrive here because initViews and bindChatInput register this fragment as the
     * listener for the close, favorite and pending views.
     */
    override fun FragmentQuizResultBinding.onBindingClick(v: View?) {
        when (v) {
            closeIcon -> {
                onBackClick()
            }

            favoriteButton -> {
                // The current favorite flag decides the action, so each tap toggles the state the
                // view model last reported.
                if (quizViewModel.favorite) {
                    unfavoriteAndTrack()
                } else {
                    favoriteAndTrack()
                }
            }

            pendingIcon -> {
                sendChatMessage()
            }
        }
    }

    /**
     * Returning true opts in to event bus handling; the subscriber below switches the pager to the
     * discussion page on any GameEvent, ignoring its contents.
     */
    override fun isEventBusEnabled(): Boolean = true
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentDiscussEnterEvent(event: GameEvent) {
        binding.viewPager.currentItem = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            navigationBarColor(R.color.white)
            init()
        }

        activity?.let {
            // Listens on the activity's decor view and returns the insets unconsumed; runCatching
            // keeps a failure in scrollToLast from escaping the listener.
            ViewCompat.setOnApplyWindowInsetsListener(
                it.window.decorView
            ) { _, insets ->
                runCatching {
                    // 只在 selected tab 为 0 且键盘显示时
                    if (insets.isVisible(WindowInsetsCompat.Type.ime()) && selectedTab == 0) {
                        answerFragment.scrollToLast()
                    }
                }
                insets
            }
        }

        // The gradient is built once here and assigned to dividerView in initViews.
        backgroundDrawable = GradientDrawables.createGradientFromColors(
            listOf("#FFFFE1ED", "#FFF5F8F8")
        )
    }

    fun initViews(binding: FragmentQuizResultBinding) {
        binding.apply {
            closeIcon.setOnClickListener(this@QuizResultFragment)
            refreshContentFavoriteUi()

            favoriteButton.setOnClickListener(this@QuizResultFragment)
            bindChatInput()
            registerOffsetListener(binding)
            setupViewPager(binding)
        }

        // Tapping the hint card hides it, collapses the app bar without animation and scrolls the
        // answer list to item 3.
        binding.contentLayout.setOnClickListener {
            // 此时关注Ai触发
            trackAiCardShow("click")
            binding.contentLayout.visibility = View.GONE
            setAppBarExpandedState(false)
            answerFragment.scrollToPosition(3)
        }
        // State 1 shows the hint and starts the pulse, state 2 hides it and pauses the pulse; any
        // other value is ignored.
        answerFragment.setStateListener {
            when (it) {
                1 -> showContentHilt()
                2 -> hideContentHilt()
            }
        }
        backgroundDrawable?.let {
            binding.dividerView.background = it
        }
        // Built after the views are bound because it targets heroSecondaryIcon; showContentHilt
        // and hideContentHilt start and pause it.
        createPulseAnimator()
    }

    /**
     * Turns app bar state into header alpha. Example, assuming density 2: the window is 80 to 478
     * px, so an offset of -279 gives abs 279 and alpha (279-80)/(478-80) = 0.5.
     */
    inner class AppBarOffsetListener : AppBarStateListener() {
        /**
         * Keeps the last reported state so other code can query whether the bar is collapsed.
         */
        var currentState: AppBarState = AppBarState.EXPANDED
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState, offset: Int) {
            currentState = state
            when (state) {
                AppBarState.COLLAPSED -> {
                    setHeaderAlpha(1f)
                }

                AppBarState.EXPANDED -> {
                    setHeaderAlpha(0f)
                }

                else -> {
                    val abs = abs(offset)
                    when {
                        abs <= fadeStartOffset -> setHeaderAlpha(0f)
                        abs >= fadeEndOffset -> setHeaderAlpha(1f)
                        else -> {
                            val alpha =
                                1f * (abs - fadeStartOffset) / (fadeEndOffset - fadeStartOffset)
                            setHeaderAlpha(1f * alpha)
                        }
                    }
                }
            }
        }
    }

    fun registerOffsetListener(binding: FragmentQuizResultBinding) {
        // The listener is also stored in appBarListener so its currentState can be read later.
        AppBarOffsetListener().also {
            appBarListener = it
            binding.appBar.addOnOffsetChangedListener(it)
        }
    }

    /**
     * The divider and the compact start and end titles fade together as one collapsed-header bar.
     */
    fun setHeaderAlpha(alpha: Float) {
        binding.dividerView.alpha = alpha
        binding.startText.alpha = alpha
        binding.endText.alpha = alpha
    }

    private fun loadQuizHeader() {
        // The view action is posted only when a quiz id exists; the header is bound either way,
        // with empty strings for missing fields.
        quizInfoResponse?.quiz?.id?.let { quizViewModel.postViewQuizAnswerAction(it) }
        bindQuizHeader()
    }

    private fun bindQuizHeader() {
        // Blank image URLs skip loading, leaving resultIcon as the layout defines it.
        quizInfoResponse?.quiz?.image?.let {
            if (it.isNotBlank()) {
                binding.resultIcon.loadImageWithPlaceholder(it)
            }
        }
        // Tag name and title are each shown twice: in the expanded header and in the start and end
        // texts that fade in once the bar collapses.
        binding.descriptionText.text = quizInfoResponse?.quiz?.tagName.orEmpty()
        binding.titleText.text = quizInfoResponse?.quiz?.title.orEmpty()
        binding.startText.text = quizInfoResponse?.quiz?.tagName.orEmpty()
        binding.endText.text = quizInfoResponse?.quiz?.title.orEmpty()
    }

    private fun bindChatInput() {
        // Touching the input collapses the app bar; returning false lets the EditText still handle
        // the touch for focus and cursor.
        binding.editText.setOnTouchListener { _, _ ->
            setAppBarExpandedState(false)
            false
        }

        binding.pendingIcon.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // true means the request is in flight and shows a loading toast; false means it finished,
        // so the button is settled from the view model's favorite flag.
        quizViewModel.favoriteResult.observe(this) { loading ->
            if (loading) {
                UiMessages.showToastResId(R.string.item_content_favorite_loading)
            } else {
                refreshFavoriteState()
                UiMessages.showToastResId(R.string.item_content_favorite_subtitle)
            }
        }
        quizViewModel.cancelFavoriteResult.observe(this) { loading ->
            if (loading) {
                UiMessages.showToastResId(R.string.item_content_unfavorite_loading)
            } else {
                refreshFavoriteState()
                UiMessages.showToastResId(R.string.item_content_favorite_subtitle)
            }
        }
    }

    private fun refreshFavoriteState() {
        binding.favoriteButton.finishFavorite(quizViewModel.favorite)
    }

    private fun refreshContentFavoriteUi() {
        binding.favoriteButton.setContentFavoriteUI(quizViewModel.favorite)
    }

    fun setupViewPager(binding: FragmentQuizResultBinding) {
        activity?.let { activity ->
            binding.viewPager.adapter = PageAdapter(activity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabs.tooltipText = ""
            }
            // Swiping is off, so pages change only through tab taps, the GameEvent subscriber or
            // the pending jump below.
            binding.viewPager.isUserInputEnabled = false
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { tab ->
                        (tab.customView as? ContentDiscussTabItemLayout)?.setChecked(true)
                        //选中问答
                        if (tab.position == 1) {
                            setAppBarExpandedState(false)
                        } else {
                            setAppBarExpandedState(true)
                        }
                        selectedTab = tab.position
                        updateChatInputVisibility(tab.position)
                        if (tab.position == 0) {
                            hideKeyboard()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let { customView ->
                        (customView as? ContentDiscussTabItemLayout)?.setChecked(false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // autoRefresh is true and smoothScroll false, so tab taps jump straight to the page;
            // each tab gets a custom view from createTabItemView.
            TabLayoutMediator(binding.tabs, binding.viewPager, true, false) { tab, position ->
                tab.customView = createTabItemView(position)
            }.attach()

        }

        // The 300 ms delay runs in lifecycleScope, so the jump to the discussion page is dropped
        // if the lifecycle ends first.
        if (quizViewModel.pending) {
            /** 跳转到问答页  */
            lifecycleScope.launch {
                delay(300)
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun setAppBarExpandedState(expanded: Boolean) {
        // Passing false for animate moves the bar to its end position at once.
        binding.appBar.setExpanded(expanded, false)
    }

    private fun createTabItemView(position: Int): View? {
        // The content tab has no icon and the discussion tab uses the partner avatar; position
        // indexes TAB_TITLE_RES_IDS, which has entries only for 0 and 1, matching the two pages.
        val icon = if (position == 0) null else UserPreferencesStore.getPartnerAvatar()
        val title = ResourceUtils.getString(TAB_TITLE_RES_IDS[position])
        val bean = ContentDiscussTabItemBean(icon, title)
        // Returns null when the fragment has no context, leaving that tab without a custom view.
        return context?.let { context ->
            ContentDiscussTabItemLayout(context).apply {
                setData(bean)
                setChecked(false)
                setActivated(false)
            }
        }
    }


    private fun updateChatInputVisibility(tabIndex: Int) {
        // Subscribed users never see the chat input; others see it only on tab 1.
        if (!GlobalState.isSubscribed()) {
            val isDiscussionTab = tabIndex == 1
            binding.linearLayout.visibility = if (isDiscussionTab) View.VISIBLE else View.GONE
        } else {
            binding.linearLayout.visibility = View.GONE
        }
    }

    private fun sendChatMessage() {
        // Empty input is ignored; after sending the field is cleared, and tracking sits in
        // runCatching so its failure cannot undo the send.
        val content = binding.editText.getTextOrEmpty()
        if (content.isNotEmpty()) {
            discussFragment.sendMessage(content)
            binding.editText.setTextValue("")
            runCatching {
                EventTracker.trackSimpleEvent("ai_click_send")
            }
        }
    }

    fun hideKeyboard() {
        context?.let {
            KeyboardUtils.hideKeyboard(it, binding.editText)
        }
    }

    private fun onBackClick() {
        closePage()
    }

    private fun closePage() {
        // The keyboard is hidden before finishing the whole host activity, not just this fragment.
        ContextExtensions.hideSoftInput(this)
        activity?.finish()
    }

    private fun createPulseAnimator() {
        // Moves the icon from 0 to 15 px down and back, 300 ms each way, repeating until paused.
        pulseAnimator = ObjectAnimator.ofFloat(binding.heroSecondaryIcon, View.TRANSLATION_Y, 0f, 15f).apply {
            duration = 300
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private fun showContentHilt() {
        if (binding.contentLayout.visibility != View.VISIBLE) {
            binding.contentLayout.visibility = View.VISIBLE
        }
        pulseAnimator?.start()
    }

    private fun hideContentHilt() {
        if(binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.visibility = View.GONE
        }
        // Pausing only a running animator leaves a never-started one untouched.
        pulseAnimator?.takeIf { it.isRunning }?.pause()
    }

    private fun unfavoriteAndTrack() {
        // The request and the button's start animation begin at once; finishFavorite runs only
        // when the LiveData reports completion.
        unfavoriteQuiz()
        binding.favoriteButton.startUnfavorite()
        trackFavoriteChange(false)
    }

    private fun favoriteAndTrack() {
        favoriteQuiz()
        binding.favoriteButton.startFavorite()
        trackFavoriteChange(true)
    }

    private fun trackAiCardShow(triggerScene: String) {
        runCatching {
            // The content id becomes the string "null" when the quiz id is missing, because
            // toString is called on a nullable value.
            val status = resolveAnswerStatus(quizInfoResponse)
            val aiName = ContentTypeMapper.toContentTypeName(4)

            EventTracker.trackEventWithParams(
                "card_result_ai_show",
                arrayMapOf(
                    "content_id" to quizInfoResponse?.quiz?.id.toString(),
                    "content_type" to aiName,
                    "content_status" to status,
                    "content_finish_times_single" to GlobalState.sessionCount.toString(),
                    "trigger_scene" to triggerScene
                )
            )
        }
    }

    private fun trackFavoriteChange(isFavorited: Boolean) {
        runCatching {
            // Unlike trackAiCardShow, a missing id is reported here as "0".
            val params = arrayMapOf(
                "content_type" to "quiz",
                "content_id" to (quizInfoResponse?.quiz?.id ?: 0).toString()
            )
            if (isFavorited) {
                EventTracker.trackEventWithParams("add_favorite", params)
            } else {
                EventTracker.trackEventWithParams("remove_favorite", params)
            }
        }
    }

    inner class PageAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * Exactly two pages, 0 for answers and 1 for discussion, matching the two tab titles.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment =
            if (position == 0) answerFragment else discussFragment
    }

    private fun favoriteQuiz() {
        quizInfoResponse?.quiz?.id?.let { quizViewModel.favoriteContent(it) }
    }

    private fun unfavoriteQuiz() {
        quizInfoResponse?.quiz?.id?.let { quizViewModel.cancelFavoriteContent(it) }
    }


    /**
     * 问卷答案状态
     */
    private fun resolveAnswerStatus(quizInfoResponse: QuizInfoResponse?): String {
        // Status codes: "0" neither side answered, "1" only me, "2" only partner, "3" both; for
        // example meAnswers set and partnerAnswers null gives "1".
        val meAnswers = quizInfoResponse?.meAnswers
        val partnerAnswers = quizInfoResponse?.partnerAnswers
        return when {
            meAnswers == null && partnerAnswers == null -> "0"
            meAnswers != null && partnerAnswers != null -> "3"
            meAnswers != null -> "1"
            else -> "2"
        }
    }

    companion object {
        private const val ARG_KEY = "a"
        private val TAB_TITLE_RES_IDS =
            arrayOf(
                R.string.question_result_tab_content,
                R.string.question_result_tab_discuss
            )


        /**
         * The response, even when null, is stored under ARG_KEY and read back lazily through
         * quizInfoResponse.
         */
        fun newInstance(response: QuizInfoResponse?): QuizResultFragment {
            val fragment = QuizResultFragment()
            val args = Bundle().apply { putParcelable(ARG_KEY, response) }
            fragment.arguments = args
            return fragment
        }
    }
}
