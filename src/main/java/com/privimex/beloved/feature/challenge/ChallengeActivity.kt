/*
 * Hosts the challenge screens in one of four modes read from the launch intent and decides which
 * fragment to attach to the content layout. onCreate checks the mode, runs that mode's start step,
 * then observes the view model's LiveData. Edit mode loads favourite details and shows the edit
 * fragment. The browse modes show the browser fragment, built from the intent's list or from data
 * loaded through the view model. A ChallengeFinishEvent from EventBus switches edit and history
 * mode over to the browser, and pendingFinishedData carries a just-finished entry from
 * handleChallengeResult to handleFinishedListUpdate.
 */
package com.privimex.beloved.feature.challenge

import analytics.AnalyticsEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import challenge.ChallengeTotalData
import com.privimex.beloved.R
import com.privimex.beloved.bean.BelovedGuide
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.bean.response.ChallengeTemplate
import com.privimex.beloved.databinding.ActivityChallengeBinding
import com.privimex.beloved.feature.challenge.model.ChallengeViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.ChallengeFinishEvent
import events.ChallengeFinishedEvent
import app.util.GsonHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.skeleton.ShimmerPlaceholder
import app.ui.skeleton.SkeletonManager
import app.state.GlobalState
import app.track.EventTracker
import app.extensions.ActivityTransitions

@AndroidEntryPoint
class ChallengeActivity : Hilt_ChallengeActivity<ActivityChallengeBinding>() {

