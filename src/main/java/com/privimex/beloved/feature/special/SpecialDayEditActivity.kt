/*
 * Screen for editing or deleting one special-day entry that arrives in the launching intent.
 * onCreate wires the views, hands the item to SpecialDayViewModel, then observes its item, submit
 * and delete results. The date picker and the delete confirmation answer through ResponseCache
 * callbacks keyed by string. Title edits flow through a TextWatcher into the view model, and
 * picked dates go through updateDate, which stores them and redraws via refreshUi. A successful
 * save or delete posts SpecialDayEditFinishEvent on the default EventBus and closes the screen.
 */
package com.privimex.beloved.feature.special

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.billing.SpecialDayElements
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivitySpecialDayEditBinding
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import com.privimex.beloved.feature.special.model.SpecialDayViewModel
import com.privimex.beloved.ui.dialog.BelovedDatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import events.SpecialDayEditFinishEvent
import app.extensions.ResourceUtils
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import app.preferences.UserPreferencesStore
import app.util.KeyboardUtils
import app.util.UiMessages
import app.util.TimeFormats.formatMediumDate

@AndroidEntryPoint
class SpecialDayEditActivity : Hilt_SpecialDayEditActivity<ActivitySpecialDayEditBinding>() {

    /**
     * Holds the screen's state; every edit, save and delete goes through this view model rather
     * than through specialDayItem.
     */
    val viewModel by viewModels<SpecialDayViewModel>()

    /**
     * Read once from the intent extra written by start, and null when the extra is missing.
     * bindItem styles the page from this value, not from the view model's copy.
     */
    private val specialDayItem by lazy {
        getItemFromIntent()
    }

    /**
     * Lazy, so the partner name is read from UserPreferencesStore only when bindItem reaches
     * favoriteType 3.
     */
    val defaultTitle by lazy {
        loadDefaultTitle()
    }

