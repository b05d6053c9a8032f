/*
 * Shows a notification prompt screen that either reports a result straight away or asks for
 * notification permission, tracking each step as an event. On creation it applies shared-axis
 * transitions and logs a start event, and bindViews points both clickable views at the fragment so
 * taps reach onBindingClick. The result goes to a callback looked up in ResponseCache under this
 * class's simple name, with the value 1.
 */
package com.privimex.beloved.feature.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privimex.beloved.databinding.FragmentNotificationPostBinding
import com.privimex.beloved.feature.base.SimpleFragment

import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import app.extensions.IntentHelpers
import app.track.EventTracker
import app.util.NotificationUtils

class NotificationPostFragment : SimpleFragment<FragmentNotificationPostBinding>() {

    companion object {
        fun newInstance(): NotificationPostFragment = NotificationPostFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        trackStartNotification()
    }

    /**
     * 页面埋点
     */
    private fun trackStartNotification() {
        // runCatching swallows any exception from the tracker, so a tracking failure never breaks
        // onCreate or a click.
        runCatching {
            EventTracker.trackSimpleEvent("start_notification")
        }
    }

    private fun trackNotificationClick(detail: String) {
        runCatching {
            EventTracker.trackEventWithParam("click_notification", "click_detail", detail)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationPostBinding {
        return FragmentNotificationPostBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentNotificationPostBinding) {
        setClickListeners(binding)
        setupFooter()
        setupHeader()
    }

    private fun setupFooter() {}

    private fun setupHeader() {}

    override fun FragmentNotificationPostBinding.onBindingClick(v: View?) {
        when (v) {
            // secondaryLabel reports the result at once and tracks "continue"; optionLayout goes
            // through the permission check and tracks "skip".
            secondaryLabel -> {
                logNotificationEvent()
                trackNotificationClick("continue")
            }

            optionLayout -> {
                requestNotificationPermission()
                trackNotificationClick("skip")
            }
        }
    }

    // --- State & Logic ---

    private fun requestNotificationPermission() {
        // Nothing happens when the fragment has no activity.
        activity?.let {
            // When notifications are already enabled no request is made, and the result is
            // reported the same way as for secondaryLabel.
            if (NotificationUtils.areNotificationsEnabled(it)) {
                logNotificationEvent()
            } else {
                IntentHelpers.requestNotificationPermission(this)
            }
        }
    }

    private fun logNotificationEvent() {
        // The key is the runtime class's simple name; if no callback is registered under it, the
        // ?. call makes this a no-op.
        ResponseCache.getCallback(this::class.java.simpleName)
            ?.onResult(this::class.java.simpleName, 1, null)
    }

    // --- Helpers ---

    fun setClickListeners(binding: FragmentNotificationPostBinding) {
        // Both listeners are the fragment itself, so clicks are dispatched through onBindingClick.
        binding.secondaryLabel.setOnClickListener(this)
        binding.optionLayout.setOnClickListener(this)
    }
}
