/*
 * Shows every Firebase Remote Config key with its value in a Compose screen. It reuses
 * LocalUserInfo to hold each pair, with the key as the nickname and the value as the avatarUrl.
 * The values are read once in setupViews, so the list does not change while the screen stays open.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityFirebaseDataBinding
import com.privimex.beloved.feature.base.SimpleActivity
import app.profile.LocalUserInfo
import app.compose.config.FirebaseDataScreen
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition

class FirebaseDataActivity : SimpleActivity<ActivityFirebaseDataBinding>() {

    override fun createBinding(): ActivityFirebaseDataBinding = ActivityFirebaseDataBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        onSetupComplete()
    }

    fun setupViews(binding: ActivityFirebaseDataBinding) {
        val self = this

        val result = java.util.ArrayList<LocalUserInfo>()

        // Snapshot of every remote config value at this moment; if the map is empty, result stays
        // empty.
        val all: Map<String, FirebaseRemoteConfigValue> = Firebase.remoteConfig.all
        all.forEach { (key, value) ->
            val avatarUrl = runCatching { value.asString() }.getOrDefault("")
            result.add(LocalUserInfo(nickname = key, avatarUrl = avatarUrl))
        }

        binding.composeView.apply {
            setContent {
                // The header action calls finish, which also applies the backward transition.
                FirebaseDataScreen(
                    title = self.getString(R.string.firebase_data),
                    firebaseDataList = result,
                    onClick = { self.finish() }
                )
            }
        }
    }

    private fun onSetupComplete() {}

    /**
     * Left empty because every view here is Compose content with no registered binding clicks.
     */
    override fun ActivityFirebaseDataBinding.onBindingClick(view: View?) {}

    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FirebaseDataActivity::class.java))
            activity.applyForwardTransition()
        }
    }
}
