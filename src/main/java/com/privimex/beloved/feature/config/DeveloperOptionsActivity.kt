/*
 * Lists developer tools as rows, most of which open another screen. The activity passes itself as
 * the click listener for every row in setupViews. onBindingClick, which runs with the binding as
 * its receiver, then compares the view it receives against those rows. start and finish pair a
 * forward transition on opening with a backward transition on closing, so every way in or out of
 * this screen is animated the same way.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityDeveloperOptionsBinding
import com.privimex.beloved.feature.about.AboutYouActivity
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.login.ConnectYourPartnerActivity
import com.privimex.beloved.feature.wrapper.FragmentWrapperActivity
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition

class DeveloperOptionsActivity : SimpleActivity<ActivityDeveloperOptionsBinding>() {

    override fun createBinding(): ActivityDeveloperOptionsBinding = ActivityDeveloperOptionsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
    }

    fun setupViews(binding: ActivityDeveloperOptionsBinding) {
        binding.navigation.apply {
            showTitle(getString(R.string.developer_options))
            // The icon goes through finish, so it gets the backward transition too.
            setOnIconClickListener { finish() }
        }

        binding.firstSetting.setOnClickListener(this)
        binding.secondSetting.setOnClickListener(this)
        binding.thirdSetting.setOnClickListener(this)
        binding.fourthSetting.setOnClickListener(this)
        binding.fifthSetting.setOnClickListener(this)
        binding.sixthSetting.setOnClickListener(this)
        binding.seventhSetting.setOnClickListener(this)
        binding.eighthSetting.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the binding's row views. eighthSetting matches but
     * does nothing, and any other view falls through without action. The targets use
     * this@DeveloperOptionsActivity because plain this is the binding inside this receiver
     * function.
     */
    override fun ActivityDeveloperOptionsBinding.onBindingClick(view: View?) {
        when (view) {
            firstSetting -> openConfig()
            secondSetting -> UserDataPersistActivity.start(this@DeveloperOptionsActivity)
            thirdSetting -> FirebaseDataActivity.start(this@DeveloperOptionsActivity)
            fourthSetting -> openPremiumTest()
            fifthSetting -> FragmentWrapperActivity.start(this@DeveloperOptionsActivity)
            sixthSetting -> AboutYouActivity.start(this@DeveloperOptionsActivity)
            seventhSetting -> ConnectYourPartnerActivity.start(this@DeveloperOptionsActivity)
            eighthSetting -> {}
        }
    }

    fun openConfig() {
        ConfigActivity.start(this)
    }

    fun openPremiumTest() {
        PremiumTestActivity.start(this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish on every close, whether it comes from the icon or from back
        // navigation.
        applyBackwardTransition()
    }

    companion object {
        /**
         * The forward transition is applied on the calling activity right after the launch.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeveloperOptionsActivity::class.java))
            activity.applyForwardTransition()
        }
    }
}
