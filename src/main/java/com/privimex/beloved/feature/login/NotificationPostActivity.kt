/*
 * Hosts NotificationPostFragment in binding.container and waits for it to report through a
 * ResponseCache callback keyed "NotificationPostFragment". requestCode 1 runs the bind-guide
 * navigation and then finishes the activity. The callback is registered before the fragment is
 * attached and removed in finish. Back presses are consumed with no action, so leaving depends on
 * the fragment's result.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityNotificationPostBinding
import com.privimex.beloved.feature.base.SimpleActivity
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import app.extensions.applyForwardTransition

class NotificationPostActivity : SimpleActivity<ActivityNotificationPostBinding>() {

    override fun createBinding() = ActivityNotificationPostBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
        initTopBar()
        initPageState()
        // An always-enabled callback with an empty handler swallows back presses.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    private fun initFragment() {
        attachFragment()
    }

    private fun initTopBar() {
    }

    private fun initPageState() {
    }

    fun attachFragment() {
        // Registered before the transaction commits so a result from the fragment can already
        // reach this activity. The key matches the one removed in finish.
        ResponseCache.putCallback("NotificationPostFragment", ::onFragmentResult)
        // Any failure while building or committing is swallowed. commitAllowingStateLoss also
        // commits after state has been saved.
        runCatching {
            val fragment = NotificationPostFragment.newInstance()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.container.id, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun onFragmentResult(tag: String, requestCode: Int, data: Any?) {
        // Other tags or request codes are ignored, and data is unused.
        if (tag == "NotificationPostFragment" && requestCode == 1) {
            gotoNextPage()
        }
    }

    private fun gotoNextPage() {
        lifecycleScope.launch {
            NavigationHelper.executeBindGuideLogic(this@NotificationPostActivity)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Unregistered on every finish, so the callback under this key ends with the activity.
        ResponseCache.removeCallback("NotificationPostFragment")
    }

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, NotificationPostActivity::class.java)
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }
}
