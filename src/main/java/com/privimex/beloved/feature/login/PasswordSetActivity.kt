/*
 * Lets the user choose a password for an email passed in through the launch intent, then sends it
 * through PasswordLoginViewModel.login. Text watchers on both fields enable the submit button only
 * while both fields hold text, and show each field's eye button only while that field is
 * non-empty. Each eye button plays a Lottie animation, and the field's masking changes only when
 * that animation ends. Submit checks the password's length and whether the two entries match
 * before it shows loading and calls login. The observed loginResult hides the loading state and
 * passes the result to handleLoginResponse, which on success runs the tracking, view-model and
 * navigation steps in completeLogin.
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
import androidx.activity.viewModels
import app.extensions.ActivityTransitions
import app.navigation.NavigationHelper
import app.network.NetworkResponseError
import app.state.AppSettings
import app.track.EventTracker
import app.track.PageTracker
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils
import app.extensions.ResourceUtils
import analytics.AnalyticsEvents
import dagger.hilt.android.AndroidEntryPoint
import events.ContentVisibilityEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.databinding.ActivityPasswordSetBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.moveCursorToEnd
import com.privimex.beloved.extension.setPasswordMasked
import com.privimex.beloved.feature.login.model.PasswordLoginViewModel

@AndroidEntryPoint
class PasswordSetActivity : Hilt_PasswordSetActivity<ActivityPasswordSetBinding>() {

    @get:JvmName("viewModelValue")
    private val viewModel: PasswordLoginViewModel by viewModels()
    /**
     * Read lazily from the "eK" extra on first use, and empty when the extra is absent.
     */
    @get:JvmName("emailValue")
    private val email by lazy { getEmailFromIntent(this) }

    // Whether the password field shows its text in plain form.
    private var isPasswordVisible = false
    // Whether the confirmation field shows its text in plain form.
    private var isConfirmPasswordVisible = false

    override fun createBinding(): ActivityPasswordSetBinding {
        return ActivityPasswordSetBinding.inflate(layoutInflater)
    }

    /**
     * The names cross over: confirmAnimationView toggles the password field, and animationView
     * toggles the confirmation field.
     */
    override fun ActivityPasswordSetBinding.onBindingClick(view: View?) {
        when (view) {
            optionLayout -> submit()
            confirmAnimationView -> togglePasswordVisibility()
            animationView -> toggleConfirmVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        observeLoginState()
    }

    /**
     * The button stays disabled until the end listener set in setupViews re-enables it and applies
     * the mask, so taps during the animation cannot change the flag. For example, the first tap
     * flips false to true, loads eye_open.json, and unmasks the field when the animation ends.
     */
    fun toggleConfirmVisibility() {
        val animationView = binding.animationView
        animationView.isEnabled = false
        isConfirmPasswordVisible = !isConfirmPasswordVisible
        val state = if (isConfirmPasswordVisible) "open" else "close"
        animationView.setAnimation("lottie/password/eye_${state}.json")
        animationView.playAnimation()
    }

    fun getConfirmPassword(): String {
        return binding.confirmPasswordInput.getTextOrEmpty()
    }

    /**
     * The confirmation field's eye button is shown only while that field has text; an empty field
     * gives GONE.
     */
    fun updateConfirmClear() {
        val binding = binding
        val confirmPassword = getConfirmPassword()
        ViewUtils.setAllVisibility(
            if (confirmPassword.isEmpty()) View.GONE else View.VISIBLE,
            binding.animationView
        )
    }

    /**
     * Mirrors updateConfirmClear for the password field, whose eye button is confirmAnimationView.
     */
    fun updatePasswordClear() {
        val binding = binding
        val password = getPassword()
        ViewUtils.setAllVisibility(
            if (password.isEmpty()) View.GONE else View.VISIBLE,
            binding.confirmAnimationView
        )
    }

    /**
     * Runs only after a successful login. The keyboard is hidden first, then signOut and
     * clearPassword are called on the view model, then navigation goes to avatar setup. This
     * activity is not finished here.
     */
    fun completeLogin() {
        AppSettings.isEnabled = true
        EventTracker.trackEventWithParam("start_login_result", "login_result", "0")
        EventTracker.trackDeviceInfo(this)
        AnalyticsEvents.trackRegister()
        PageTracker.reportUserRegister()
        hideKeyboard()
        startPasswordSetRequest()
        startPasswordRequest()
        finishLoginFlow()
    }

    fun setupViews(binding: ActivityPasswordSetBinding) {
        binding.navigationBar.setOnIconClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Starts disabled; only updateSubmitButton enables it.
        binding.optionLayout.apply {
            disable()
            setOnClickListener(this@PasswordSetActivity)
        }

        binding.confirmAnimationView.apply {
            setOnClickListener(this@PasswordSetActivity)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                // The mask is applied from the flag at the end of the animation, with masked
                // meaning not visible. The cursor is then put back at the end of the text.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@apply.isEnabled = true
                    val editText = binding.passwordInput
                    editText.setPasswordMasked(!isPasswordVisible)
                    editText.moveCursorToEnd()
                }
            })
        }

        binding.animationView.apply {
            setOnClickListener(this@PasswordSetActivity)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@apply.isEnabled = true
                    val editText = binding.confirmPasswordInput
                    editText.setPasswordMasked(!isConfirmPasswordVisible)
                    editText.moveCursorToEnd()
                }
            })
        }

        // Both fields start masked, matching both visibility flags starting as false.
        binding.confirmPasswordInput.apply {
            setPasswordMasked(true)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                    updateConfirmClear()
                }
            })
        }

        binding.passwordInput.apply {
            setPasswordMasked(true)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                    updatePasswordClear()
                }
            })
            // Focus goes to the password field, and the delayed call below opens the keyboard for
            // it.
            requestFocus()
        }

        // The navigation icon goes through the dispatcher too, so both back paths reach
        // finishActivity. That hides the keyboard and plays the backward transition.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })

        // Waits 200 ms before showing the keyboard on the password field.
        MainHandler.mainHandler.postDelayed({
            KeyboardUtils.showKeyboard(this, binding.passwordInput)
        }, 200L)
    }

    /**
     * The checks run in order. "abc12" has five characters, so it gets the invalid-password
     * message even if the confirmation matches. "abc123" against "abc124" gets the mismatch
     * message. Loading is shown only when both checks pass, and the loginResult observer hides it.
     */
    private fun submit() {
        if (getPassword().length < 6) {
            UiMessages.showSnackbar(binding.root, ResourceUtils.getString(R.string.invalid_password_message))
            return
        }

        if (getPassword() != getConfirmPassword()) {
            UiMessages.showSnackbar(binding.root, ResourceUtils.getString(R.string.hint_password_confirm_error))
            return
        }

        binding.optionLayout.showLoading()
        getViewModel().login(getEmail(), getPassword())
    }

    /**
     * A null result is ignored, though the observer has already hidden the loading state.
     */
    private fun handleLoginResult(result: Result<LoginResponse>?) {
        result?.let { handleLoginResponse(it) }
    }

    /**
     * The backward transition is applied after finish() so it replaces this screen's default exit
     * animation.
     */
    private fun finishActivity() {
        hideKeyboard()
        finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    private fun getEmail(): String = email

    private fun getPassword(): String {
        return binding.passwordInput.getTextOrEmpty()
    }

    private fun getViewModel(): PasswordLoginViewModel = viewModel

    private fun finishLoginFlow() {
        NavigationHelper.goToAvatarSet(this)
    }

    /**
     * Only checks that both fields are non-empty; length and match are checked in submit.
     */
    private fun updateSubmitButton() {
        val binding = binding
        if (getPassword().isNotEmpty() && getConfirmPassword().isNotEmpty()) {
            binding.optionLayout.enable()
        } else {
            binding.optionLayout.disable()
        }
    }

    private fun logLoginFailure(exception: Throwable) {
        Timber.d(
            "handleLoginFailure() called, exception = %s",
            exception.localizedMessage
        )
    }

    /**
     * A failure is logged, and the user stays on this screen with the button restored. The
     * request's error handler shows a server error's message; a request that never reached the
     * server gets the network message here.
     */
    private fun handleLoginResponse(result: Result<LoginResponse>) {
        // A Result holds either a value or an exception, so only one of the two branches below
        // runs. userId falls back to 0 when singleUser or its id is null.
        result.onSuccess { response ->
            val userId = response.singleUser?.id ?: 0
            EventBus.getDefault().post(ContentVisibilityEvent(userId))
            completeLogin()
        }
        result.exceptionOrNull()?.let { e ->
            logLoginFailure(e)
            if (e !is NetworkResponseError || !e.isFromServer) UiMessages.showToastResId(R.string.network_error)
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.passwordInput)
    }

    /**
     * The observer is tied to this activity's lifecycle. Loading is hidden before each result is
     * handled, so the button is restored after failures as well as successes.
     */
    private fun observeLoginState() {
        val liveData = getViewModel().loginResult
        liveData.observe(this) {
            binding.optionLayout.hideLoading()
            handleLoginResult(it)
        }
    }

    /**
     * Same guarded toggle as toggleConfirmVisibility, applied to the password field through
     * confirmAnimationView.
     */
    private fun togglePasswordVisibility() {
        val animationView = binding.confirmAnimationView
        animationView.isEnabled = false
        isPasswordVisible = !isPasswordVisible
        val state = if (isPasswordVisible) "open" else "close"
        animationView.setAnimation("lottie/password/eye_${state}.json")
        animationView.playAnimation()
    }

    private fun getEmailFromIntent(baseActivity: PasswordSetActivity): String {
        // A missing intent or extra yields an empty string.
        return baseActivity.intent?.getStringExtra("eK") ?: ""
    }

    private fun startPasswordSetRequest() {
        getViewModel().signOut()
    }

    private fun startPasswordRequest() {
        getViewModel().clearPassword()
    }

    companion object Launcher {
        /**
         * The email is stored under "eK", the key getEmailFromIntent reads. The forward transition
         * is applied to the calling activity right after the start request.
         */
        fun launch(activity: Activity, email: String) {
            Intent(activity, PasswordSetActivity::class.java).apply {
                putExtra("eK", email)
                activity.startActivity(this)
            }
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
