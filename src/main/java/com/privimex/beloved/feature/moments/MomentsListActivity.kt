/*
 * Shows the challenge list inside a screen that closes itself when that list signals it through a
 * shared callback registry. onCreate places a ChallengeListFragment in the content frame after
 * registering a callback keyed by that fragment's name. start and finish add forward and backward
 * transition animations around the screen's lifetime.
 */
package com.privimex.beloved.feature.moments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityMomentsListBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.challenge.ChallengeListFragment
import app.extensions.ActivityTransitions

class MomentsListActivity: SimpleActivity<ActivityMomentsListBinding>() {

    override fun createBinding(): ActivityMomentsListBinding {
        return ActivityMomentsListBinding.inflate(layoutInflater)
    }

    private fun initToolbar() {
    }
    private fun initBottomBar() {
    }
    private fun closeActivity() {
        finish()
    }
    private fun setupContent() {
        showChallengeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        initToolbar()
        initBottomBar()
    }

    /**
     * The callback is registered before the fragment is created, so it is already in place when
     * the fragment can first report anything.
     */
    fun showChallengeFragment() {
        // Close this screen when the challenge list reports code 1
        ResponseCache.instance.putCallback("ChallengeListFragment") { tag, requestId, _ ->
            if (tag == "ChallengeListFragment" && requestId == 1) {
                // closeActivity calls the overridden finish, so the backward transition also plays
                // on this path.
                closeActivity()
            }
        }
        try {
            val fragment = ChallengeListFragment.create()
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentFrame, fragment)
                .commitAllowingStateLoss()
        } catch (t: Throwable) {
            kotlin.Result.failure<Unit>(t)
            return
        }
    }
    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, MomentsListActivity::class.java)
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    override fun finish() {
        super.finish()

        ActivityTransitions.applyBackwardTransition(this)
    }
}
