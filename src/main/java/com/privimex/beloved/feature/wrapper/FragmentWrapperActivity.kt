/*
 * Opens from start with the forward transition from the calling activity, and takes its layout
 * from ActivityFragmentWrapperBinding inflated in createBinding. After the superclass onCreate, it
 * runs setup, bindViews and registerListeners in that order, and setup hands off to
 * prepareContent.
 */
package com.privimex.beloved.feature.wrapper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.extensions.ActivityTransitions
import com.privimex.beloved.databinding.ActivityFragmentWrapperBinding

class FragmentWrapperActivity : Hilt_FragmentWrapperActivity<ActivityFragmentWrapperBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FragmentWrapperActivity::class.java))
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    override fun createBinding(): ActivityFragmentWrapperBinding {
        return ActivityFragmentWrapperBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        bindViews()
        registerListeners()
    }


    private fun setup() {
        prepareContent()
    }

    private fun bindViews() {

    }

    private fun registerListeners() {

    }

    private fun prepareContent() = Unit


}
