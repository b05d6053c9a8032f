/*
 * Shows a settings screen where a radio group picks a server environment and two switches toggle
 * flags in UserDataStore, each switch also showing or hiding a debug menu. onCreate builds the
 * views before refreshState asks the view model for a token. The checked radio comes from
 * ServerEnvironment.environment through buttonIds, and a change writes the index back through
 * selectRadio. Each switch starts from its stored value, and every change saves the new value
 * before calling DebugMenus.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import app.autoresize.NavigationComposeView
import com.privimex.beloved.databinding.ActivityConfigBinding
import com.privimex.beloved.feature.config.viewmodel.ConfigViewModel
import app.util.DebugMenus
import app.preferences.UserDataStore
import app.config2.ConfigComposables
import app.config2.ServerEnvironment

class ConfigActivity : Hilt_ConfigActivity<ActivityConfigBinding>() {

    val viewModel: ConfigViewModel by viewModels()

    /**
     * The order of this array maps an environment index to a button id: index 0 is secondOption, 1
     * is thirdOption and 2 is firstOption. It is lazy so that it is only built after the binding
     * exists.
     */
    val buttonIds: IntArray by lazy {
        intArrayOf(
            binding.secondOption.id,
            binding.thirdOption.id,
            binding.firstOption.id
        )
    }

    /**
     * Turns the checked button id into its position in buttonIds and stores that as the
     * environment, so checking thirdOption stores 1. An id not in the array gives -1, which is
     * passed on unchanged.
     */
    fun selectRadio(id: Int) {
        val idx = buttonIds.indexOf(id)
        ServerEnvironment.setEnvironment(idx)
    }

    override fun createBinding(): ActivityConfigBinding {
        return ActivityConfigBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        refreshState()
    }

    private fun refreshState() {
        viewModel.requestToken()
    }

    fun setupViews(binding: ActivityConfigBinding) {
        val self = this
        // Top bar whose action closes this screen.
        binding.composeView.setContent {
            NavigationComposeView(
                text = "Beloved Info",
                action = { self.finish() }
            )
        }
        // Index 0 puts the shared config composable above the layout's other children.
        binding.settingsLayout.addView(ComposeView(self).apply {
            setContent(ConfigComposables.composableLambda)
        }, 0)
        binding.optionGroup.apply {
            // The saved selection is checked before the listener is attached, so restoring it does
            // not call selectRadio. The lookup needs ServerEnvironment.environment to be 0 to 2,
            // or it throws.
            check(buttonIds[ServerEnvironment.environment])
            setOnCheckedChangeListener { group, id -> onRadioChanged(self, group, id) }
        }
        binding.privacySwitch.apply {
            // The stored value is set before the listener is attached, so the initial state is not
            // saved again and does not touch the debug menu.
            isChecked = UserDataStore.instance.isLogSwitch
            setOnCheckedChangeListener { button, checked -> onDebugSwitchChanged(self, button, checked) }
        }
        binding.notificationSwitch.apply {
            isChecked = UserDataStore.instance.isLogAdjustSwitch
            setOnCheckedChangeListener { button, checked -> onSwitchChanged(self, button, checked) }
        }
    }

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConfigActivity::class.java))
        }

        private fun onRadioChanged(activity: ConfigActivity, group: RadioGroup, id: Int) {
            activity.selectRadio(id)
        }

        /**
         * Saves the new state first, then shows the debug menu on the given activity when checked
         * and hides it when unchecked.
         */
        private fun onDebugSwitchChanged(activity: ConfigActivity, button: CompoundButton, checked: Boolean) {
            val dataStore = UserDataStore.instance
            dataStore.saveLogSwitch(checked)

            if (checked) {
                val self = activity
                DebugMenus.showDebugMenu(self)
            } else {
                DebugMenus.hideDebugMenu()
            }
        }

        /**
         * Same save-then-toggle order as onDebugSwitchChanged, but for the log-adjust flag and its
         * own menu.
         */
        private fun onSwitchChanged(activity: ConfigActivity, button: CompoundButton, checked: Boolean) {
            UserDataStore.instance.saveLogAdjustSwitch(checked)

            if (checked) {
                val self = activity
                DebugMenus.showAdjustDebugMenu(self)
            } else {
                DebugMenus.hideAdjustMenu()
            }
        }
    }
}
