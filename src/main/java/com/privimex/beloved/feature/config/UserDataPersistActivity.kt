/*
 * Lists every stored user preference in a Compose screen, one row per entry. The list is built
 * once in onCreate from UserDataStore, so changes made while the screen is open are not shown.
 * start opens the screen with a forward transition, and finish closes it with a backward one.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.extensions.ActivityTransitions
import app.preferences.UserDataStore
import app.profile.GroupInfo
import app.compose.config.UserDataScreen

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityUserDataPersistBinding
import com.privimex.beloved.feature.base.SimpleActivity

class UserDataPersistActivity : SimpleActivity<ActivityUserDataPersistBinding>() {

    override fun createBinding() = ActivityUserDataPersistBinding.inflate(layoutInflater)

    /**
     * No view is matched, so every click reaching this method is ignored.
     */
    override fun ActivityUserDataPersistBinding.onBindingClick(v: View?) = when (v) {
        else -> { }
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContent(binding)
        onInitState()
    }

    fun bindContent(binding: ActivityUserDataPersistBinding) {
        val groups = mutableListOf<GroupInfo>()
        // A null preference map yields an empty list. Each entry maps its key's name to groupName
        // and its value's toString to groupAvatar, so a key named theme with value 2 becomes a row
        // with name theme and avatar "2".
        UserDataStore.allPreferences?.forEach {
            groups.add(GroupInfo(groupName = it.key.name, groupAvatar = it.value.toString()))
        }
        binding.composeView.setContent {
            UserDataScreen(
                title = getString(R.string.userdata),
                dataList = groups,
                onAction = { finish() }
            )
        }
    }

    private fun onInitState() {
    }

    companion object {
        fun start(contextActivity: Activity) {
            contextActivity.startActivity(Intent(contextActivity, UserDataPersistActivity::class.java))
            // Runs right after startActivity on the launching activity and pairs with the backward
            // transition applied in finish.
            ActivityTransitions.applyForwardTransition(contextActivity)
        }
    }
}
