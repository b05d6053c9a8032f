/*
 * Debug screen that lists DebugLogger's primary logs in a RecyclerView, with the analytics
 * tracker's super properties shown as text when available. onCreate builds the toolbar and list
 * first, because showLogs writes into mAdapter, which is only assigned in setupViews. The
 * toolbar's clear action empties the logger and reloads the list, and the icon closes the screen.
 */
package com.privimex.beloved.log

import android.os.Bundle
import app.analytics2.ThinkingAnalyticsTracker
import app.state.DebugLogger
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityLogBinding
import com.privimex.beloved.feature.base.SimpleActivity

class LogActivity : SimpleActivity<ActivityLogBinding>() {

    lateinit var mAdapter: LogAdapter

    companion object {}

    override fun createBinding(): ActivityLogBinding {
        return ActivityLogBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        showLogs()
    }

    fun setupViews(binding: ActivityLogBinding) {
        with(binding.navigation) {
            showTitle("Log")
            showTitleDescWithAction(
                title = "Log",
                desc = "clear",
                callback = this@LogActivity::onClearClicked
            )
            setOnIconClickListener(this@LogActivity::onBackClicked)
        }
        mAdapter = LogAdapter(this)
        binding.recycler.run {
            setAdapter(mAdapter)
            setLayoutManager(LinearLayoutManagerWrapper(this@LogActivity))
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
        }
    }

    private fun showLogs() {
        val superProps = ThinkingAnalyticsTracker.getSuperProperties()
        // When the tracker returns null, the text view keeps whatever text it already has.
        if (superProps != null) {
            binding.textView1.text = superProps.toString()
        }
        mAdapter.replaceItems(DebugLogger.primaryLogs)
    }

    private fun refreshLogs() {
        // Clearing runs before the reload, so the list shows whatever primaryLogs holds after the
        // clear.
        DebugLogger.clearLogs()
        mAdapter.replaceItems(DebugLogger.primaryLogs)
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onClearClicked() {
        refreshLogs()
    }

}
