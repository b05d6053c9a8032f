/*
 * Guards account deletion behind an agreement toggle and a confirmation dialog, then calls the
 * delete API. The agree icon flips the agreed flag and enables the title text, and tapping the
 * enabled title opens the dialog. Dialog results come back through a ResponseCache callback
 * registered in onCreate and removed in onDestroy under the same request key, so the listener
 * exists only while the activity does. After a successful delete the app is reinitialised and the
 * login screen is started.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.UserService
import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import app.rx.IgnoreErrorSingleObserver
import app.startup2.AppInitializer
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.databinding.ActivityAccountDeleteBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.login.LoginActivity

class AccountDeleteActivity : SimpleActivity<ActivityAccountDeleteBinding>() {
    /**
     * Starts false, so the title text stays disabled until the icon is tapped once; each later tap
     * flips it back.
     */
    private var agreed: Boolean = false

    override fun createBinding(): ActivityAccountDeleteBinding = ActivityAccountDeleteBinding.inflate(layoutInflater)

    override fun finish() {
        // Runs the backward transition after every finish, including the one from the navigation
        // icon, so callers need not apply it themselves.
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setupViews()
        registerDialogListener()
    }

    private fun ActivityAccountDeleteBinding.setupViews() {
        navigation.apply {
            showTitle(getString(R.string.account_delete))
            setOnIconClickListener { finish() }
        }
        titleText.apply {
            // Disabled here to match agreed starting false; toggleAgreement enables it again once
            // the user agrees.
            isEnabled = false
            setOnClickListener(this@AccountDeleteActivity)
        }
        icon.setOnClickListener(this@AccountDeleteActivity)
    }

    override fun ActivityAccountDeleteBinding.onBindingClick(view: View?) {
        when (view) {
            titleText -> {
                showDeleteConfirmDialog()
            }
            icon -> {
                toggleAgreement()
            }
        }
    }

    private fun toggleAgreement() {
        agreed = !agreed
        binding.apply {
            icon.setImageResource(if (agreed) R.drawable.ic_checked else R.drawable.ic_unchecked)
            titleText.isEnabled = agreed
        }
    }

    private fun showDeleteConfirmDialog() {
        // The keep-account label takes the main button slot and the confirm label goes in
        // cancelText; the tag equals the callback key, so the dialog's result reaches
        // registerDialogListener.
        AlertDialog.show(supportFragmentManager, getString(R.string.delete_account_confirm_title),
            getString(R.string.delete_account_confirm_text), true, false,
            getString(R.string.keep_my_account),
            cancelText = getString(R.string.confirm_button), tag = ALERT_DIALOG_REQUEST_KEY)
    }

    private fun registerDialogListener() {
        ResponseCache.putCallback(ALERT_DIALOG_REQUEST_KEY) { requestKey,
                                                              resultEvent, _ ->
            // Result event 2 confirms the deletion
            if (ALERT_DIALOG_REQUEST_KEY == requestKey && resultEvent == 2) {
                deleteAccount()
            }
        }
    }

    private fun deleteAccount() {
        UserService.deleteAccount()
            .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                // Only success is handled here: the toast, the app reinitialisation and the login
                // navigation run in that order.
                override fun onSuccess(response: EmptyResponse) {
                    super.onSuccess(response)
                    UiMessages.showToastResId(R.string.delete_success)
                    AppInitializer.initAll()
                    goToLogin()
                }
            })
    }

    private fun goToLogin() {
        LoginActivity.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ResponseCache.removeCallback(ALERT_DIALOG_REQUEST_KEY)
    }

    companion object ActivityLauncher {
        private const val ALERT_DIALOG_REQUEST_KEY: String = "AlertDialogAccountDelete"

        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, AccountDeleteActivity::class.java))
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
