/*
 * Hosts a Compose change-password screen under a navigation bar and reacts to the outcome
 * published by its PasswordViewModel. onCreate binds the views and then observes the view model's
 * result. On success it shows a confirmation toast and closes the screen, on an error it shows a
 * toast built from the exception, and it ignores any other status.
 */
package com.privimex.beloved.feature.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityChangePasswordBinding
import com.privimex.beloved.feature.password.viewmodel.PasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.network.ErrorMessages
import app.extensions.ResourceUtils
import app.resource.Status
import feature.password.ui.ChangePasswordScreen
import app.util.UiMessages

@AndroidEntryPoint
class ChangePasswordActivity: Hilt_ChangePasswordActivity<ActivityChangePasswordBinding>() {
    /**
     * Created lazily on first access, with Hilt supplying the view model factory through the
     * AndroidEntryPoint annotation.
     */
    val viewModel: PasswordViewModel by viewModels()

    override fun createBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    fun bindView(binding: ActivityChangePasswordBinding) {
        binding.navigationView.apply {
            setOnIconClickListener {
                finish()
            }
        }.showTitle(getString(R.string.change_password))
        // The Compose screen and this activity share one view model instance, so results triggered
        // from the screen reach observeState.
        binding.composeView.setContent {
            ChangePasswordScreen(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(binding)
        initState()
        observeState()
    }

    private fun initState() {

    }

    private fun observeState() {
        // Observing with this activity as the owner stops delivery once the activity is destroyed.
        viewModel.result.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> finishWithMessage()
                Status.ERROR -> {
                    UiMessages.showToast(ErrorMessages.messageOf(resource.exception))
                }
                else -> {}
            }
        }
    }

    private fun finishWithMessage() {
        UiMessages.showToast(ResourceUtils.getString(R.string.reset_password_success))
        finish()
    }


    companion object {
        fun createIntent(ctx: Context) = Intent(ctx, ChangePasswordActivity::class.java)
    }
}
