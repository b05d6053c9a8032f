/*
 * Shows one exercise: it fetches exercise info for the "key_id" argument through an
 * activity-scoped view model and binds the tag title, highlighted title and image into a
 * collapsing app bar. Below the bar, a two-page ViewPager2 (answer and discussion) sits under a
 * tab layout, with a chat input that forwards text to the discussion page. bindViews wires
 * listeners, starts the request and then observes results, so LiveData callbacks drive
 * bindExercise and the favorite toasts. An app-bar offset listener cross-fades the header views
 * against a footer as the bar collapses. Favorite clicks update the layout at once and re-bind it
 * from the view model when the request reports failure.
 */
package com.privimex.beloved.feature.exercise

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentDiscussTabItemBean
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.databinding.FragmentExerciseBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.content.ContentDiscussFragment
import com.privimex.beloved.feature.exercise.viewmodel.ExerciseViewModel
import com.privimex.beloved.ui.widget.content.ContentDiscussTabItemLayout
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener
import dagger.hilt.android.AndroidEntryPoint
import events.GameEvent
import app.extensions.GradientDrawables
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.extensions.loadImageWithPlaceholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.UiMessages

@AndroidEntryPoint
class ExerciseFragment : Hilt_ExerciseFragment<FragmentExerciseBinding>() {
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its favorite and pendingAnswer state.
     */
    private val viewModel: ExerciseViewModel by activityViewModels()

    /**
     * Read once on first use; missing arguments or a missing key give 0, which is then passed to
     * the request and to both child pages.
     */
    private val keyId by lazy { arguments?.getIntOrDefault("key_id", 0) ?: 0 }
    private var selectedTab = 0
    private var background: GradientDrawable? = null

    private var offsetListener: AppBarOffsetListener? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentExerciseBinding.inflate(inflater, container, false)

    /**
     * Views and listeners are set up before observing, so any result the observers deliver finds
     * the views already configured.
     */
    override fun bindViews(binding: FragmentExerciseBinding) {
        setupViews(binding)
        requestExercise()
        observeViewModel()
    }

