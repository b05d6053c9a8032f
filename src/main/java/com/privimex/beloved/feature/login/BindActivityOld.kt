/*
 * Hosts the binding screen: it shows a BindFragment, starts view-model loads and reacts to their
 * results by updating global state and moving to the next screen. onCreate hands the launch mode
 * to the view model first, then adds the fragment, then registers observers before initData starts
 * any loads. A bind notification and a bind result each trigger loadLoverAndVip. A VIP update, or
 * a loaded lover with a successful bind result, resets state and navigates on. Mode 4 changes the
 * transitions and is the only mode where back closes the screen.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityBindOldBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.login.model.BindViewModelOld
import app.extensions.ActivityTransitions
import app.extensions.hideKeyboard
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import app.network.NetworkResponseError
import app.report.DeviceIdsReporter
import app.state.GlobalState
import app.track.PageTracker
import app.util.NotificationUtils
import app.util.UiMessages

class BindActivityOld : SimpleActivity<ActivityBindOldBinding>() {

    val viewModel: BindViewModelOld by viewModels()
    /**
     * Read once from the launch intent; a null intent or a missing extra gives 0.
     */
    val mode: Int by lazy { intent?.getIntExtra(EXTRA_STEP, 0) ?: 0 }

    override fun createBinding() = ActivityBindOldBinding.inflate(layoutInflater)

    private fun closeAndFinish() {
        hideKeyboard()
        finish()
    }

    private fun resetSession() {
        PageTracker.reportUserBind()
    }

    private fun resetAndLaunchHome() {
        // Both success paths (vipUpdated and a successful lover load) come through here, so the
        // VIP flag is cleared and ads are disabled before navigation starts.
        GlobalState.saveVipState(false)
        GlobalState.isAdsDisabled = true
        launchHomeActivity()
    }

    private fun initData() {
        lifecycleScope.launch { DeviceIdsReporter.report() }
        viewModel.fetchBindCode()
        viewModel.refreshUserInfo()
        // The skip-bind option is only loaded while binding is not yet complete.
        if (!viewModel.isBindComplete) {
            viewModel.loadSkipBind()
        }
    }

    private fun observeViewModel() {
        viewModel.bindNotified.observe(this) {
            // Bind notifications pass false here, while bind results below pass true.
            viewModel.loadLoverAndVip(false)
        }

        viewModel.bindResult.observe(this) {
            viewModel.loadLoverAndVip(true)
        }

        viewModel.vipUpdated.observe(this) {
            UiMessages.showToastResId(R.string.congratulations)
            resetSession()
            resetAndLaunchHome()
        }

        viewModel.loverLoaded.observe(this) {
            // Uses the latest bind result, so a lover load that arrives before any bind result has
            // been posted does nothing.
            val loverInfo = viewModel.bindResult.value ?: return@observe
            // On failure, only a NetworkResponseError with code 400 shows a dialog; all other
            // errors are ignored here.
            loverInfo.onSuccess {
                GlobalState.p02PremiumOpen = true
                UiMessages.showToastResId(R.string.congratulations)
                resetSession()
                resetAndLaunchHome()
            }.onFailure { error ->
                if (error is NetworkResponseError && error.code == 400)
                    showErrorDialog(error.rawMsg)
            }
        }
    }

    private fun setupFragment() {
        replaceFragment()
    }

    fun launchHomeActivity() {
        lifecycleScope.launch {
            // The notification check only picks the destination; the screen finishes after either
            // branch, inside the same coroutine.
            if (NotificationUtils.areNotificationsEnabled(this@BindActivityOld)) {
                NavigationHelper.executeBindGuideLogic(this@BindActivityOld)
            } else {
                NavigationHelper.openNotificationPost(this@BindActivityOld)
            }
            closeAndFinish()
        }
    }

    fun replaceFragment() {
        // Any exception from creating or committing the fragment is swallowed, and
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        runCatching {
            val fragment = BindFragment.newInstance()
            supportFragmentManager.beginTransaction().apply {
                replace(binding.content.id, fragment)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * A null message falls back to the invalid bind code text.
     */
    fun showErrorDialog(msg: String?) {
        AlertDialog.show(
            fragmentManager = supportFragmentManager,
            content = msg ?: getString(R.string.invalid_bind_code),
            firstConfirmText = getString(R.string.confirm),
        )
    }

    override fun finish() {
        super.finish()
        // The exit transition is chosen by mode, matching the entry transition that start picks.
        if (mode == 4) ActivityTransitions.applyDismissTransition(this)
        else ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bindStep = mode
        setupFragment()
        observeViewModel()
        initData()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back press only closes the screen in mode 4; otherwise it is swallowed.
                override fun handleOnBackPressed() {
                    if (mode == 4) closeAndFinish()
                }
            }
        )
    }

    companion object {
        private const val EXTRA_STEP = "fK"

        fun start(activity: Activity, mode: Int = 0) {
            val intent = Intent(activity, BindActivityOld::class.java).apply {
                putExtra(EXTRA_STEP, mode)
            }
            activity.startActivity(intent)
            // Mode 4 enters with the reverse transition, which pairs with the dismiss transition
            // in finish.
            if (mode == 4) ActivityTransitions.applyReverseTransition(activity)
            else ActivityTransitions.applyForwardTransition(activity)
        }

        fun startAndClearTask(activity: Activity, mode: Int) {
            val intent = Intent(activity, BindActivityOld::class.java).apply {
                putExtra(EXTRA_STEP, mode)
            }
            activity.startActivity(intent)
            // Clears the caller's task stack after launching, ignoring any failure; unlike start,
            // it applies no transition.
            runCatching { activity.finishAffinity() }
        }
    }
}