    /**
     * Builds launch intents for this screen. The mode extra picks the start path, and any value
     * outside 1 to 4 makes onCreate finish at once.
     */
    companion object ChallengeNavigator {

        /**
         * A missing mode extra reads back as 0, which isValidMode rejects.
         */
        private const val EXTRA_MODE = "f"

        private const val EXTRA_TEMPLATE = "a"

        private const val EXTRA_FINISHED_LIST = "b"
        private const val EXTRA_INDEX = "c"

        private const val EXTRA_FINISHED_DATA = "d"

        private const val EXTRA_START_INDEX = "e"

        private const val MODE_EDIT = 1
        private const val MODE_BROWSE_LIST = 2
        private const val MODE_BROWSE_HISTORY = 3
        private const val MODE_BROWSE_MATCHED = 4

        /**
         * History mode passes index to loadChallengeDetails, and an index of 0 makes reloadCurrent
         * close the screen without loading.
         */
        fun openAtIndex(activity: Activity, index: Int) {
            val intent = Intent(activity, ChallengeActivity::class.java).apply {
                putExtra(EXTRA_MODE, MODE_BROWSE_HISTORY)
                putExtra(EXTRA_INDEX, index)
            }
            startWithIntent(activity, intent)
        }

        /**
         * The finished list passed here later gets the newly finished entry prepended in
         * handleTemplateFinish.
         */
        fun openTemplate(
            activity: Activity,
            challengeTemplate: ChallengeTemplate,
            challengeFinishedDataList: ArrayList<ChallengeFinishedData>,
        ) {
            val intent = Intent(activity, ChallengeActivity::class.java).apply {
                putExtra(EXTRA_MODE, MODE_EDIT)
                putExtra(EXTRA_TEMPLATE, challengeTemplate)
                putParcelableArrayListExtra(EXTRA_FINISHED_LIST, challengeFinishedDataList)
            }
            startWithIntent(activity, intent)
        }

        /**
         * startIndex is handed to the browser fragment unchanged. Only trackPageEvent falls back
         * to the first item when it is out of range.
         */
        fun openList(
            activity: Activity,
            challengeFinishedDataList: ArrayList<ChallengeFinishedData>,
            index: Int,
        ) {
            val intent = Intent(activity, ChallengeActivity::class.java).apply {
                putExtra(EXTRA_MODE, MODE_BROWSE_LIST)
                putExtra(EXTRA_START_INDEX, index)
                putParcelableArrayListExtra(EXTRA_FINISHED_LIST, challengeFinishedDataList)
            }
            startWithIntent(activity, intent)
        }

        /**
         * The forward transition is applied right after startActivity so it pairs with this
         * launch. finish applies the matching backward transition.
         */
        fun startWithIntent(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    val viewModel: ChallengeViewModel by viewModels()

    /**
     * Each launch value is read from the intent once, on first access, and defaults to 0 or null
     * when the extra is absent.
     */
    val mode: Int by lazy {
        intent?.getIntExtra(EXTRA_MODE, 0) ?: 0
    }

    val template: ChallengeTemplate? by lazy {
        intent?.getParcelableExtra(EXTRA_TEMPLATE)
    }

    val finishedList: ArrayList<ChallengeFinishedData>? by lazy {
        intent?.getParcelableArrayListExtra(EXTRA_FINISHED_LIST)
    }

    val initialFinishedData: ChallengeFinishedData? by lazy {
        intent?.getParcelableExtra(EXTRA_FINISHED_DATA)
    }

    val index: Int by lazy {
        intent?.getIntExtra(EXTRA_INDEX, 0) ?: 0
    }

    val startIndex: Int by lazy {
        intent?.getIntExtra(EXTRA_START_INDEX, 0) ?: 0
    }

    /**
     * Set by handleChallengeResult when the loaded challenge already has a record. In history
     * mode, handleFinishedListUpdate reads it to choose the starting position.
     */
    var pendingFinishedData: ChallengeFinishedData? = null

    /**
     * The shimmer is created on its first show and overlays frameContainer with the skeleton
     * layout.
     */
    val loader: ShimmerPlaceholder by lazy {
        SkeletonManager.getInstance().shimmer(binding.frameContainer, R.layout.skeleton_activity_challenge)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun createBinding(): ActivityChallengeBinding {
        return ActivityChallengeBinding.inflate(layoutInflater)
    }

    /**
     * The mode is validated before the binding or the view model is touched, so an invalid launch
     * never starts a load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isValidMode()) {
            finish()
            return
        }
        setupToolbar(binding)
        dispatchStartMode()
        observeViewModel()
    }

    fun isValidMode(): Boolean = when (mode) {
        MODE_EDIT, MODE_BROWSE_LIST, MODE_BROWSE_HISTORY, MODE_BROWSE_MATCHED -> true
        else -> false
    }

    /**
     * Every exit path gets the backward transition, including the invalid-mode exit and the close
     * triggered by a view model observer.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    fun setupToolbar(binding: ActivityChallengeBinding) {
        binding.navigationView.setOnIconClickListener { finish() }
    }

    private fun dispatchStartMode() {
        when (mode) {
            MODE_EDIT -> {
                // Seeds the favourite state from the template, or false when there is none.
                viewModel.updateFavorite(template?.isFavorite ?: false)
                loadGuide()
            }
            MODE_BROWSE_LIST -> showListOrFinish()
            MODE_BROWSE_HISTORY -> {
                reloadCurrent()
            }
            MODE_BROWSE_MATCHED -> {
                loader.show()
                refreshData()
            }
        }
    }

    fun observeViewModel() {
        // Any emission of challengeCount closes the screen, whatever its value.
        viewModel.challengeCount.observe(this) { finish() }
        viewModel.challengeData.observe(this) { handleChallengeResult(it) }
        viewModel.finishedList.observe(this) { handleFinishedListUpdate(it) }
    }

    fun showBrowserFragment(
        list: ArrayList<ChallengeFinishedData>,
        index: Int,
        isFromMatch: Boolean = false,
    ) {
        // Failures while creating or committing the fragment are swallowed, and the page event
        // below is still tracked. Since add is used rather than replace, repeated calls stack
        // fragments. commitAllowingStateLoss lets late callbacks commit after state has been
        // saved.
        runCatching {
            val fragment = ChallengeBrowserFragment.newInstance(list, index, isFromMatch)
            supportFragmentManager.beginTransaction()
                .add(binding.contentLayout.id, fragment, "ChallengeBrowserFragment")
                .commitAllowingStateLoss()
        }
        // Content status "3" marks the browser page and "0" marks the edit page.
        trackPageEvent("3")
    }

    fun showEditFragment(
        template: ChallengeTemplate,
        showStatus: Boolean,
        showUnlock: Boolean? = null,
    ) {
        runCatching {
            val fragment = ChallengeEditFragment.newInstance(template, showStatus, showUnlock)
            supportFragmentManager.beginTransaction()
                .add(binding.contentLayout.id, fragment, "ChallengeEditFragment")
                .commitAllowingStateLoss()
        }
        trackPageEvent("0")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChallengeFinishEvent(event: ChallengeFinishEvent) {
        // Only edit and history mode react to the event. The other modes ignore it.
        when (mode) {
            MODE_EDIT -> handleTemplateFinish(event)
            MODE_BROWSE_HISTORY -> handleListFinish(event)
        }
    }

    fun reloadCurrent() {
        // 0 is also the default when the index extra is missing, so it is treated as nothing to
        // load.
        if (index == 0) {
            finish()
            return
        }
        loader.show()
        viewModel.loadChallengeDetails(index)
    }

    fun handleTemplateFinish(event: ChallengeFinishEvent) {
        runCatching {
            // Because runCatching is inline, this return leaves handleTemplateFinish when the
            // event carries no data.
            val data = event.data?.first ?: return
            val cached = finishedList
            if (cached.isNullOrEmpty()) {
                showBrowserFragment(arrayListOf(data), 0, isFromMatch = true)
            } else {
                // The list is copied so the intent's list stays unchanged. Putting the new result
                // at position 0 makes the browser open on it.
                val ordered = ArrayList(cached)
                ordered.add(0, data)
                showBrowserFragment(ordered, 0, isFromMatch = true)
            }
            // A missing challenge id is reported as 0.
            trackChallengeId(data.challenge?.id ?: 0)
        }
    }

    fun handleListFinish(event: ChallengeFinishEvent) {
        runCatching {
            val data = event.data?.first ?: return
            val list = event.data?.second
            if (list.isNullOrEmpty()) {
                showBrowserFragment(arrayListOf(data), 0, isFromMatch = true)
            } else {
                // The entry is matched by challenge id, and when no entry matches, -1 is passed to
                // the browser unchanged.
                val index = list.indexOfFirst { it.challenge?.id == data.challenge?.id }
                showBrowserFragment(ArrayList(list), index, isFromMatch = true)
            }
            trackChallengeId(data.challenge?.id ?: 0)
        }
    }

    fun trackPageEvent(status: String) {
        runCatching {
            val contentId = when (mode) {
                MODE_EDIT -> (template?.id ?: 0).toString()
                // For example, with 3 items and startIndex 5, the id of item 0 is reported. An
                // empty or missing list reports "0".
                MODE_BROWSE_LIST -> finishedList.orEmpty().takeIf { it.isNotEmpty() }
                    ?.let { (if (startIndex < it.size) it[startIndex] else it[0]).challenge?.id ?: 0 }
                    ?.toString() ?: "0"
                MODE_BROWSE_HISTORY -> index.toString()
                else -> "0"
            }
            EventTracker.trackEventWithParams(
                "mo_enter_moments_detail",
                arrayMapOf(
                    "content_id" to contentId,
                    "content_status" to status,
                )
            )
        }
    }

    fun trackChallengeId(contentId: Int) {
        AnalyticsEvents.onRetry(contentId)
    }

    /**
     * An empty or missing list closes the screen instead of showing an empty browser.
     */
    fun showListOrFinish() {
        val list = finishedList
        if (!list.isNullOrEmpty()) showBrowserFragment(list, startIndex)
        else finish()
    }

    fun refreshData() {
        viewModel.loadFinishedChallenges()
    }

    fun handleFinishedListUpdate(list: List<ChallengeFinishedData>?) {
        // The loader is hidden before any case is checked, so when both inputs are empty the
        // screen stays blank.
        loader.hide()
        val event = when (mode) {
            MODE_BROWSE_HISTORY -> pendingFinishedData
            else -> initialFinishedData
        }
        if (event == null && list.isNullOrEmpty()) return
        // With only the entry present, it is shown alone. With only the list, browsing starts at
        // 0. With both, the entry's id picks the position, giving -1 if it is absent.
        if (list.isNullOrEmpty()) {
            showBrowserFragment(arrayListOf(event!!), 0)
        } else if (event == null) {
            showBrowserFragment(ArrayList(list), 0)
        } else {
            val index = list.indexOfFirst { it.challenge?.id == event.challenge?.id }
            showBrowserFragment(ArrayList(list), index)
        }
    }

    fun loadGuide() {
        // Without a template the screen closes. Without an id, the edit page opens with no unlock
        // flag and no load is made.
        val template = this@ChallengeActivity.template ?: run {
            finish(); return
        }
        if (template.id == null) {
            showEditFragment(template, showStatus = false)
            return
        }
        // The unlock flag is true only when details arrived, the first guide's JSON parses with
        // isOpen set, and limitOk holds. A parse error counts as locked.
        viewModel.loadFavoriteDetails(template.id ?: 0) { data ->
            val guideUnlocked = data?.challengeGuide?.firstOrNull()?.content
                ?.let { runCatching { GsonHolder.gson.fromJson(it, BelovedGuide::class.java).isOpen }.getOrDefault(false) } ?: false
            // A subscribed user needs a finished total of 0 and anyone else exactly 1. For
            // example, a non-subscriber with total 0 gets false.
            val limitOk = when {
                GlobalState.isSubscribed() -> data?.finishedChallenge?.total == 0
                else -> data?.finishedChallenge?.total == 1
            }
            showEditFragment(
                template,
                showStatus = false,
                showUnlock = data != null && guideUnlocked && limitOk,
            )
        }
    }

    fun handleChallengeResult(data: ChallengeTotalData?) {
        val open = data?.challengeData
        if (open == null) {
            loader.hide(); return
        }
        // A record means the challenge is already done. The finished event is posted, the entry is
        // kept for positioning, and the list is reloaded, with the loader staying up until
        // handleFinishedListUpdate hides it.
        if (open.record != null) {
            val completedData = open.toChallengeFinishedData()
            EventBus.getDefault().post(ChallengeFinishedEvent(completedData))
            pendingFinishedData = completedData
            refreshData()
} else {
            loader.hide()
            // The loader is already hidden here, so a missing template leaves nothing shown.
            val template = open.template ?: return
            val guideUnlocked = data?.challengeGuide?.firstOrNull()?.content
                ?.let { runCatching { GsonHolder.gson.fromJson(it, BelovedGuide::class.java).isOpen }.getOrDefault(false) } ?: false
            val limitOk = when {
                GlobalState.isSubscribed() -> data?.finishedChallenge?.total == 0
                else -> data?.finishedChallenge?.total == 1
            }
            // Unlike loadGuide, this path shows the status and does not separately check for
            // non-null data, since data was proven non-null above.
            showEditFragment(template, showStatus = true, showUnlock = guideUnlocked && limitOk)
        }
    }

}
