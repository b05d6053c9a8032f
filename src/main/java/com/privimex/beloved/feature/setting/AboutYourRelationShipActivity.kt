/*
 * Shows a list of relationship questions, opens an answer dialog for a tapped row, and redraws a
 * row whenever the view model publishes a selected answer index. onCreate fills the toolbar and
 * list first and only then starts observing, so the adapter already holds the questions before any
 * index arrives. On finishing, the view model uploads records before the backward transition runs.
 * The companion object opens the screen with a forward transition.
 */
package com.privimex.beloved.feature.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityAboutYourRelationshipBinding
import com.privimex.beloved.extension.addDivider
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.setting.adapter.AboutYourRelationShipAdapter
import com.privimex.beloved.feature.setting.dialog.AboutYourRelationshipDialog
import com.privimex.beloved.feature.setting.viewmodel.AboutYourRelationshipViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ResourceUtils
import app.extensions.applyForwardTransition
import app.extensions.applyBackwardTransition

@AndroidEntryPoint
class AboutYourRelationShipActivity :
    Hilt_AboutYourRelationShipActivity<ActivityAboutYourRelationshipBinding>() {

    val model: AboutYourRelationshipViewModel by viewModels()
    /**
     * Built on first access in setupViews, so the list and the index observer share this one
     * adapter.
     */
    val aboutYourRelationShipAdapter: AboutYourRelationShipAdapter by lazy { createAdapter() }

    override fun createBinding(): ActivityAboutYourRelationshipBinding =
        ActivityAboutYourRelationshipBinding.inflate(layoutInflater)

    override fun ActivityAboutYourRelationshipBinding.onBindingClick(view: View?) {
        // Nothing to handle on this screen.
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setupViews(binding)
        // Starting the observer after setupViews keeps notifications from reaching an adapter
        // without data.
        observeItemCount()
    }

    private fun observeItemCount() {
        model.selectedAnswerIndexLive.observe(this, ::onItemCountChanged)
    }

    private fun onItemCountChanged(count: Int) {
        // Negative values cause no refresh; for example, 2 redraws row 2 and -1 redraws nothing.
        if (count >= 0) aboutYourRelationShipAdapter.notifyItemChanged(count)
    }

    override fun finish() {
        super.finish()
        // Every close passes through finish, the toolbar icon included, so records are uploaded on
        // each exit.
        model.uploadRecords()
        applyBackwardTransition()
    }

    private fun closeScreen() {
        finish()
    }

    fun setupViews(binding: ActivityAboutYourRelationshipBinding) {
        initToolbar(binding)
        initList(binding)
        // The second callback argument is ignored; only the position goes to the dialog.
        aboutYourRelationShipAdapter.onItemClick = { position, _ -> showAnswerDialog(position) }
        aboutYourRelationShipAdapter.setData(model.getQuestions())
    }

    fun showAnswerDialog(position: Int) {
        AboutYourRelationshipDialog.show(supportFragmentManager, position)
    }

    private fun createAdapter(): AboutYourRelationShipAdapter {
        return AboutYourRelationShipAdapter()
    }

    private fun initToolbar(binding: ActivityAboutYourRelationshipBinding) {
        binding.navigation.apply {
            showTitle(getString(R.string.about_your_relationship))
            setOnIconClickListener { closeScreen() }
        }
    }

    private fun initList(binding: ActivityAboutYourRelationshipBinding) {
        binding.list.apply {
            layoutManager = LinearLayoutManagerWrapper(this@AboutYourRelationShipActivity)
            adapter = aboutYourRelationShipAdapter
            // divider colour resource
            addDivider(ResourceUtils.dpToPx(1), 2131099696)?.setLastItemDecorated(false)
            disableItemAnimations()
        }
    }

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, AboutYourRelationShipActivity::class.java)
            activity.startActivity(intent)
            // The transition is applied to the calling activity right after the launch.
            activity.applyForwardTransition()
        }
    }
}
