/*
 * Lets a tester open the premium screen under chosen settings. Some rows write a number into
 * GlobalState.premiumStyle.fullProfileStyle and then open the screen with default arguments. Other
 * rows pass a sectionId or styleId to openPremiumSection, and two rows only call a GlobalState
 * mark. The style found at creation is kept in originalStyle and written back in finish, so style
 * choices made here are undone on leaving. Because premiumStyle is nullable, every write does
 * nothing when it is null.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.privimex.beloved.databinding.ActivityGooglePremiumTestBinding
import com.privimex.beloved.feature.base.SimpleActivity
import app.navigation.NavigationHelper
import app.state.GlobalState

class GooglePremiumTestActivity : SimpleActivity<ActivityGooglePremiumTestBinding>() {

    /**
     * Style value seen when the screen was created, or 0 when premiumStyle was null; finish writes
     * it back.
     */
    private var originalStyle = 0

    override fun createBinding(): ActivityGooglePremiumTestBinding = ActivityGooglePremiumTestBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        loadStyle()
    }

    fun setupViews(binding: ActivityGooglePremiumTestBinding) {
        binding.navigation.apply {
            showTitle("Google Premium Test")
            setOnIconClickListener { finish() }
        }

        // Each row listed here is matched in onBindingClick, and the order of registration has no
        // effect.
        binding.optionItem1.setOnClickListener(this)
        binding.optionItem2.setOnClickListener(this)
        binding.optionItem12.setOnClickListener(this)
        binding.optionItem16.setOnClickListener(this)
        binding.optionItem17.setOnClickListener(this)
        binding.optionItem18.setOnClickListener(this)
        binding.optionItem19.setOnClickListener(this)
        binding.optionItem20.setOnClickListener(this)
        binding.optionItem21.setOnClickListener(this)
        binding.optionItem22.setOnClickListener(this)
        binding.optionItem3.setOnClickListener(this)
        binding.optionItem4.setOnClickListener(this)
        binding.optionItem5.setOnClickListener(this)
        binding.optionItem6.setOnClickListener(this)
        binding.optionItem7.setOnClickListener(this)
        binding.optionItem8.setOnClickListener(this)
        binding.optionItem23.setOnClickListener(this)
        binding.optionItem24.setOnClickListener(this)
        binding.optionItem25.setOnClickListener(this)
        binding.optionItem9.setOnClickListener(this)
        binding.optionItem10.setOnClickListener(this)
        binding.optionItem11.setOnClickListener(this)
        binding.optionItem13.setOnClickListener(this)
        binding.optionItem14.setOnClickListener(this)
        binding.optionItem15.setOnClickListener(this)
    }

    /**
     * Captures the style after the views are set up but before any click can change it.
     */
    private fun loadStyle() {
        originalStyle = GlobalState.premiumStyle?.fullProfileStyle ?: 0
    }

    /**
     * Style rows set fullProfileStyle to 0 through 9 or to 17 through 19, then open with the
     * defaults, so optionItem9 gives style 17 with paymentType 6. Section rows leave the style
     * alone and only change sectionId; optionItem5 and optionItem13 both use section 3. Rows 23 to
     * 25 pass styleId with the default section. optionItem14 and optionItem15 only mark a scene
     * and open nothing.
     */
    override fun ActivityGooglePremiumTestBinding.onBindingClick(view: View?) {
        when (view) {
            optionItem1 -> { GlobalState.premiumStyle?.fullProfileStyle = 0; openPremiumSection() }
            optionItem2 -> { GlobalState.premiumStyle?.fullProfileStyle = 1; openPremiumSection() }
            optionItem12 -> { GlobalState.premiumStyle?.fullProfileStyle = 2; openPremiumSection() }
            optionItem16 -> { GlobalState.premiumStyle?.fullProfileStyle = 3; openPremiumSection() }
            optionItem17 -> { GlobalState.premiumStyle?.fullProfileStyle = 4; openPremiumSection() }
            optionItem18 -> { GlobalState.premiumStyle?.fullProfileStyle = 5; openPremiumSection() }
            optionItem19 -> { GlobalState.premiumStyle?.fullProfileStyle = 6; openPremiumSection() }
            optionItem20 -> { GlobalState.premiumStyle?.fullProfileStyle = 7; openPremiumSection() }
            optionItem21 -> { GlobalState.premiumStyle?.fullProfileStyle = 8; openPremiumSection() }
            optionItem22 -> { GlobalState.premiumStyle?.fullProfileStyle = 9; openPremiumSection() }
            optionItem3 -> openPremiumSection(sectionId = 1)
            optionItem4 -> openPremiumSection(sectionId = 2)
            optionItem5 -> openPremiumSection(sectionId = 3)
            optionItem6 -> openPremiumSection(sectionId = 5)
            optionItem7 -> openPremiumSection(sectionId = 7)
            optionItem8 -> openPremiumSection(sectionId = 8)
            optionItem23 -> openPremiumSection(styleId = 1)
            optionItem24 -> openPremiumSection(styleId = 2)
            optionItem25 -> openPremiumSection(styleId = 4)
            optionItem9 -> { GlobalState.premiumStyle?.fullProfileStyle = 17; openPremiumSection() }
            optionItem10 -> { GlobalState.premiumStyle?.fullProfileStyle = 18; openPremiumSection() }
            optionItem11 -> { GlobalState.premiumStyle?.fullProfileStyle = 19; openPremiumSection() }
            optionItem13 -> openPremiumSection(sectionId = 3)
            optionItem14 -> GlobalState.markScene21()
            optionItem15 -> GlobalState.markScene22()
        }
    }

    /**
     * sectionId is sent as paymentType and styleId as productId, while source is always "none".
     * With the defaults this gives paymentType 6 and productId -1. optionItem25 gives productId 4
     * with paymentType 6, and optionItem4 gives productId -1 with paymentType 2.
     */
    fun openPremiumSection(
        sectionId: Int = 6,
        styleId: Int = -1
    ) {
        NavigationHelper.openPremiumWrapper(
            activity = this,
            source = "none",
            productId = styleId,
            paymentType = sectionId
        )
    }

    /**
     * The saved style is restored on every close, after super.finish. No transition is applied
     * here, unlike on the other screens in this package.
     */
    override fun finish() {
        super.finish()
        GlobalState.premiumStyle?.fullProfileStyle = originalStyle
    }

    companion object {
        /**
         * Launches without a forward transition, which matches finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GooglePremiumTestActivity::class.java))
        }
    }
}
