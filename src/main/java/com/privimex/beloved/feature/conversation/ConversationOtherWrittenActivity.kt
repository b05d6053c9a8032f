/*
 * Hosts ConversationOtherWrittenFragment in R.id.content and seeds a ConversationViewModel with an
 * int id and a title taken from the launching intent. start() puts both extras and applies a
 * forward transition, and finish() applies the backward one. On create, the fragment is added
 * first and the view model is set afterwards. Missing extras fall back to 0 and an empty string.
 */
package com.privimex.beloved.feature.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityConversationOtherWrittenBinding
import com.privimex.beloved.feature.conversation.model.ConversationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ActivityTransitions

@AndroidEntryPoint
class ConversationOtherWrittenActivity : Hilt_ConversationOtherWrittenActivity<ActivityConversationOtherWrittenBinding>() {

    /**
     * Scoped to this activity by viewModels() and created on first access in initViewModel.
     */
    private val viewModel: ConversationViewModel by viewModels()
    val dataInt by lazy { getDataIntValue() }
    val dataStr by lazy { getDataStrValue() }

    private fun getDataIntValue(): Int = intent.getIntExtra("key_data_int", 0)

    private fun getDataStrValue(): String = intent.getStringExtra("key_data_str") ?: ""

    override fun createBinding(): ActivityConversationOtherWrittenBinding {
        return ActivityConversationOtherWrittenBinding.inflate(layoutInflater)
    }

    fun onBindingReady(binding: ActivityConversationOtherWrittenBinding) {
        addFragment()
    }

    fun addFragment() {
        // Any failure while creating or committing the fragment is swallowed, which leaves the
        // content container empty.
        try {
            val fragment = ConversationOtherWrittenFragment.create()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.content, fragment, "ConversationOtherWrittenFragment")
            // Allowing state loss skips the saved-state check, and the commit is only scheduled,
            // so the fragment's own callbacks run after onCreate returns.
            transaction.commitAllowingStateLoss()
        } catch (ignored: Throwable) {
        }
    }

    private fun initViewModel() {
        // The id is set before the title, both from the intent extras or their defaults.
        viewModel.setConversationId(dataInt)
        viewModel.contentTitle = dataStr
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    private fun onPostInit() {
        // Nothing to do after the view model is set up.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction is queued before the view model is seeded, but because it runs
        // later, the id and title are in place before the fragment starts.
        onBindingReady(binding)
        initViewModel()
        onPostInit()
    }

    companion object {
        fun start(activity: Activity, dataInt: Int, contentText: String) {
            val intent = Intent(activity, ConversationOtherWrittenActivity::class.java).apply {
                putExtra("key_data_int", dataInt)
                putExtra("key_data_str", contentText)
            }
            activity.startActivity(intent)
            // The transition is applied right after startActivity, mirroring the backward
            // transition in finish().
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
