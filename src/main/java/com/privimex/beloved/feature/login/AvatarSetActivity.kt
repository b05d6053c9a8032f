/*
 * Lets the user enter a nickname and optionally choose a square profile photo, then asks the view
 * model to save both and moves on to the partner-connection screen when the save succeeds. Tapping
 * the avatar opens the system image picker. A picked image is sent to a UCrop square crop, and the
 * cropped uri is stored and previewed. Typing in the nickname field enables or disables the
 * confirm button. Confirming checks the length and calls saveProfile, and the view model's result
 * LiveData then drives the loading indicator and the screen's exit.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.adapter.UCropActivityResultContract
import com.privimex.beloved.databinding.ActivityAvatarSetBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.login.model.AvatarSetViewModel
import com.yalantis.ucrop.UCrop
import app.util.FileUtils
import app.util.KeyboardUtils
import app.util.UiMessages
import app.track.EventTracker
import app.extensions.ActivityTransitions
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper

class AvatarSetActivity : SimpleActivity<ActivityAvatarSetBinding>() {

    val viewModel: AvatarSetViewModel by viewModels()

    /**
     * Holds the cropped image, not the picked one. It stays null until a crop succeeds, and null
     * is passed to saveProfile when no photo was chosen.
     */
    var selectedUri: Uri? = null

    /**
     * Registered as property initializers so both launchers exist before the activity starts. A
     * null uri means the picker was dismissed, and nothing changes.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                startCrop(uri)
            }
        }

    /**
     * A null result means the crop was cancelled or failed, so the earlier selection and preview
     * are kept.
     */
    val cropLauncher =
        registerForActivityResult(UCropActivityResultContract()) { uri ->
            if (uri != null) {
                selectedUri = uri
                showAvatar(uri)
            }
        }

    override fun createBinding(): ActivityAvatarSetBinding {
        return ActivityAvatarSetBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarColor(2131099648)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindListeners(binding)
        observeViewModel()
        EventTracker.trackSimpleEvent("start_enter_add_photo")
    }

    /**
     * Both views reach this method because bindListeners registers the activity itself as their
     * click listener.
     */
    override fun ActivityAvatarSetBinding.onBindingClick(view: View?) {
        when (view) {
            avatar -> {
                pickImage()
            }
            option -> {
                saveNickname()
            }
        }
    }

    fun bindListeners(binding: ActivityAvatarSetBinding) {
        binding.navigation.setOnIconClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Confirm starts disabled because the nickname field starts empty. Only updateConfirmState
        // enables it later.
        binding.option.disable()

        binding.avatar.setOnClickListener(this)
        binding.option.setOnClickListener(this)

        binding.nicknameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit, so the button follows the trimmed text: typing only spaces
            // keeps it disabled.
            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })

        // Tied to this activity's lifecycle and replaces the default back handling, so the
        // keyboard is hidden before finishing. The navigation icon goes through the same
        // dispatcher and takes the same path.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    hideKeyboardAndFinish()
                }
            }
        )
    }

    fun pickImage() {
        // ImageOnly limits the picker to images, so the crop step never receives a video.
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    fun updateConfirmState() {
        val isNicknameFilled = nickname.isNotEmpty()

        if (isNicknameFilled) {
            binding.option.enable()
        } else {
            binding.option.disable()
        }
    }

    fun startCrop(sourceUri: Uri) {
        val destinationUri = Uri.fromFile(
            FileUtils.createCacheFile(this, ".jpg")
        )

        // A 1:1 ratio with a 1024 cap means a 3000x2000 photo ends up at most 1024x1024.
        val cropIntent =
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1024, 1024)

        cropLauncher.launch(cropIntent)
    }

    /**
     * 显示头像
     */
    fun showAvatar(uri: Uri) {
        ImageViewExtensions.loadUriImage(binding.avatar, uri)
    }

    /**
     * Trimmed, so " Ann " counts as 3 characters both for enabling the button and for the length
     * limit.
     */
    val nickname: String
        get() = binding.nicknameInput.getTextOrEmpty().trim()

    fun saveNickname() {
        // Exactly 20 characters pass. At 21, a snackbar is shown and nothing is saved or shown as
        // loading.
        if (nickname.length > 20) {
            UiMessages.showSnackbar(
                binding.root,
                ResourceUtils.getString(R.string.nickname_too_long)
            )
            return
        }

        viewModel.saveProfile(
            nickname = nickname,
            avatarUri = selectedUri
        )
        // Loading is shown straight away instead of waiting for a LOADING status from the view
        // model.
        showLoading()
    }

    private fun observeViewModel() {
        viewModel.result.observe(this) { resource ->
            handleUiState(resource)
        }
    }

    /**
     * On success, the keyboard is hidden before the screen is left. On error, loading simply
     * stops, so the user can press confirm again.
     */
    private fun handleUiState(resource: app.resource.Resource<*>) {
        when (resource.status) {
            app.resource.Status.LOADING -> {
                showLoading()
            }
            app.resource.Status.SUCCESS -> {
                hideKeyboard()
                onSaveSuccess()
                hideLoading()
            }
            app.resource.Status.SUCCESS -> {
                hideLoading()
            }
            app.resource.Status.ERROR -> {
                hideLoading()
            }
        }
    }

    fun onSaveSuccess() {
        dismissAndFinish()
    }

    private fun showLoading() {
        binding.option.showLoading()
    }

    private fun hideLoading() {
        binding.option.hideLoading()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.nicknameInput)
    }

    private fun dismissAndFinish() {
        // The next screen is started before finish, so the user lands on it rather than on the
        // previous screen.
        NavigationHelper.openConnectPartner(this)
        finish()
    }

    private fun hideKeyboardAndFinish() {
        hideKeyboard()
        finish()
    }

    /**
     * Every exit, whether back or success, goes through here, so the backward transition always
     * follows super.finish.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, AvatarSetActivity::class.java)
            activity.startActivity(intent)
            // The forward transition is applied to the calling activity right after startActivity.
            ActivityTransitions.applyForwardTransition(activity)
        }
    }
}