    companion object {
        fun start(
            activity: Activity,
            specialDayItem: SpecialDayItem
        ) {
            val intent = Intent(activity, SpecialDayEditActivity::class.java)
            // The key must match the one getItemFromIntent reads.
            intent.putExtra("key_data", specialDayItem)
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }

    override fun createBinding(): ActivitySpecialDayEditBinding {
        return ActivitySpecialDayEditBinding.inflate(layoutInflater)
    }

    /**
     * Dispatches by the identity of the clicked view: titleText opens the date picker,
     * optionLayout saves, and shapeText asks before deleting. Other views are ignored.
     */
    override fun ActivitySpecialDayEditBinding.onBindingClick(view: View?) {
        if(view == titleText) {
            showDatePicker(viewModel.getSpecialDate())
            return
        }
        if(view == optionLayout) {
            hideKeyboard()
            saveItem()
            return
        }
        if(view == shapeText) {
            hideKeyboard()
            showDeleteDialog()
            return
        }
    }

    fun setup(binding: ActivitySpecialDayEditBinding) {
        binding.navigationView.showTitle(getString(R.string.special_day_back))
        binding.navigationView.setOnIconClickListener { closeActivity() }

        // 默认禁用保存按钮
        binding.optionLayout.disable()

        binding.titleText.setOnClickListener(this)
        binding.optionLayout.setOnClickListener(this)
        binding.shapeText.setOnClickListener(this)

        // Every change feeds the title into the view model, including the setText calls in
        // refreshUi. That is why the watcher is added before initModel runs.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setTitle(s?.toString() ?: "")
            }
        })

        bindItem()
    }

    /**
     * Order matters: setup attaches the watcher and binds the page, then initModel loads the item
     * and fills the fields. Only after that are the observers and the date-picker callback
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(binding)
        initModel()
        observeViewModel()
        registerDatePickerListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the picker callback registered in registerDatePickerListener under the same key,
        // so it does not outlive the activity.
        ResponseCache.removeCallback("BelovedDatePickerDialog")
    }

    private fun finishWithTransition() {
        hideKeyboard()
        applyBackwardTransition()
    }

    /**
     * Every exit path ends here, including postResultAndFinish and the navigation icon, so each
     * one hides the keyboard and plays the backward transition.
     */
    override fun finish() {
        super.finish()
        finishWithTransition()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.inputText)
    }

    private fun getItemFromIntent(): SpecialDayItem? {
        return intent.getParcelableExtra("key_data")
    }

    private fun loadDefaultTitle(): String {
        return UserPreferencesStore.getPartnerDisplayName()
    }

    private fun initModel() {
        viewModel.setItem(specialDayItem)
        refreshUi()
    }

    private fun observeViewModel() {
        viewModel.itemData.observe(this) { item ->
            updateActionButtons(item)
        }
        viewModel.postResultLiveData.observe(this) { submitSuccess ->
            onSubmitResult(submitSuccess)
        }
        // The delete result is handled by onSaveResult, which reports success with the
        // replace_success message and finishes with a null date.
        viewModel.deleteResultLiveData.observe(this) { saveSuccess ->
            onSaveResult(saveSuccess)
        }
    }

    private fun onSaveResult(saveSuccess: Boolean) {
        hideLoading()
        if(!saveSuccess) {
            UiMessages.showToastResId(R.string.failed)
        } else {
            UiMessages.showToastResId(R.string.replace_success)
            postResultAndFinish(null)
        }
    }

    /**
     * The item argument is not read; the save button state comes from isFavoriteReady each time
     * itemData emits.
     */
    private fun updateActionButtons(item: SpecialDayItem?) {
        val isFavoriteReady = viewModel.isFavoriteReady()
        if(isFavoriteReady) {
            binding.optionLayout.enable()
        } else {
            binding.optionLayout.disable()
        }
    }

    private fun onSubmitResult(submitSuccess: Boolean) {
        binding.optionLayout.hideLoading()
        if(!submitSuccess) {
            UiMessages.showToastResId(R.string.failed)
        } else {
            UiMessages.showToastResId(R.string.save_success)
            // On success the event carries the date currently held by the view model.
            postResultAndFinish(viewModel.getSpecialDate())
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun registerDatePickerListener() {
        val type = "BelovedDatePickerDialog"
        // Only responses with this key and code 1 that carry a SelectedDate are used; anything
        // else is ignored.
        ResponseCache.putCallback(type) { key, code, data ->
            if(type == key && 1 == code) {
                val cast = data as? BelovedDatePickerDialog.SelectedDate
                if(cast != null) {
                    val instance = Calendar.getInstance()
                    // Calendar months are zero-based, so monthOfYear 3 becomes 2 here. Because
                    // only year, month and day are set, the current time of day is kept.
                    instance.set(cast.year, cast.monthOfYear - 1, cast.dayOfMonth)
                    val date = instance.time
                    updateDate(date)
                }
            }
        }
    }

    fun updateDate(date: Date?) {
        viewModel.setSpecialDate(date)
        refreshUi()
    }

    /**
     * Primary-type items get an empty title field and show only the date; others show
     * favoriteTitle, or an empty string when it is null. The setText calls also re-run the
     * TextWatcher, which pushes the shown title back into the view model.
     */
    fun refreshUi() {
        val itemOrEmpty = viewModel.getItemOrEmpty()
        val isPrimaryType = itemOrEmpty.isPrimaryType()

        if(isPrimaryType) {
            binding.inputText.setText("")
            binding.titleText.setText(formatMediumDate(itemOrEmpty.getFavoriteDate()))
            return
        }

        binding.inputText.setText(itemOrEmpty.favoriteTitle ?: "")
        binding.titleText.setText(formatMediumDate(itemOrEmpty.getFavoriteDate()))
    }

    fun postResultAndFinish(result: Date?) {
        EventBus.getDefault().post(SpecialDayEditFinishEvent(result))
        finish()
    }

    /**
     * Saving shows loading on the button itself, while deleting uses the full progress indicator.
     * Each result handler hides the matching one.
     */
    fun saveItem() {
        binding.optionLayout.showLoading()
        viewModel.postUserFavorite()
    }

    fun deleteItem() {
        showLoading()
        viewModel.deleteUserFavorite()
    }

    private fun hideLoading() {
        binding.progressIndicator.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    fun showDatePicker(date: Date?) {
        try {
            // Future dates are offered for every item except primary-type ones.
            val allowFuture = !viewModel.getItemOrEmpty().isPrimaryType()
            val triple = date.toDateParts()
            BelovedDatePickerDialog.show(
                supportFragmentManager,
                triple.first,
                triple.second - 1,
                triple.third,
                allowFuture,
                null,
                1900
            )
        } catch (e: Exception) {
            // Any failure while opening the dialog is only printed, and no picker appears.
            e.printStackTrace()
        }
    }

    /**
     * Splits the date, or the current time when it is null, into year, one-based month and day,
     * using Calendar.YEAR (1), MONTH (2) and DAY_OF_MONTH (5). If anything throws, a fixed
     * fallback triple is returned.
     */
    fun Date?.toDateParts(): Triple<Int, Int, Int> {
        try {
            val instance = Calendar.getInstance()
            instance.time = this ?: Date()
            val year = instance.get(1)
            val month = instance.get(2) + 1
            val day = instance.get(5)
            return Triple(year, month, day)
        } catch (e: Throwable) {
            return Triple(2022, 1, 1)
        }
    }

    private fun showDeleteDialog() {
        val type = "AlertDialogSpecialDayDelete"
        // The callback is registered before the dialog is shown, so the answer has a listener.
        // Code 2 starts the delete, and the callback removes itself after any response, so each
        // dialog gets a fresh registration.
        ResponseCache.putCallback(
            type
        ) { key, code, _ ->
            if (2 == code) {
                deleteItem()
            }
            ResponseCache.removeCallback(key)
        }

        AlertDialog.show(
            fragmentManager = supportFragmentManager,
            title = ResourceUtils.getString(R.string.are_you_sure),
            content = ResourceUtils.getString(R.string.special_day_delete_hint),
            centerTitle = true,
            showIcon = false,
            cancelText = ResourceUtils.getString(R.string.confirm),
            firstConfirmText = ResourceUtils.getString(R.string.warm_title_delete_later),
            tag = type
        )
    }

    /**
     * The page title is edit_special_day when the intent item already has a date. The delete text
     * is shown only for such items that are not primary type.
     */
    fun bindItem() {
        val isSecondaryType = specialDayItem?.hasFavoriteDate() == true
        val pageTitle = if(isSecondaryType) {
            getString(R.string.edit_special_day)
        } else {
            getString(R.string.special_day_back)
        }
        binding.navigationView.showTitle(pageTitle)

        binding.iconView.setImageResource(SpecialDayElements.getIconRes(specialDayItem))

        val dateVisible = isSecondaryType && specialDayItem?.isPrimaryType() == false
        binding.shapeText.visibility = if(dateVisible) View.VISIBLE else View.GONE

        // Each of types 1 to 4 sets the second label and the subtitle, and only type 4 shows
        // contentLayout. Other or null types leave these views as laid out.
        when(specialDayItem?.favoriteType) {
            1 -> {
                binding.secondLabel.text = ResourceUtils.getString(R.string.second_label)
                binding.contentLayout.visibility = View.GONE
                binding.subtitleText.setText(ResourceUtils.getString(R.string.default_title_today))
            }
            2 -> {
                binding.secondLabel.text = ResourceUtils.getString(R.string.third_name)
                binding.contentLayout.visibility = View.GONE
                binding.subtitleText.setText(ResourceUtils.getString(R.string.default_title_third_name))
            }
            3 -> {
                // defaultTitle, the partner display name, is inserted into the format string.
                binding.secondLabel.text = getString(R.string.default_title_first_name, defaultTitle)
                binding.contentLayout.visibility = View.GONE
                binding.subtitleText.setText(ResourceUtils.getString(R.string.default_title_third_name))
            }
            4 -> {
                binding.secondLabel.text = ResourceUtils.getString(R.string.special_day_large)
                binding.contentLayout.visibility = View.VISIBLE
                binding.subtitleText.setText(ResourceUtils.getString(R.string.default_title_third_name))
            }
            else -> {
            }
        }
    }
}
