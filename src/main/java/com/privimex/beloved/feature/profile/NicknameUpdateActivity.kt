/*
 * Lets the user edit a nickname and hands the new value back to the caller as an activity result.
 * The caller starts it through launch with the current nickname under the "nK" extra. Setup
 * prefills and focuses the input, then shows the keyboard 200 ms later. Each text change enables
 * the title text, which acts as the confirm button, only while the trimmed input is non-empty.
 * Confirming checks the length, returns RESULT_OK with the trimmed nickname under the same "nK"
 * key, hides the keyboard and finishes, while the navigation icon closes without setting a result.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import app.extensions.ResourceUtils
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityNicknameUpdateBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.moveCursorToEnd
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.base.SimpleActivity

class NicknameUpdateActivity : SimpleActivity<ActivityNicknameUpdateBinding>() {

    /**
     * Read once, on first access, from the launching intent; it falls back to an empty string when
     * the extra is missing.
     */
    private val currentNickname: String by lazy {
        readCurrentNickname()
    }

    override fun createBinding(): ActivityNicknameUpdateBinding {
        return ActivityNicknameUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
    }

    /**
     * Only titleText is routed here, because setupViews registers this activity as its click
     * listener.
     */
    override fun ActivityNicknameUpdateBinding.onBindingClick(view: View?) {
        if (view === titleText) {
            submitNickname()
        }
    }

    private fun closeEditor() {
        hideKeyboard()
        finish()
    }

    private fun submitNickname() {
        val nickname = getNicknameInput()
        // The length is measured after trimming, so "  abc  " counts as 3. A 21-character name
        // shows a snackbar and keeps the editor open with no result set.
        if (nickname.length > 20) {
            UiMessages.showSnackbar(binding.root, ResourceUtils.getString(R.string.nickname_update_too_long))
            return
        }
        // This is the same "nK" key that launch uses for the input, so the caller reads the result
        // under that key.
        val result = Intent().putExtra("nK", nickname)
        setResult(Activity.RESULT_OK, result)
        closeEditor()
    }

    private fun getNicknameInput(): String {
        // Because of the trim, input made only of spaces counts as empty.
        return binding.nicknameInput.getTextOrEmpty().trim()
    }

    private fun readCurrentNickname(): String {
        return intent?.getStringExtra("nK").orEmpty()
    }

    private fun setupViews(binding: ActivityNicknameUpdateBinding) {
        binding.navigationBar.apply {
            showTitle(getString(R.string.nickname_update_title))
            setOnIconClickListener { closeEditor() }
        }
        binding.titleText.apply {
            // The button starts disabled. The watcher below is registered before the text is
            // prefilled, so it is re-enabled only through updateConfirmButton.
            isEnabled = false
            setOnClickListener(this@NicknameUpdateActivity)
        }
        binding.nicknameInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateConfirmButton()
                }
            })
        }
        binding.nicknameInput.setTextValue(currentNickname)
        binding.nicknameInput.moveCursorToEnd()
        binding.nicknameInput.requestFocus()
        // The keyboard request runs on the main handler 200 ms after focus is requested above, not
        // straight away.
        MainHandler.mainHandler.postDelayed({
            showKeyboard(binding.nicknameInput)
        }, 200)
    }

    private fun updateConfirmButton() {
        // Only emptiness is checked here; the 20-character limit is enforced at submit time.
        val enabled = getNicknameInput().isNotEmpty()
        binding.titleText.isEnabled = enabled
    }

    private fun showKeyboard(editText: AppCompatEditText) {
        KeyboardUtils.showKeyboard(this, editText)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.nicknameInput)
    }

    companion object {

        /**
         * Uses a result launcher so the caller's registered callback receives the edited nickname.
         */
        fun launch(
            resultLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            currentNickname: String,
        ) {
            val intent = Intent(activity, NicknameUpdateActivity::class.java)
                .putExtra("nK", currentNickname)
            resultLauncher.launch(intent)
        }
    }
}
