/*
 * Shows a screen with a navigation bar and one option row: tapping the row opens
 * GooglePremiumTestActivity, and the navigation icon closes this screen. The activity registers
 * itself as the row's click listener, and onBindingClick matches the clicked view.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.privimex.beloved.databinding.ActivityPremiumTestBinding
import com.privimex.beloved.feature.base.SimpleActivity

class PremiumTestActivity : SimpleActivity<ActivityPremiumTestBinding>() {

    override fun createBinding() = ActivityPremiumTestBinding.inflate(layoutInflater)

    /**
     * Only the option row is matched; any other view, including null, falls into the empty branch
     * and does nothing.
     */
    override fun ActivityPremiumTestBinding.onBindingClick(v: View?) = when (v) {
        optionItemLayout -> openGooglePremiumTest()
        else -> { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(binding)
    }

    fun initView(binding: ActivityPremiumTestBinding) {
        binding.navigationView.showTitle("Google Premium Test")
        binding.navigationView.setOnIconClickListener { finish() }

        // The activity itself is passed as the listener, so it must implement
        // View.OnClickListener.
        binding.optionItemLayout.setOnClickListener(this)
    }

    fun openGooglePremiumTest() {
        GooglePremiumTestActivity.start(this)
    }

    companion object {
        fun start(contextActivity: Activity) {
            contextActivity.startActivity(Intent(contextActivity, PremiumTestActivity::class.java))
        }
    }
}
