/*
 * Shows the Compose ConnectYourPartnerScreen, and its click moves on to the bind screen through
 * NavigationHelper. start launches this activity and applies the forward transition.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.extensions.ActivityTransitions
import app.navigation.NavigationHelper
import com.privimex.beloved.compose.login.ConnectYourPartnerScreen
import com.privimex.beloved.feature.base.BaseActivity

/**
 * The step after the profile set-up that introduces pairing; Continue opens the bind screen.
 */
class ConnectYourPartnerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ConnectYourPartnerScreen(onClick = ::openBind)
        }
    }

    private fun openBind() {
        NavigationHelper.openBind(this)
        // Finishing right after opening the bind screen removes this activity from the back stack,
        // so Back does not return to it.
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectYourPartnerActivity::class.java))
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
