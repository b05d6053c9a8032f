/*
 * Runs the login screen. Email login hands off to EmailInputActivity. Google login asks the
 * Identity client for a PendingIntent, launches it through signInLauncher, takes the ID token from
 * the result and passes it to viewModel.login. The view model's loginResult LiveData feeds
 * consumeLoginResult, which routes by whether the account is new and by its status: to the
 * avatar/nickname screen, to binding, or through the bind guide. The progress indicator is shown
 * when Google sign-in starts, and each error path or non-null result hides it. A null loginResult
 * only hides it.
 */
package com.privimex.beloved.feature.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.track.EventTracker
import app.track.PageTracker
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.privimex.beloved.R
import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.compose.login.LoginBannerView
import com.privimex.beloved.databinding.ActivityLoginBinding
import com.privimex.beloved.feature.config.ConfigActivity
import com.privimex.beloved.feature.login.model.LoginViewModel
import com.privimex.beloved.feature.web.WebViewActivity
import app.constants.WebUrls
import app.model.UserStatus
import app.network.NetworkResponseError
import dagger.hilt.android.AndroidEntryPoint
import events.ContentVisibilityEvent
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import app.state.AppSettings
import app.state.GlobalState
import analytics.AnalyticsEvents
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import app.util.UiMessages
import app.util.ViewUtils

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Set on the first successful login result and never reset, so later emissions of loginResult
     * do not route this instance a second time.
     */
    private var hasNavigated = false
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is STARTED. Every outcome, including a cancel, goes to
     * handleSignInResult.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> handleSignInResult(result) }

    override fun createBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeLoginResult()
    }

    private fun initView() {
        // The Google images show only when Play Services reports SUCCESS. Otherwise they are GONE,
        // so imageView1 cannot start Google sign-in.
        ViewUtils.setAllVisibility(
            if (isPlayServicesAvailable()) View.VISIBLE else View.GONE,
            binding.imageView1, binding.imageView2
        )

        binding.apply {
            textView3.setOnClickListener(this@LoginActivity)
            imageView1.setOnClickListener(this@LoginActivity)
            textView5.setOnClickListener(this@LoginActivity)
            textView6.setOnClickListener(this@LoginActivity)
        }

        binding.compose.setContent {
            LoginBannerView(viewModel.loginMethods)
        }
        // Posted so initLoginMethods runs from the view's message queue after setContent has been
        // called, rather than synchronously inside onCreate.
        binding.compose.post { viewModel.initLoginMethods() }

        initExtraButton()
    }

    /**
     * Forces textView2 visible and wires it into onBindingClick, where it opens the config screen.
     */
    fun initExtraButton() {
        val view = binding.textView2
        ViewUtils.setAllVisibility(View.VISIBLE, view)
        view.setOnClickListener(this@LoginActivity)
    }

    private fun observeLoginResult() {
        // LiveData delivers its current value whenever this observer becomes active, so a result
        // can arrive without a new login. The hasNavigated guard in consumeLoginResult covers that
        // case.
        viewModel.loginResult.observe(this) { result ->
            if (result == null) {
                hideProgress()
            } else {
                consumeLoginResult()
            }
        }
    }

    fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    /**
     * The same event is tracked for both entry points; click_detail "0" marks email and "1" marks
     * Google.
     */
    override fun ActivityLoginBinding.onBindingClick(view: View?) {
        when (view) {
            textView3 -> {
                launchEmailLogin()
                EventTracker.trackEventWithParam("start_enter_login", "click_detail", "0")
            }
            imageView1 -> {
                startGoogleSignIn()
                EventTracker.trackEventWithParam("start_enter_login", "click_detail", "1")
            }
            textView2 -> openConfig()
            textView5 -> openUserAgreement()
            textView6 -> openPrivacyPolicy()
        }
    }

    fun launchEmailLogin() {
        viewModel.clearLoginSession()
        EmailInputActivity.start(this)
    }

    @SuppressLint("WrongConstant")
    fun startGoogleSignIn() {
        // Clears the view model's login session before each attempt; email login does the same.
        viewModel.clearLoginSession()

        showProgress()

        // The server client id comes from default_web_client_id, so the returned credential can
        // carry a Google ID token for viewModel.login.
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId(getString(R.string.default_web_client_id))
            .build()

        Identity.getSignInClient(this)
            .getSignInIntent(signInRequest)
            .addOnSuccessListener(::launchSignIn)
            .addOnFailureListener(::onSignInFailed)
    }

    private fun showProgress() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progress)
    }

    private fun hideProgress() {
        ViewUtils.setAllVisibility(View.GONE, binding.progress)
    }

    fun openUserAgreement() {
        WebViewActivity.start(this, WebUrls.termsUrl())
    }

    fun openPrivacyPolicy() {
        WebViewActivity.start(this, WebUrls.privacyPolicyUrl())
    }

    fun openConfig() {
        ConfigActivity.start(this)
    }

    private fun launchSignIn(result: PendingIntent) {
        // launch can throw; any failure shows the generic error, which also hides the progress
        // started in startGoogleSignIn. A null fill-in intent and zero flags use the intent sender
        // unchanged.
        runCatching {
            signInLauncher.launch(
                IntentSenderRequest.Builder(result.intentSender)
                    .setFillInIntent(null)
                    .setFlags(0, 0)
                    .build()
            )
        }.getOrElse { showLoginError() }
    }

    private fun onSignInFailed(it: Exception) {
        showLoginError()
    }

    /**
     * A cancel, a non-OK code or a missing token all end in showLoginError. On a token, progress
     * stays visible until loginResult changes.
     */
    fun handleSignInResult(result: ActivityResult) {
        val credential = extractIdToken(result)

        if (!credential.isNullOrEmpty()) {
            viewModel.login(credential)
        } else {
            showLoginError()
        }
    }

    // The login result is handled only once per activity
    fun consumeLoginResult() {
        // Once a successful result is handled, later results are ignored. The value is re-read
        // from the LiveData rather than passed in.
        if (!hasNavigated) {
            // Example: a failed first result leaves hasNavigated false, so a later success still
            // routes. A success sets it true and blocks any further handling.
            val value = viewModel.loginResult.value
            if (value != null) {
                hasNavigated = value.isSuccess
                handleLoginResponse(value)
            }
        }
    }

    fun goToBind() {
        launchBindActivity()
    }

    fun handleLoginResponse(response: Result<LoginResponse>) {
        hideProgress()
        // A Result holds either a value or an exception. A failure goes only to onLoginFailed,
        // which shows the error when the request never reached the server.
        response.onSuccess { processLoginResponse(it) }
        response.exceptionOrNull()?.let { onLoginFailed(it) }
    }

    fun onLoginFailed(error: Throwable) {
        // The request's error handler already shows a server error's message.
        if (error !is NetworkResponseError || !error.isFromServer) showLoginError()
    }

    fun processLoginResponse(response: LoginResponse) {
        // A missing user posts id 0 in ContentVisibilityEvent.
        val userId = response.singleUser?.id ?: 0

        EventBus.getDefault().post(ContentVisibilityEvent(userId))

        // isNew is nullable, and only true takes the new-user path; null or false falls through to
        // status routing.
        if (response.isNew == true) {
            AppSettings.isEnabled = true
            GlobalState.saveVipState(false)
            AnalyticsEvents.trackRegister()
            PageTracker.reportUserRegister()

            proceedToNickname()
            EventTracker.trackEventWithParam("start_login_result", "login_result", "0")
            EventTracker.trackDeviceInfo(this)
            resetSession()
            refreshSession()
            return
        }

        EventTracker.trackEventWithParam("start_login_result", "login_result", "1")
        EventTracker.trackDeviceInfo(this)
        // If singleUser is null, an existing user is not routed anywhere, though progress is
        // already hidden.
        response.singleUser?.let(::routeByStatus)
    }

    fun routeByStatus(user: SingleUser) {
        resetSession()
        refreshSession()
        // Statuses are compared with each enum's status value, and a status matching none of them
        // does nothing.
        when (user.status) {
            UserStatus.REGISTERED.status -> {
                // 已注册用户，检查是否有昵称
                checkNickname(user)
            }
            UserStatus.BOUND.status -> {
                GlobalState.saveVipState(false)
                launchHomeActivity()
            }
            // Both unbind statuses lead to the bind flow.
            UserStatus.UNBIND.status,
            UserStatus.UNBOUND.status -> launchBindActivity()
        }
    }

    fun checkNickname(user: SingleUser) {
        val nickname = user.nickname

        if (!nickname.isNullOrEmpty()) {
            proceedAfterNickname()
            return
        }

        launchNicknameActivity()
    }

    fun proceedToNickname() {
        launchNicknameActivity()
    }

    private fun proceedAfterNickname() {
        goToBind()
    }

    fun launchNicknameActivity() {
        NavigationHelper.openAvatarSet(this)
    }

    private fun launchHomeActivity() {
        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed. finish follows
        // executeBindGuideLogic inside the same coroutine.
        lifecycleScope.launch {
            NavigationHelper.executeBindGuideLogic(this@LoginActivity)
            finish()
        }
    }

    fun launchBindActivity() {
        // Unlike launchHomeActivity, this does not finish the login screen. Subscribed users skip
        // binding and go through the bind guide.
        lifecycleScope.launch {
            if (GlobalState.isSubscribed()) {
                NavigationHelper.executeBindGuideLogic(this@LoginActivity)
            } else {
                NavigationHelper.openBind(this@LoginActivity)
            }
        }
    }

    fun resetSession() {
        viewModel.signOutFirebase()
    }

    fun refreshSession() {
        viewModel.revokeFirebaseSession()
    }

    /**
     * Always hides progress, so every error path ends the loading state.
     */
    fun showLoginError() {
        UiMessages.showToastResId(R.string.login_error_general)
        hideProgress()
    }

    /**
     * Returns null for a null result, a non-OK code, or any exception thrown while reading the
     * credential from the intent; otherwise it returns the credential's googleIdToken, which may
     * itself be null.
     */
    fun extractIdToken(result: ActivityResult?): String? {
        if (result != null) {
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == RESULT_OK) {
                return runCatching {
                    Identity.getSignInClient(this).getSignInCredentialFromIntent(data).googleIdToken
                }.getOrNull()
            }
        }
        return null
    }

    /**
     * The backward transition is applied after every finish, including the one after home
     * navigation.
     */
    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }

        /**
         * Starts login and then finishes the caller's affinity group. Any exception from
         * finishAffinity is swallowed, and no forward transition is applied.
         */
        fun startAsNewTask(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            runCatching { activity.finishAffinity() }
        }
    }
}
