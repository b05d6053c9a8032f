/*
 * Runs the account screen: avatar, gender, nickname, e-mail and a change-password entry. Rows are
 * first filled from UserPreferencesStore, then kept current by AccountViewModel LiveData. Taps go
 * through onBindingClick to one of four flows. The avatar flow is pick an image, crop it square,
 * show it, then upload it. The nickname flow opens an editor and saves only a new, non-empty name.
 * Gender opens a dialog, and the last row opens the password screen.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.privimex.beloved.R
import com.privimex.beloved.adapter.UCropActivityResultContract
import com.privimex.beloved.databinding.ActivityAccountBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.password.ChangePasswordActivity
import com.privimex.beloved.feature.profile.model.AccountViewModel
import com.yalantis.ucrop.UCrop
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import app.extensions.loadDefaultImage
import app.extensions.loadUriImage
import app.model.Gender
import app.preferences.UserPreferencesStore
import app.util.FileUtils

class AccountActivity : SimpleActivity<ActivityAccountBinding>() {

    companion object {
        /**
         * The forward transition is applied right after startActivity, so callers need nothing
         * else to animate entry.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, AccountActivity::class.java)
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }
    
    private val viewModel by viewModels<AccountViewModel>()
    
    /**
     * Cancelled results are ignored. A missing "nK" extra becomes an empty string, and neither
     * that nor an unchanged name reaches the ViewModel.
     */
    private val nicknameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val resultIntent = result.data
            val newNickname = resultIntent?.getStringExtra("nK")?: ""
            if (newNickname.isNotEmpty() && newNickname != UserPreferencesStore.getNickname()) {
                viewModel.updateNickname(newNickname)
            }
        }
    }
    
    /**
     * The picker returns null when nothing is chosen, and then no crop starts.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let { sourceUri ->
            startCrop(sourceUri)
        }
    }
    
    /**
     * The cropped local file is shown at once, before the upload, so the avatar changes without
     * waiting on the network.
     */
    private val cropLauncher = registerForActivityResult(UCropActivityResultContract()) { resultUri ->
        resultUri?.let { localUri ->
            showAvatar(localUri)
            viewModel.uploadLocalAvatar(localUri)
        }
    }

    /**
     * Each crop writes to a new ".jpg" cache file. The output is forced to a 1:1 ratio, at most
     * 1024 by 1024 pixels.
     */
    private fun startCrop(sourceUri: Uri) {
        cropLauncher.launch(
            UCrop.of(sourceUri, Uri.fromFile(FileUtils.createCacheFile(this, ".jpg")))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1024, 1024)
        )
    }
    
    private fun observeViewModel() {
        viewModel.profile.observe(this){ description ->
            showDescription(description)
        }
        
        viewModel.nickname.observe(this){ newNickname ->
            showNickname(newNickname)
        }
        
        // The emitted preferences are not used. The observer only reloads the default image when
        // the stored avatar string is empty, and a non-empty avatar is never loaded here.
        UserPreferencesStore.getPreferencesLiveData().observe(this) { preferences ->
            if (UserPreferencesStore.getAvatar().isEmpty()) {
                binding.avatar.loadDefaultImage()
            }  
        }
    }
    
    private fun showDescription(description: Gender?) {
        // A null gender, or one without descResId, clears the row to an empty string.
        binding.settingFirst.setContent(description?.descResId?.let(this::getString)?:"")
    }

    private fun showNickname(nickname: String?) {
        binding.settingSecond.setContent(nickname?:"")
    }

    override fun createBinding(): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }
    
    /**
     * Fills rows from stored preferences before any ViewModel value arrives. The password row
     * shows only for the default register type. The e-mail text and its companion label are hidden
     * together when the stored e-mail is empty.
     */
    fun setupViews(binding: ActivityAccountBinding) {
        binding.navigation.apply {
            setOnIconClickListener(::finishActivity)
            showTitle(getString(R.string.account))
        }
        
        binding.avatar.loadDefaultImage()
        binding.avatar.setOnClickListener(this)
        binding.settingSecond.setContent(UserPreferencesStore.getNickname())
        binding.settingSecond.setOnClickListener(this)
        binding.settingFirst.setContent(UserPreferencesStore.getGenderEnum().descResId?.let(this::getString) ?: "")
        binding.settingFirst.setOnClickListener(this)
        with(binding.settingThird) {
            isVisible = UserPreferencesStore.isRegisterTypeDefault()
            setOnClickListener(this@AccountActivity)
        }
        with(UserPreferencesStore.getEmail()) {
            binding.textSecond.isVisible = isNotEmpty()
            binding.textFirst.isVisible = isNotEmpty()
            binding.textFirst.text = this
        }
    }
    
    override fun ActivityAccountBinding.onBindingClick(
        view: View?
    ) {
        // Views are matched by identity; a click on any other view does nothing.
        when (view) {
            avatar -> {
                launchImagePicker()
            }
            settingSecond -> {
                openNicknameEditor()
            }
            settingFirst -> {
                openGenderDialog()
            }
            settingThird -> {
                openChangePassword()
            }
        }
    }
    
    private fun launchImagePicker() {
        pickImageLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
    
    private fun showAvatar(uri: Uri) {
        binding.avatar.loadUriImage(uri)
    }
    
    private fun openChangePassword() {
        val intent = ChangePasswordActivity.createIntent(this)
        startActivity(intent)
    }
    
    private fun openNicknameEditor() {
        NicknameUpdateActivity.launch(nicknameLauncher, this, UserPreferencesStore.getNickname())
    }
    
    private fun openGenderDialog() {
        // The dialog opens preset to the stored gender value.
        SelectGenderDialog.show(supportFragmentManager, UserPreferencesStore.getGenderEnum().value)
    }

    
    private fun finishActivity() {
        finish()
    }
    
    /**
     * Views are set up before observers attach, so ViewModel values override the values read from
     * preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        observeViewModel()
    }

    /**
     * The backward transition is applied on every finish, including the one from the navigation
     * icon.
     */
    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }
}
