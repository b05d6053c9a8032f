/*
 * Collects a feedback message, a contact email and up to three picked images, validates them and
 * hands them to FeedbackViewModel. The image row is a horizontal list. Its adapter items are the
 * image entries plus, while fewer than three images are chosen, one trailing entry with no URI
 * that acts as the add slot. addImage and removeImage rebuild that list and set it on the adapter
 * again. Submitting shows a progress indicator, and the view model's result LiveData hides it and,
 * on success, shows a dialog whose callback can finish the activity.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils
import app.util.EmailValidator
import app.util.KeyboardUtils
import app.util.UiMessages
import app.util.ViewUtils
import com.privimex.beloved.R
import com.privimex.beloved.bean.FeedbackImageItemData
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityFeedbackBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.profile.adapter.FeedbackImageAdapter
import com.privimex.beloved.feature.profile.model.FeedbackViewModel

class FeedbackActivity : SimpleActivity<ActivityFeedbackBinding>() {
    /**
     * The picker returns null when the user backs out, and in that case nothing is added.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        it?.let { addImage(it) }
    }

    private val imageAdapter by lazy {
        FeedbackImageAdapter(this::onImageAction)
    }

    private val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Yields 0 when the launcher left out the extra, and null only if the intent itself is null.
     */
    private val conversationId by lazy { intent?.getIntExtra(KEY_CONVERSATION_ID, 0) }

    override fun createBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(binding)
        setInitialImages()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.result.observe(this) {
            // Hidden for every result, success or not; only the success branch opens the dialog.
            hideLoading()
            it?.onSuccess {
                showSuccessDialog()
            }
        }
    }

    private fun setInitialImages() {
        // One entry with a null URI: the add slot, with no images chosen yet.
        imageAdapter.setData(listOf(FeedbackImageItemData(null)))
    }

    private fun setupViews(binding: ActivityFeedbackBinding) {
        binding.navigationView.apply {
            setOnIconClickListener {
                closeFeedback()
            }
            showTitle(ResourceUtils.getString(R.string.feedback))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the submit view (emptyText) enabled only while the email field is
                // non-empty.
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Implementation not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Implementation not needed
            }
        })
        binding.emailInput.requestFocus()

        binding.inputField.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Shows the message length in titleText, counting 0 for a null editable.
                    setCountText(s?.length ?: 0)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Implementation not needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Implementation not needed
                }
            })
        }


        binding.emptyText.setOnClickListener(this)

    }

    private fun setCountText(length: Int) {
        binding.titleText.text = length.toString()
    }

    override fun ActivityFeedbackBinding.onBindingClick(view: View?) {
        // emptyText is the submit control; clicks on it run validation before anything is sent.
        if (view == emptyText) {
            submitFeedback()
        }
    }

    private fun showLoading() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    private fun hideLoading() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    private val emailText: String
        get() = binding.emailInput.getTextOrEmpty()

    private fun updateSubmitButton() {
        val hasEmail = emailText.isNotEmpty()
        binding.emptyText.isEnabled = hasEmail
    }

    private fun submitFeedback() {
        val email = emailText

        // Checks run in order and stop at the first failure: empty email, malformed email, an
        // address containing vendor.example, then empty content.
        if (email.isEmpty()) {
            UiMessages.showSnackbar(binding.root, ResourceUtils.getString(R.string.required))
            return
        }

        if (!EmailValidator.isValid(email)) {
            UiMessages.showToastResId(R.string.error_email_invalid)
            return
        }

        if (email.contains("vendor.example")) {
            UiMessages.showToastResId(R.string.error_email_invalid);
            return
        }

        val content = binding.inputField.getTextOrEmpty()
        if (content.isEmpty()) {
            UiMessages.showSnackbar(binding.root, ResourceUtils.getString(R.string.feedback_error))
            return
        }

        // mapNotNull drops the add-slot entry, so only the chosen image URIs are sent; images is
        // null if the adapter has no items.
        val images = imageAdapter.items?.mapNotNull { it.imageUri }
        showLoading()
        viewModel.submitFeedback(images, email, content, conversationId)
    }

    private fun closeFeedback() {
        hideKeyboard();
        finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.inputField);
    }

    private fun showSuccessDialog() {
        // Registered before the dialog is shown so its result is not missed; the callback removes
        // itself after any result, but only event 3 closes the screen.
        ResponseCache.putCallback(ALERT_DIALOG_FEEDBACK_SUCCESS) {
                requestKey, resultEvent, _ ->
            when (resultEvent) {
                3 -> finish()
            }
            ResponseCache.removeCallback(requestKey)
        }

        AlertDialog.show(
            supportFragmentManager,
            ResourceUtils.getString(R.string.submission_success_title),
            ResourceUtils.getString(R.string.submission_success_content),
            true,
            false,
            ResourceUtils.getString(R.string.keep_on),
            tag = ALERT_DIALOG_FEEDBACK_SUCCESS
        )
    }

    fun onImageAction(action: Int, position: Int) {
        when (action) {
            1 -> launchImagePicker()
            2 -> removeImage(position)
        }
    }

    private fun launchImagePicker() {
        imagePickerLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    fun addImage(uri: Uri) {
        // runCatching discards any exception thrown while rebuilding the list, and the adapter
        // then keeps its old data.
        runCatching {
            val newList = imageAdapter.items?.toMutableList() ?: mutableListOf()
            val itemSize = newList.size
            // Builds the layout step by step, for example [slot] -> [A, slot] -> [A, B, slot] ->
            // [A, B, C], where the third image replaces the slot and no add slot remains.
            when {
                itemSize == 0 -> {
                    newList.add(FeedbackImageItemData(imageUri = uri))
                    newList.add(FeedbackImageItemData())
                }

                itemSize in 1..2 -> {
                    newList.add(
                        index = newList.size - 1,
                        element = FeedbackImageItemData(imageUri = uri)
                    )
                }

                itemSize == 3 -> {
                    // With two images the list is [A, B, slot], so index 2 is the slot being
                    // replaced.
                    newList[2] = FeedbackImageItemData(imageUri = uri)
                }
            }
            imageAdapter.setData(newList)
        }
    }

    private fun removeImage(position: Int) {
        runCatching {
            // Nothing happens when the adapter has no items.
            val newList = imageAdapter.items?.toMutableList() ?: return
            val itemSize = newList.size
            // A full list [A, B, C] has no add slot, so one is appended before removal; removing
            // position 1 then gives [A, C, slot].
            if (itemSize == 3 && newList[2].imageUri != null) {
                newList.add(FeedbackImageItemData())
            }

            newList.removeAt(position)
            imageAdapter.setData(newList)
        }
    }


    companion object ActivityLauncher {
        private const val ALERT_DIALOG_FEEDBACK_SUCCESS = "AlertDialogFeedbackSuccess"

        private const val KEY_CONVERSATION_ID = "conversationId"

        fun launch(activity: Activity, conversationId: Int? = null) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            // The extra is written only for a non-null id, which is why the reader falls back to
            // 0.
            conversationId?.let { intent.putExtra(KEY_CONVERSATION_ID, it) }
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

}
