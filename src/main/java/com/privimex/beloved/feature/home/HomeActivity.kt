/*
 * Hosts the four tab fragments and keeps the tab bar in step with the one in front. selectTab is
 * the single path for switching: taps, saved state, EventBus TabChangeEvents and pending events
 * all go through it, and it builds one transaction that adds or shows the chosen fragment by tag
 * and hides the rest. Deep-link routes from the source extra open on a fresh create and on each
 * new intent, and the companion holds process-wide state that onResume reads.
 */
package com.privimex.beloved.feature.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.chat.ChatManager
import app.deeplink.DeepLinkRouter
import app.preferences.UserDataStore
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityHomeBinding
import com.privimex.beloved.databinding.ViewHomeTabBinding
import com.privimex.beloved.feature.completed.CompletedFragment
import com.privimex.beloved.feature.explore.ExploreFragment
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.feature.home.view.HomeTabView
import com.privimex.beloved.feature.profile.ProfileFragment
import com.privimex.beloved.feature.today.TodayFragment
import dagger.hilt.android.AndroidEntryPoint
import events.TabChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: four tabs (Today, Explore, Discuss, Profile) over one frame. Tab fragments
 * are added once and shown or hidden, so each keeps its state while another tab is in front.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Filled by initTabs in tab order, so tabViews[i] is tab i. The unread observer indexes it
     * too, which works since LiveData delivers only once the activity is started, after initTabs.
     */
    private val tabViews = mutableListOf<ViewHomeTabBinding>()
    /**
     * -1 matches no tab, so the first selectTab always runs, also after recreation.
     */
    private var currentIndex = -1

    override fun createBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model reads the first-visit flag before it is set below.
        viewModel.unreadCount.observe(this) { count ->
            tabViews[DISCUSS].polkaDotView.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        UserDataStore.markIsHomeShowed()
        // The partner chat's connection; it does nothing when already connected.
        ChatManager.refreshToken()
        // Must run before selectTab, which reads tabViews for all four tabs.
        initTabs()
        // After recreation the saved tab comes back and the fragment manager still holds the
        // tagged fragments, so selectTab shows them instead of adding copies; otherwise Today.
        selectTab(savedInstanceState?.getInt(KEY_TAB, TODAY) ?: TODAY)
        // Routes open only on a fresh start, not again after recreation.
        if (savedInstanceState == null) {
            openRoute(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The running Home opens the new route but keeps its current tab.
        openRoute(intent)
    }

    override fun onResume() {
        super.onResume()
        HomeActivity.isResumed = true
        pendingEvent?.let {
            // Cleared before onTabChange so it is applied once; an out-of-range position is
            // dropped there.
            pendingEvent = null
            onTabChange(it)
        }
        // Refetched on each resume; the unread count drives the Discuss badge through the observer
        // in onCreate.
        viewModel.fetchVipInfo()
        viewModel.refreshUnreadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        HomeActivity.isResumed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: TabChangeEvent) {
        // Only positions 0 to 3 switch tabs, so an event cannot index past tabViews.
        if (event.position in 0 until TAB_COUNT) {
            selectTab(event.position)
        }
    }

    private fun openRoute(intent: Intent?) {
        val route = intent?.getStringExtra(KEY_SOURCE)
        // A route that is no deep link, or that resolves to null, opens nothing.
        if (DeepLinkRouter.isDeepLink(route)) {
            DeepLinkRouter.resolveRoute(route)?.invoke(this)
        }
    }

    private fun initTabs() {
        // This order defines the tab index used by TITLES, the icon arrays, the fragment tags and
        // createFragment.
        val ids = intArrayOf(R.id.tabOne, R.id.tabTwo, R.id.tabThree, R.id.tabFour)
        ids.forEachIndexed { index, id ->
            val tab = binding.homeTabs.findViewById<HomeTabView>(id)
            val tabBinding = ViewHomeTabBinding.inflate(layoutInflater, tab, true)
            tabBinding.titleText.text = TITLES[index]
            // Each listener captures its own index: the third tab selects 2.
            tab.setOnClickListener { selectTab(index) }
            tabViews.add(tabBinding)
        }
    }

    private fun selectTab(index: Int) {
        // Reselecting the front tab does nothing and starts no transaction.
        if (index == currentIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0 until TAB_COUNT) {
            // Tags such as home_tab_2 let fragments that survived recreation be found and reused.
            val tag = TAG_PREFIX + i
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.frame, createFragment(i), tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
            val selected = i == index
            tabViews[i].root.isSelected = selected
            tabViews[i].iconImage.setImageResource(if (selected) SELECTED_ICONS[i] else ICONS[i])
        }
        // Allowing state loss avoids an exception when a switch lands after onSaveInstanceState,
        // such as from an event; such a switch can be lost on recreation.
        transaction.commitAllowingStateLoss()
        currentIndex = index
    }

    /**
     * Index 3 and anything outside 0 to 2 give ProfileFragment; Discuss shows CompletedFragment.
     */
    private fun createFragment(index: Int): Fragment = when (index) {
        TODAY -> TodayFragment()
        EXPLORE -> ExploreFragment()
        DISCUSS -> CompletedFragment.newInstance()
        else -> ProfileFragment()
    }

    companion object {
        private const val KEY_SOURCE = "source"
        private const val KEY_TAB = "key_tab"
        private const val TAG_PREFIX = "home_tab_"
        private const val TAB_COUNT = 4
        private const val TODAY = 0
        private const val EXPLORE = 1
        private const val DISCUSS = 2
        /**
         * TITLES, ICONS and SELECTED_ICONS are indexed by tab position and need four entries in
         * the order of the tab ids in initTabs.
         */
        private val TITLES = arrayOf("Today", "Explore", "Discuss", "Profile")
        private val ICONS = intArrayOf(
            R.drawable.ic_home_tab_today, R.drawable.ic_home_tab_explore,
            R.drawable.ic_home_tab_discuss, R.drawable.ic_home_tab_profile,
        )
        private val SELECTED_ICONS = intArrayOf(
            R.drawable.ic_home_tab_today_selected, R.drawable.ic_home_tab_explore_selected,
            R.drawable.ic_home_tab_discuss_selected, R.drawable.ic_home_tab_profile_selected,
        )

        /**
         * True from Home's first resume until it is destroyed, also while another screen covers
         * it: a splash started then only forwards its push route.
         */
        var isResumed: Boolean = false
            private set

        /** A tab change that arrived while Home was not in front; applied on the next resume. */
        private var pendingEvent: TabChangeEvent? = null

        /**
         * Only stores it; a later call replaces it, so just the latest change is applied on
         * resume.
         */
        fun setPendingEvent(event: TabChangeEvent) {
            pendingEvent = event
        }

        /** [source] is a deep-link route that Home opens once it is created, or null. */
        fun start(activity: Activity, source: String? = null) {
            activity.startActivity(Intent(activity, HomeActivity::class.java).putExtra(KEY_SOURCE, source))
        }

        /** Starts Home as a new task, clearing every screen below it. */
        fun startClearTop(activity: Activity) {
            // CLEAR_TASK only takes effect together with NEW_TASK.
            val intent = Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }
}
