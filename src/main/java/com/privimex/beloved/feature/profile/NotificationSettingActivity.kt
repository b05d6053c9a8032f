/*
 * Shows one switch for push notifications and keeps it in line with both the stored preference and
 * the system's notification state. The switch follows the preferences LiveData and is checked only
 * when the stored flag and the system setting are both on. onResume also forces it off when the
 * system blocks notifications. A tap on the divider turns the flag off directly, but turning it on
 * first requests POST_NOTIFICATIONS through PermissionX, and only a grant stores true, checks the
 * switch and creates channels. Opening and closing use the forward and backward transitions.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.extensions.ActivityTransitions
import app.extensions.IntentHelpers
import app.preferences.UserPreferencesStore
import app.util.NotificationUtils
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityNotificationSettingBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.profile.model.NotificationSettingViewModel
import com.permissionx.guolindev.PermissionX
import timber.log.Timber

class NotificationSettingActivity : SimpleActivity<ActivityNotificationSettingBinding>() {

    private val viewModel: NotificationSettingViewModel by viewModels()

    override fun createBinding(): ActivityNotificationSettingBinding {
        return ActivityNotificationSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
    }

    /**
     * Catches a return from the system settings. It can only uncheck the switch here; checking it
     * comes from the observer or a granted permission.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationSwitch()
    }

    /**
     * The backward transition runs on every finish call, including the one from the navigation
     * icon.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    private fun setupViews(binding: ActivityNotificationSettingBinding) {
        binding.navigationBar.apply {
            setOnIconClickListener {
                finish()
            }
            showTitle(getString(R.string.title_activity_notification_setting))
        }
        // Taps are taken on the divider, not on the switch itself.
        binding.divider.setOnClickListener {
            toggleNotifications()
        }
        observePushEnabledState(binding)
    }

    private fun toggleNotifications() {
        if (isNotificationEnabled()) {
            disableNotifications()
        } else {
            openPushNotification()
        }
    }

    private fun openPushNotification() {
        Timber.d("openPushNotification() called")
        requestNotificationPermission()
    }

    /**
     * Reads the switch's current state, not the stored preference, so the toggle follows what the
     * user sees.
     */
    private fun isNotificationEnabled(): Boolean {
        return binding.toggleSwitch.isChecked
    }

    private fun disableNotifications() {
        viewModel.setPushEnabled(false)
        binding.toggleSwitch.isChecked = false
    }

    private fun enableNotifications() {
        viewModel.setPushEnabled(true)
        binding.toggleSwitch.isChecked = true
        // Channels are created only on this enabling path.
        NotificationUtils.createChannels(this)
    }

    private fun refreshNotificationSwitch() {
        Timber.d("refreshNotificationSwitch() called")
        val switch = binding.toggleSwitch
        if (!NotificationUtils.areNotificationsEnabled(this)) {
            switch.isChecked = false
        }
    }

    private fun requestNotificationPermission() {
        // When the permission can only be granted in settings, onForwardToSettings opens the
        // notification settings screen. Notifications are enabled only if all requested
        // permissions are granted; otherwise a toast is shown.
        PermissionX.init(this)
            .permissions("android.permission.POST_NOTIFICATIONS")
            .onForwardToSettings { scope, deniedList ->
                IntentHelpers.openNotificationSettings(this)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    enableNotifications()
                } else {
                    UiMessages.showToastResId(R.string.toast_notification_disable_in_settings)
                }
            }
    }

    private fun observePushEnabledState(binding: ActivityNotificationSettingBinding) {
        UserPreferencesStore.getPreferencesLiveData().observe(this) {
            // For example, if the stored preference is true but notifications are off in the
            // system, the switch shows unchecked.
            val notificationsEnabled = UserPreferencesStore.isPushNotificationEnabled() && NotificationUtils.areNotificationsEnabled(this)
            binding.toggleSwitch.isChecked = notificationsEnabled
        }
    }

    companion object {

        /**
         * Applies the forward transition right after starting the activity, matching the backward
         * one in finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotificationSettingActivity::class.java))
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
