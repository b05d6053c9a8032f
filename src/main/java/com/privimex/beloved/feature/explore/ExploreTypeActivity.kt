/*
 * Shows the explore page for one numeric content type, using the same layout pattern as the tag
 * list: a collapsing header styled from getTypeStyle and three tabbed ExploreTypeListFragment
 * pages in a ViewPager2. The content type comes lazily from the launch intent, defaults to 1, and
 * drives the header style, the tracked type name and every page fragment. onCreate runs
 * setupContent (toolbar, pager, then showing contentLayout) before reporting the enter event, and
 * a MessageEvent later hides contentLayout. The app bar listener is kept in a field so onDestroy
 * can unregister it.
 */
package com.privimex.beloved.feature.explore

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityExploreTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import events.MessageEvent
import app.extensions.ResourceUtils
import model.ExploreTypeStyle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.track.EventTracker

@AndroidEntryPoint
class ExploreTypeActivity : Hilt_ExploreTypeActivity<ActivityExploreTypeBinding>() {

    /**
     * Set once in onCreate and used only for the enter tracking event.
     */
    private var typeName: String? = null
    private var appBarListener: AppBarOffsetListener? = null

    override fun isEventBusEnabled(): Boolean = true

    override fun createBinding(): ActivityExploreTypeBinding =
        ActivityExploreTypeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent(binding)
        // 内容类型：2 为 game，4 为 quiz，其余为 question
        typeName =
            when (contentType) {
                2 -> "game"
                4 -> "quiz"
                else -> "question"
            }
        // typeName was assigned just above, so orEmpty only guards the nullable declared type.
        EventTracker.trackEventWithParam("exp_enter_explore_type", "type_name", typeName.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        appBarListener?.let {
            // Null only if setupToolbar never ran; removing it stops AppBarLayout from keeping the
            // inner listener, and with it this activity, alive.
            binding.appBar.removeOnOffsetChangedListener(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExploreDetailFinishEventEvent(event: MessageEvent) {
        // No field of the event is read, so any MessageEvent delivered here hides contentLayout.
        binding.contentLayout.visibility = View.GONE
    }

    fun setupContent(binding: ActivityExploreTypeBinding) {
        setupToolbar(binding)
        setupViewPager(binding)
        // Made visible only after the header and pages are set up.
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun setupToolbar(binding: ActivityExploreTypeBinding) {
        setSupportActionBar(binding.toolbar)
        appBarListener = AppBarOffsetListener()
        // The field is assigned before registration so onDestroy removes the same instance.
        binding.appBar.addOnOffsetChangedListener(appBarListener)
        binding.toolbar.setNavigationOnClickListener { view -> finish() }
        // Reading the style forces the lazy contentType parse; the header uses only resources,
        // with no remote image.
        val style = getTypeStyle()
        binding.appBar.let {
            binding.collapsingToolbar.title =
                ResourceUtils.getString(style.titleRes)
            binding.collapsingToolbar.setBackgroundColor(ResourceUtils.getColor(style.colorRes))
            binding.collapsingToolbar.setExpandedTitleColor(ResourceUtils.getColor(R.color.black_text_color))
            binding.titleView.text = ResourceUtils.getString(style.descRes)
            binding.titleView.setTextColor(ResourceUtils.getColor(R.color.black_text_1))
            binding.coverImage.setImageResource(style.imageRes)
        }
    }

    fun setupViewPager(binding: ActivityExploreTypeBinding) {
        // The adapter copies contentType once, and each page fragment is created with that same
        // value.
        binding.pager.adapter = PageAdapter(contentType, this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // tooltipText exists only from API 26 (O), hence the version check.
            binding.tabLayout.tooltipText = ""
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // text.toString() discards earlier spans, so after selection the title carries
                    // a single bold span over its trimmed length, e.g. 0 to 6 for a 6-character
                    // title.
                    val text = text.toString().trim()
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    this.text = spannableString
                    // Positions past 2 return from apply after styling without tracking; with
                    // three pages they do not occur.
                    val type =
                        when (position) {
                            0 -> "available"
                            1 -> "waiting"
                            2 -> "completed"
                            else -> return@apply
                        }
                    reportClick(type)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // A fresh string from plain text drops the bold span, and NORMAL then covers
                    // the whole trimmed title.
                    val text = text.toString().trim()
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    this.text = spannableString
                }
            }

            // Reselection neither restyles nor reports.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Consuming the long click keeps the platform from showing a tooltip for the tab.
                tab.view.setOnLongClickListener { true }
                tab.view.tooltipText = null
            }
            // Positions run from 0 up to the adapter count, so TAB_TITLES must cover TAB_COUNT
            // entries.
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()
    }

    val contentType: Int by lazy {
        // Read once; a missing extra or a null intent yields 1, which falls to the default branch
        // in getTypeStyle and in the typeName mapping.
        intent?.getIntExtra(KEY_CONTENT_TYPE, 1) ?: 1
    }

    private fun reportClick(type: String) {
        // runCatching swallows tracking failures so tab selection never throws from here; the
        // result is ignored.
        runCatching {
            EventTracker.trackEventWithParam("exp_click_explore_type", "click_detail", type)
        }
    }

    /**
     * Each call builds a new style; 2, 3 and 4 have their own branches and every other value,
     * including the default 1, gets the question-test style.
     */
    fun getTypeStyle(): ExploreTypeStyle {
        return when (contentType) {
            2 -> {
                ExploreTypeStyle(
                    titleRes = R.string.explore_game,
                    descRes = R.string.explore_game_desc,
                    colorRes = 2131099935,
                    imageRes = R.drawable.ic_explore_game,
                )
            }

            // This branch has its own header style, while onCreate still reports type 3 as
            // "question".
            3 -> {
                ExploreTypeStyle(
                    titleRes = 2132017653,
                    descRes = 2132017654,
                    colorRes = R.color.white_fffffff3,
                    imageRes = 2131231401,
                )
            }

            4 -> {
                ExploreTypeStyle(
                    titleRes = R.string.explore_q,
                    descRes = R.string.explore_q_desc,
                    colorRes = R.color.white_fffff0e6,
                    imageRes = R.drawable.ic_explore_quiz,
                )
            }

            else -> {
                ExploreTypeStyle(
                    titleRes = R.string.explore_question_test,
                    descRes = R.string.explore_type_desc,
                    colorRes = R.color.white_fffffff3,
                    imageRes = R.drawable.ic_explore_question_test,
                )
            }
        }
    }

    private inner class AppBarOffsetListener : AppBarStateListener() {
        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarState,
            verticalOffset: Int,
        ) {
            // Records the latest state in the inherited property before updating the separator.
            this.state = state
            when (state) {
                // States other than collapsed and expanded leave the separator unchanged.
                AppBarState.COLLAPSED -> {
                    binding.separator.visibility = View.VISIBLE
                }

                AppBarState.EXPANDED,
                -> {
                    binding.separator.visibility = View.GONE
                }

                else -> {
                }
            }
        }
    }

    private class PageAdapter(
        private val contentType: Int,
        activity: FragmentActivity,
    ) : FragmentStateAdapter(activity) {
        /**
         * Always three pages, matching TAB_TITLES.
         */
        override fun getItemCount(): Int = TAB_COUNT

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the feed, 1 waiting, and 2 or any higher position unlocked.
            return when (position) {
                0 -> ExploreTypeListFragment.newFeed(contentType)
                1 -> ExploreTypeListFragment.newWaiting(contentType)
                else -> ExploreTypeListFragment.newUnlocked(contentType)
            }
        }
    }

    companion object {
        fun start(activity: Activity, contentType: Int) {
            val intent =
                Intent(activity, ExploreTypeActivity::class.java).apply {
                    // start always writes the content type, so the default of 1 applies only to
                    // intents built elsewhere.
                    putExtra(KEY_CONTENT_TYPE, contentType)
                }
            activity.startActivity(intent)
        }

        private const val KEY_CONTENT_TYPE = "key_content_type"

        /**
         * Order must match the adapter's pages and the tracking labels in onTabSelected.
         */
        private val TAB_TITLES =
            arrayOf(
                R.string.explore_t,
                R.string.explore_w,
                R.string.explore_m,
            )

        private const val TAB_COUNT = 3
    }
}
