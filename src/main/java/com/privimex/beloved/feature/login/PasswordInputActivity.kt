/*
 * Collects a password for an email passed in the start intent, submits it through
 * PasswordLoginViewModel, and routes the user by the returned account status. The submit button
 * stays disabled and the eye animation hidden until text exists. Pressing submit shows loading,
 * and the loginResult observer hides it and hands the Result on. Success posts a
 * ContentVisibilityEvent, tracks the login, then calls signOut and clearPassword on the view model
 * before choosing profile setup, home or bind screens. Back and the navigation icon both exit with
 * a backward transition.
 */
package com.privimex.beloved.feature.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.privimex.beloved.R
import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.databinding.ActivityPasswordInputBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.moveCursorToEnd
import com.privimex.beloved.extension.setPasswordMasked
import com.privimex.beloved.feature.login.dialog.ResetPasswordDialog
import com.privimex.beloved.feature.login.model.PasswordLoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.extensions.ActivityTransitions
import app.navigation.NavigationHelper
import app.network.NetworkResponseError
import app.state.GlobalState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils

import events.ContentVisibilityEvent

import org.greenrobot.eventbus.EventBus

import app.model.UserStatus

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class PasswordInputActivity : Hilt_PasswordInputActivity<ActivityPasswordInputBinding>() {

    companion object {
        private const val ARG_EMAIL = "eK"

        /**
         * Puts the email under ARG_EMAIL and applies the forward transition on the calling
         * activity.
         */
        fun start(activity: Activity, email: String) {
            activity.startActivity(Intent(activity, PasswordInputActivity::class.java).apply {
                putExtra(ARG_EMAIL, email)
            })
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    val viewModel: PasswordLoginViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first use; a missing extra gives an empty string rather than
     * null.
     */
    val emailValue by lazy { intent?.getStringExtra(ARG_EMAIL).orEmpty() }
    /**
     * Flipped before the eye animation plays, and applied to the input only when that animation
     * ends.
     */
    private var isPasswordVisible = false

    override fun createBinding(): ActivityPasswordInputBinding =
        ActivityPasswordInputBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        observeLoginState()

        registerResultLauncher()
    }


    fun setupViews(binding: ActivityPasswordInputBinding) = with(binding) {
        navigationBar.setOnIconClickListener { onBackPressedDispatcher.onBackPressed() }

        // Starts disabled because the input is empty; updateClearIcon enables it once text is
        // typed.
        optionLayout.disable()
        optionLayout.setOnClickListener(this@PasswordInputActivity)

        animationView.setOnClickListener(this@PasswordInputActivity)
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Re-enabled here because togglePasswordVisibility disables it, so taps during the
                // animation are ignored.
                animationView.isEnabled = true
                binding.passwordInput.apply {
                    // Masking follows the flag at animation end, then the cursor is put back at
                    // the end of the text.
                    setPasswordMasked(!isPasswordVisible)
                    moveCursorToEnd()
                }
            }
        })

        // Setup password input
        passwordInput.apply {
            setPasswordMasked(true)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateClearIcon()
                    updateEyeIcon()
                }
            })
            requestFocus()
        }

        // Back presses go to exitScreen, so the keyboard is hidden and the backward transition
        // applied along with finish.
        onBackPressedDispatcher.addCallback(this@PasswordInputActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitScreen()
            }
        })

        // Shows the keyboard 200 ms after setup via the main handler, not synchronously in
        // onCreate.
        MainHandler.mainHandler.postDelayed(
            {KeyboardUtils.showKeyboard(this@PasswordInputActivity, binding.passwordInput)},
            200
        )

        // Tapping the title opens ResetPasswordDialog for the same email.
        titleText.setOnClickListener { _ ->
            ResetPasswordDialog.show(supportFragmentManager, emailValue)
        }
    }

    private fun observeLoginState() {
        // Loading is hidden for every emission, including null, before a non-null result is
        // handled.
        viewModel.loginResult.observe(this) { result ->
            binding.optionLayout.hideLoading()
            result?.let { handleLoginResult(it) }
        }
    }

    override fun ActivityPasswordInputBinding.onBindingClick(v: View?) {
        when (v) {
            optionLayout -> submitLogin()
            animationView -> togglePasswordVisibility()
        }
    }

    fun togglePasswordVisibility() = with(binding) {
        animationView.isEnabled = false
        isPasswordVisible = !isPasswordVisible
        // The asset is picked from the new state, e.g. turning visible loads
        // lottie/password/eye_open.json.
        animationView.setAnimation(
            "lottie/password/eye_${if (isPasswordVisible) "open" else "close"}.json")
        animationView.playAnimation()
    }

    // UI State
    private fun updateClearIcon() = with(binding) {
        // Enables optionLayout for any non-empty password and disables it when the text is
        // cleared.
        if (passwordText.isNotEmpty()) {
            optionLayout.enable()
        } else {
            optionLayout.disable()
        }
    }

    fun updateEyeIcon() {
        // The eye animation is GONE, not just invisible, while the password is empty.
        ViewUtils.setAllVisibility(if (passwordText.isEmpty()) View.GONE else View.VISIBLE, binding.animationView)
    }

    private fun submitLogin() {
        binding.optionLayout.showLoading()
        viewModel.login(emailValue, passwordText)
    }

    // Navigation
    private fun exitScreen() {
        hideKeyboard()
        finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    // Login Result Handling
    fun handleLoginResult(result: Result<LoginResponse>?) {
        if (result != null) {
            processLoginResult(result)
        }
    }

    private fun processLoginResult(result: Result<LoginResponse>) {
        result.onSuccess { response ->
            EventBus.getDefault().post(ContentVisibilityEvent(response.singleUser?.id ?: 0))
            onLoginSuccess(response)
        }.onFailure { exception ->
            handleLoginFailure(exception)
        }
    }

    private fun onLoginSuccess(response: LoginResponse) {
        EventTracker.trackEventWithParam("start_login_result", "login_result", "1")
        EventTracker.trackDeviceInfo(this@PasswordInputActivity)
        // Tracking happens even when singleUser is null, but then no routing follows and the
        // screen stays open.
        val singleUser = response.singleUser ?: return
        hideKeyboard()
        routeByStatus(singleUser)
    }
    /**
     * ------------------------------------------------------------------------
     * 路由分发
     */
    private fun routeByStatus(singleUser: SingleUser) {
        // Whatever the status, the view model's signOut and clearPassword run before any route is
        // taken.
        clearViewModelState()
        fetchLoginConfig()

        // A status matching none of these branches leaves the user on this screen.
        when (singleUser.status) {
            UserStatus.REGISTERED.status -> routeByNickname(singleUser)
            UserStatus.BOUND.status -> {
                // BOUND users have firstRun cleared and go to home.
                GlobalState.firstRun = false
                launchHomeActivity()
            }
            UserStatus.UNBIND.status,
            UserStatus.UNBOUND.status -> launchBindActivity()
        }
    }

    private fun routeByNickname(singleUser: SingleUser) {
        // Users without a nickname go to avatar setup; those with one continue to the bind flow.
        if (singleUser.nickname.isNullOrEmpty()) openProfileSetup() else continueWithProfile()
    }

    private fun handleLoginFailure(exception: Throwable) {
        Timber.d("handleLoginFailure() called, exception = %s", exception.localizedMessage)
        // The request's error handler already shows a server error's message; a request that
        // never reached the server gets the network message here.
        if (exception !is NetworkResponseError || !exception.isFromServer) {
            UiMessages.showToastResId(R.string.network_error)
        }
    }

    private fun openProfileSetup() {
        NavigationHelper.goToAvatarSet(this)
    }

    private fun launchBindActivity() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first;
            // subscribed users get the bind guide logic, others open bind directly.
            if (GlobalState.isSubscribed()) {
                NavigationHelper.executeBindGuideLogic(this@PasswordInputActivity)
            } else {
                NavigationHelper.openBind(this@PasswordInputActivity)
            }
        }
    }

    private fun launchHomeActivity() {
        lifecycleScope.launch {
            // finish runs only after executeBindGuideLogic returns within the coroutine.
            NavigationHelper.executeBindGuideLogic(this@PasswordInputActivity)
            finish()
        }
    }

    private fun continueWithProfile() {
        proceedToBind()
    }

    private fun proceedToBind() {
        launchBindActivity()
    }

    private fun clearViewModelState() {
        viewModel.signOut()
    }

    private fun fetchLoginConfig() {
        viewModel.clearPassword()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this@PasswordInputActivity, binding.passwordInput)
    }

    // 属性
    val passwordText get() = binding.passwordInput.getTextOrEmpty()

    lateinit var resultLauncher: ActivityResultLauncher<Intent>


    fun registerResultLauncher() {
        // Registered in onCreate, since registerForActivityResult must be called before the
        // activity is started; any returned result, whatever its code, triggers
        // launchBindActivity.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            launchBindActivity()
        }
    }
}
