/*
 * Confirms an email step through a Compose screen backed by EmailViewModel. The email address
 * comes from the intent extra written by createIntent or, when that is absent, from stored
 * preferences. On a fresh start the address is put into the view model and a forgot-password email
 * is sent; on recreation only the address is restored. Two observed states drive the UI. A
 * successful change-password state shows a toast, then either starts login or closes the screen,
 * depending on the stored access token. The forgot-password state reports resend success by toast,
 * and errors from either state appear as toasts.
 */
package com.privimex.beloved.feature.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import org.greenrobot.eventbus.EventBus
import checkemail.CheckYourEmailScreen
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityCheckYourEmailBinding
import com.privimex.beloved.feature.email.viewmodel.EmailViewModel
import com.privimex.beloved.feature.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import app.network.ErrorMessages
import events.TimerEvent
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import app.resource.Resource
import app.resource.Status
import app.startup2.AppInitializer
import app.util.UiMessages

@AndroidEntryPoint
class CheckYourEmailActivity : Hilt_CheckYourEmailActivity<ActivityCheckYourEmailBinding>() {

    val viewModel by viewModels<EmailViewModel>()

    /**
     * Lazy, so the intent is read on first use in onCreate rather than during construction, before
     * the activity has its intent.
     */
    val dataString by lazy {
        readDataString(this)
    }

    private fun readDataString(activity: CheckYourEmailActivity): String {
        // 檢查從 Intent 取值或數據
        val data = activity.intent?.getStringExtra("key_data_str")

        // 如果沒有數據，就使用 UserPreferencesStore 的電子郵件並返回
        return data ?: UserPreferencesStore.getEmail()
    }

    override fun createBinding(): ActivityCheckYourEmailBinding {
        return ActivityCheckYourEmailBinding.inflate(layoutInflater)
    }

    fun initView(binding: ActivityCheckYourEmailBinding) {
        binding.navigationView.setOnIconClickListener { finishActivity(this) }
        binding.composeView.setContent { CheckYourEmailScreen(viewModel) }
    }

    private fun finishActivity(activity: CheckYourEmailActivity) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView(binding)

        // Branching on savedInstanceState keeps the email from being sent again when the activity
        // is recreated, while the view model still receives the address in both paths.
        if (savedInstanceState == null) loadData() else viewModel.email = dataString
        // Observing with this activity as owner ties both callbacks to its lifecycle.
        observeData()
    }

    private fun loadData() {
        // Load data into ViewModel
        viewModel.email = dataString
        viewModel.sendForgotPwdEmail()
    }

    private fun observeData() {
        // Observe data changes

        // Observe change password email state
        viewModel.changePasswordState.observe(this, { handleVerificationState(this, it) })

        // Observe forgotPassword email state
        viewModel.forgotPasswordState.observe(this, { handleResendState(it) })
    }

    /**
     * Handle verification state
     */
    private fun handleVerificationState(activity: CheckYourEmailActivity, resource: Resource<*>) {
        // Only SUCCESS and ERROR act; every other status is ignored.
        when (resource.status) {
            Status.SUCCESS -> {
                activity.navigateAfterSuccess()
            }
            Status.ERROR -> {
                UiMessages.showToast(ErrorMessages.messageOf(resource.exception))
            }
            else -> {
            }
        }
    }

    /**
     * handle Resend state
     */
    private fun handleResendState(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                UiMessages.showToast(ResourceUtils.getString(R.string.email_did_set_successfully))
            }
            Status.ERROR -> {
                UiMessages.showToast(ErrorMessages.messageOf(resource.exception))
            }
            else -> {
            }
        }
    }

    /**
     * Navigate after successful verification
     */
    private fun navigateAfterSuccess() {
        UiMessages.showToast(ResourceUtils.getString(R.string.account_verified_successfully))

        // A non-empty token posts a TimerEvent, runs app initialization and starts LoginActivity
        // without finishing this screen; an empty token just closes it.
        if (UserPreferencesStore.getAccessToken().isNotEmpty()) {
            // 判斷是否登入成功
            EventBus.getDefault().post(TimerEvent())
            AppInitializer.initAll()
            LoginActivity.start(this)
        } else finish() // 如果不等於的話直接關閉就好
    }

    companion object {
        /**
         * The extra key must match the one readDataString reads, or the screen falls back to the
         * stored email.
         */
        fun createIntent(ctx: Context, email: String): Intent {
            val intent = Intent(ctx, CheckYourEmailActivity::class.java)
            intent.putExtra("key_data_str", email)
            return intent
        }
    }
}
