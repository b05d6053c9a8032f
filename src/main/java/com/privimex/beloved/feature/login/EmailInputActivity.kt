/*
 * Collects an email address and decides which password screen comes next. The next option is
 * enabled only while the field has text. A click checks the address format locally, then asks
 * EmailInputViewModel to check it and shows a loading state. The answer arrives through the
 * emailCheckResult LiveData observed in onCreate, and handleResult clears the loading state before
 * routing. Both the navigation icon and the system back key end in closeScreen, which hides the
 * keyboard, finishes the activity and applies the backward transition.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import app.extensions.ActivityTransitions
import app.util.EmailValidator
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.UiMessages

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityEmailInputBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.login.model.EmailInputViewModel

import timber.log.Timber

class EmailInputActivity : SimpleActivity<ActivityEmailInputBinding>() {
    val viewModel by viewModels<EmailInputViewModel>()

    companion object {
        fun start(activity: Activity) {
            // The forward transition is applied right after startActivity so that it pairs with
            // this launch.
            activity.startActivity(Intent(activity, EmailInputActivity::class.java))
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    override fun createBinding(): ActivityEmailInputBinding = ActivityEmailInputBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        KeyboardUtils.showKeyboard(this, binding.inputText)
    }

    fun setupViews(binding: ActivityEmailInputBinding) {
        binding.navigation.setOnIconClickListener { goBack() }

        val nextOption = binding.optionLayout
        // It starts disabled because the field is empty on creation, and only the text watcher
        // below enables it again.
        nextOption.disable()
        // This activity is the click listener, so the tap arrives in onBindingClick.
        nextOption.setOnClickListener(this)

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the option, even a single space; the address format
                // is checked only in submit.
                if (s?.toString().isNullOrEmpty()) {
                    nextOption.disable()
                } else {
                    nextOption.enable()
                }
            }
        })

        binding.inputText.requestFocus()
        // goBack sends the event through this same dispatcher, so the icon and the system back key
        // both reach closeScreen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            }
        )

        // The keyboard is requested again 200 ms later, in addition to the request made in
        // onStart.
        MainHandler.mainHandler.postDelayed({
            showKeyboard(binding)
        }, 200L)
    }

    override fun ActivityEmailInputBinding.onBindingClick(v: View?) {
        when (v) {
            optionLayout -> {
                // Taps are ignored while a check is in flight, so the same email is not sent
                // twice.
                if (!optionLayout.isLoading()) {
                    submit()
                }
            }
        }
    }

    private fun submit() {
        // An invalid address shows a toast and returns before the loading state starts, so the
        // view model is never called.
        if (!EmailValidator.isValid(getEmail())) {
            UiMessages.showToastResId(R.string.email_invalid)
            return
        }
        hideKeyboard()
        onSubmitStart()
        binding.optionLayout.showLoading()
        viewModel.checkEmail(getEmail())
    }

    private fun observeViewModel() {
        viewModel.emailCheckResult.observe(this) { result ->
            result?.let { handleResult(it) }
        }
    }

    private fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun clearError() {
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.inputText)
    }

    private fun showKeyboard(binding: ActivityEmailInputBinding) {
        KeyboardUtils.showKeyboard(this, binding.inputText)
    }

    private fun closeScreen() {
        hideKeyboard()
        finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    fun getEmail(): String {
        return binding.inputText.getTextOrEmpty()
    }

    private fun onSubmitStart() {
    }

    fun handleResult(e: kotlin.Result<Boolean>) {
        clearError()
        binding.optionLayout.hideLoading()

        // Only one branch runs for a given Result. A success value of true goes to password set
        // and false goes to password input. A failure is only logged, and the screen stays open
        // with its loading state already cleared.
        e.getOrNull()?.let{ isBinding -> navigateNext(isBinding) }
        e.exceptionOrNull()?.let{ handleFailure(it) }
    }

    fun navigateNext(isBindingUser: Boolean) {
        if (isBindingUser) {
            goToPasswordSet()
        } else {
            goToPasswordInput()
        }
    }

    fun handleFailure(e: Throwable) {
        Timber.d("handleFailureResult() called, exception = %s", e)
    }

    fun goToPasswordInput() {
        // The email is read from the field again at navigation time rather than taken from the
        // submitted value.
        PasswordInputActivity.start(this, getEmail())
    }

    fun goToPasswordSet() {
        PasswordSetActivity.launch(this, getEmail())
    }
}
