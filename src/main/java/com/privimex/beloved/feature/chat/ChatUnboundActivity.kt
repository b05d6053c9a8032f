/*
 * Shows a screen with a titled navigation bar and a single option row. Tapping the row hands off
 * to NavigationHelper.openBindOld, while the bar's icon and the system back button both end in
 * finish. onCreate wires the views through setupBinding after the base class has run. start pairs
 * the launch with a forward transition, which finish mirrors with a backward one.
 */
package com.privimex.beloved.feature.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityChatUnboundBinding
import com.privimex.beloved.feature.base.SimpleActivity
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import app.extensions.getString2
import app.navigation.NavigationHelper

class ChatUnboundActivity : SimpleActivity<ActivityChatUnboundBinding>() {
    override fun createBinding(): ActivityChatUnboundBinding {
        return ActivityChatUnboundBinding.inflate(layoutInflater)
    }

    fun setupBinding(binding: ActivityChatUnboundBinding) {
        setupNavigation(binding)
        // Enabled from the start, so system back always finishes this screen instead of falling
        // through to default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    fun setupNavigation(binding: ActivityChatUnboundBinding) {
        binding.navigationView.apply {
            showNicknameWithIcon(getString2(R.string.chat_label), R.drawable.ic_chat_back)
            setOnIconClickListener {
                // Goes through the dispatcher so the icon reaches the same callback as system
                // back.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The activity is passed as the listener, and onBindingClick compares the clicked view
        // against optionLayout.
        binding.optionLayout.setOnClickListener(this)
    }

    override fun ActivityChatUnboundBinding.onBindingClick(view: View?) {
        if (view == optionLayout) openDetails()
    }

    private fun completeSafely() {
        runCatching {
        }
    }

    fun openDetails() {
        NavigationHelper.openBindOld(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding(binding)
        completeSafely()
    }

    /**
     * Placed after super.finish so every exit path, the back callback included, plays the backward
     * transition.
     */
    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ChatUnboundActivity::class.java))
            activity.applyForwardTransition()
        }
    }
}