    fun setupViews(binding: FragmentExerciseBinding) = with(binding) {
        closeImage.setOnClickListener {
            activity?.finish()
        }

        setupAppBarListener()

        favoriteLayout.setOnClickListener(this@ExerciseFragment)
        // The overlay gets the gradient only if onCreate has already built it; otherwise its
        // layout background stays.
        background?.let { overlayView.background = it }
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.colorTransparent))

        setupChatListeners()
        setupViewPager(binding)
    }

    @SuppressLint("RestrictedApi")
    fun setupAppBarListener() {
        // The layout callback acts only when the bottom edge did not move. It reads the toolbar's
        // private text helper and its collapsed bounds by reflection, then widens the bounds to
        // run from 0 to the view's right edge while keeping top and bottom. If a field is missing
        // or a cast fails, the exception is printed and the default bounds remain.
        binding.collapsingToolbar.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (oldBottom == bottom) {
                // Stretch the collapsed title bounds to the full width of the toolbar
                try {
                    val textHelperField = binding.collapsingToolbar.javaClass.getDeclaredField("collapsingTextHelper")
                    textHelperField.isAccessible = true
                    val textHelper =
                            textHelperField.get(binding.collapsingToolbar) as CollapsingTextHelper
                    textHelperField.isAccessible = false

                    val collapsedBoundsField = textHelperField.type.getDeclaredField("collapsedBounds")
                    collapsedBoundsField.isAccessible = true
                    val collapsedBounds: Rect = collapsedBoundsField.get(textHelper) as Rect
                    collapsedBoundsField.isAccessible = false

                    textHelper.setCollapsedBounds(
                            0,
                            collapsedBounds.top,
                            right,
                            collapsedBounds.bottom,
                    )
                    textHelper.recalculate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        offsetListener = AppBarOffsetListener()
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    private fun setupChatListeners() = with(binding) {
        // Touching the input collapses the app bar without animation; returning false leaves the
        // touch unconsumed, so the EditText still handles focus and the cursor itself.
        editText.setOnTouchListener { _, _ ->
            expandAppBarIfNeeded(false)
            false
        }
        imageView.setOnClickListener(this@ExerciseFragment)
    }

    private fun observeViewModel() = with(viewModel) {
        // Both favorite results and the exercise result are tied to the view lifecycle, so
        // callbacks stop when the view is destroyed.
        addFavoriteLiveData.observe(viewLifecycleOwner) { onSubmitStateChanged(it) }
        removeFavoriteLiveData.observe(viewLifecycleOwner) { onFetchStateChanged(it) }
        exerciseInfoLiveData.observe(viewLifecycleOwner) { onExerciseResult(it) }
    }

    fun setupViewPager(binding: FragmentExerciseBinding) = with(binding) {
        activity?.let { host ->
            val tabsAdapter: TabsAdapter = TabsAdapter(this@ExerciseFragment)
            viewPager.adapter = tabsAdapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tabLayout.tooltipText = ""
            }
            // Swiping is off, so the page changes only through tab taps or code that sets
            // currentItem.
            viewPager.isUserInputEnabled = false
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    (tab.customView as? ContentDiscussTabItemLayout)?.setChecked(true)

                    // The discussion page (position 1) collapses the app bar and the answer page
                    // expands it, both without animation.
                    if (tab.position == 1) {
                        expandAppBarIfNeeded(false)
                    } else {
                        expandAppBarIfNeeded(true)
                    }
                    selectedTab = tab.position
                    setChatInputVisible(tab.position)
                    // Despite its name, focusChatInput hides the keyboard, so returning to the
                    // answer tab dismisses it.
                    if (tab.position == 0) {
                        focusChatInput()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab ?: return
                    (tab.customView as? ContentDiscussTabItemLayout)?.setChecked(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            // The two booleans are autoRefresh and smoothScroll; each tab gets a custom view built
            // for its position.
            TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
                tab.customView = createTabView(position)
            }.attach()
        }

        // When an answer is pending, the fragment switches to the discussion page after a 300 ms
        // delay instead of doing so immediately.
        if (viewModel.pendingAnswer) {
            lifecycleScope.launch {
                delay(300)
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun pauseFavoriteUi() = with(binding) {
        // The view model call comes first, then the unfavorite animation, then tracking with the
        // new state (false). resumeFavoriteUi mirrors this with true.
        viewModel.cancelFavoriteContent()
        favoriteLayout.startUnfavorite()
        viewModel.trackFavoriteChange(false)
    }

    private fun resumeFavoriteUi() = with(binding) {
        viewModel.favoriteContent()
        favoriteLayout.startFavorite()
    viewModel.trackFavoriteChange(true)
    }

    override fun FragmentExerciseBinding.onBindingClick(
            v: View?,
    ) {
        when (v) {
            // The branch follows the current favorite state: a favorite item is removed, anything
            // else is added.
            favoriteLayout -> if (viewModel.isFavorite()) pauseFavoriteUi() else resumeFavoriteUi()
            imageView -> sendChatMessage()
        }
    }

    override fun isEventBusEnabled(): Boolean  = true

    /**
     * Any GameEvent, delivered on the main thread, moves the pager to the discussion page;
     * delivery depends on isEventBusEnabled returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentDiscussEnterEvent(event: GameEvent) {
        binding.viewPager.currentItem = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The gradient is built from two ARGB hex colors, before the view exists, so setupViews
        // can apply it.
        background = GradientDrawables.createGradientFromColors(
            listOf("#FFFBE4C5", "#FFF5F8F8"),
        )

        // Makes the status bar transparent with light icons, keeps content clear of system bars
        // and sets a white navigation bar.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            navigationBarColor(R.color.colorWhite)
            init()
        }
    }

    private fun bindContentFavorite() =
            binding.favoriteLayout.setContentFavoriteUI(viewModel.isFavorite())

    private fun bindFavoriteState() =
            binding.favoriteLayout.finishFavorite(viewModel.isFavorite())

    private fun requestExercise() = viewModel.getExerciseInfo(keyId)

    private fun bindExercise(exerciseInfo: ExerciseInfoResponse?) {
        // A null response, including a failed Result, returns here and leaves the header
        // unchanged.
        exerciseInfo ?: return
        bindContentFavorite()
        binding.collapsingToolbar.title =
                getString(R.string.exercise_tag_title, exerciseInfo.exercise?.tagName ?: "")

        // set text highlight color
        val text = exerciseInfo.exercise?.title ?: ""
        // Only a non-blank title gets the highlight span, and it covers the whole string; for
        // example, a 12-character title is spanned from 0 to 12.
        if (text.isBlank()) {
            binding.textView.text = text
        } else {
            SpannableString(text).run {
                setSpan(
                        BackgroundColorSpan(ResourceUtils.getColor(R.color.colorHighlightBg)),
                        0,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.textView.text = this
            }
        }
        binding.shapeImage.loadImageWithPlaceholder(exerciseInfo.exercise?.image)
        binding.subtitleText.text = exerciseInfo.exercise?.title ?: ""
    }

    private fun onSubmitStateChanged(success: Boolean) {
        if (!success) {
            // On failure, the favorite layout is re-bound from the view model's current state,
            // undoing the optimistic animation shown on click.
            bindFavoriteState()
            UiMessages.showToastResId(R.string.failure_to_add_favorite)
        } else {
            UiMessages.showToastResId(R.string.add_to_favorite_success)
        }
    }

    private fun onFetchStateChanged(success: Boolean) {
        if (!success) {
            // This is the removal counterpart: failure re-binds the layout the same way, and
            // success shows the removal toast.
            bindFavoriteState()
            UiMessages.showToastResId(R.string.failure_to_add_favorite)
        } else {
            UiMessages.showToastResId(R.string.remove_from_favorite_success)
        }
    }

    /**
     * Failures become null through getOrNull, so an error never reaches the views.
     */
    private fun onExerciseResult(result: Result<ExerciseInfoResponse>) = bindExercise(result.getOrNull())

    private fun setChatInputVisible(position: Int) {
        // Subscribed users never see the chat input; others see it only on the discussion page.
        binding.containerLayout.isVisible =
                if (GlobalState.isSubscribed()) {
                    false
                } else {
                    if (position == 1) true else false
                }
    }

    /**
     * Both pages are created lazily once per fragment instance, so sendChatMessage talks to the
     * same discussFragment object that the adapter handed to the pager.
     */
    val answerFragment by lazy { ExerciseAnswerFragment.newInstance(keyId) }
    private val discussFragment by lazy {
        ContentDiscussFragment.newInstance(
            5,
            keyId,
        )
    }

    private fun expandAppBarIfNeeded(expand: Boolean) {
        binding.appBar.setExpanded(expand, false)
    }

    private fun sendChatMessage() {
        // Empty input is ignored. After a send, the field is cleared, and the tracking call is
        // wrapped so that a failure there cannot break sending.
        binding.editText.getTextOrEmpty().takeIf { it.isNotEmpty() }?.let {
            discussFragment.sendMessage(it)
            binding.editText.setTextValue("")
            runCatching {
                EventTracker.trackSimpleEvent("ai_click_send")
            }
        }
    }

    fun focusChatInput() {
        context?.let { KeyboardUtils.hideKeyboard(it, binding.editText) }
    }

    private fun createTabView(position: Int): ContentDiscussTabItemLayout? {
        // The answer tab (position 0) has no image, while the discussion tab shows the stored
        // partner avatar; the title comes from TAB_STYLES at the same index.
        val url = if (position == 0) null  else UserPreferencesStore.getPartnerAvatar()
        val title = ResourceUtils.getString(TAB_STYLES[position])
        val tabData = ContentDiscussTabItemBean(url, title)

        // When the fragment is detached, no view is built and null is returned.
        return if (context != null) {
            requireContext().let { context ->
                ContentDiscussTabItemLayout(context).apply {
                    setData(tabData)
                    setChecked(false)
                    isActivated = false
                }
            }
        } else {
            return null
        }
    }

    inner class TabsAdapter(
            fm: Fragment,
    ) : FragmentStateAdapter(fm) {
        /**
         * The page count is fixed at two: position 0 maps to the answer page and every other
         * position to the discussion page.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) answerFragment else discussFragment
        }
    }

    inner class AppBarOffsetListener : AppBarStateListener() {

        /**
         * Records the most recent state reported by the listener; it starts as EXPANDED.
         */
        var lastState = AppBarState.EXPANDED

        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState, offset: Int) {
            lastState = state

            if (state == AppBarState.COLLAPSED) {
                if (background != null) {
                    binding.footerLayout.alpha = 1.0f
                    binding.textView.alpha = 0.0f
                    binding.shapeImage.alpha = 0.0f
                } else {
                    binding.footerLayout.alpha = 1.0f
                    binding.textView.alpha = 0.0f
                    binding.shapeImage.alpha = 0.0f
                }
            } else if (state == AppBarState.EXPANDED) {
                binding.footerLayout.alpha = 0.0f
                binding.textView.alpha = 1.0f
                binding.shapeImage.alpha = 1.0f
            } else {
                // Between states, the fade is linear over 108dp of scroll. For example, an offset
                // of -54dp gives abs = 54dp, so the footer alpha is 0.5 and the title and image
                // alpha are 1 - 0.5 = 0.5.
                val abs = Math.abs(offset)
                binding.run {
                    footerLayout.alpha = (1.0f * abs / ResourceUtils.dp(108) * 1.0f)
                    textView.alpha =
                            (1 - (1.0f * (abs.toFloat()) / ResourceUtils.dp(108) * 1.0f)).toFloat()
                    shapeImage.alpha =
                            (1 - (1.0f * (abs.toFloat()) / ResourceUtils.dp(108) * 1.0f)).toFloat()
                }
            }
        }
    }

    companion object {
        fun newInstance(keyId: Int): ExerciseFragment {
            val bundle = Bundle()
            // The key must match the one read by keyId.
            bundle.putInt("key_id", keyId)
            val fragment = ExerciseFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Indexed by tab position, so it needs one entry for each of the adapter's two pages.
         */
        private val TAB_STYLES = arrayOf(
                R.string.modifier_bg_category_solution,
                R.string.modifier_bg_materials_exercises,
        )
    }
}
