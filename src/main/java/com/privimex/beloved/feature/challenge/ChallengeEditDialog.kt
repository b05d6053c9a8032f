/*
 * Shows a bottom sheet that either records a challenge completion from a template or edits the
 * date and image of an existing completion, with the mode and its payload read from fragment
 * arguments. Setup binds content for the mode and dismisses at once if that payload is missing,
 * then wires clicks, the date callback and view-model observers. An image goes from the picker to
 * a square crop to imageUri, and a date goes from the picker callback to dateText. Submit turns
 * dateText into a timestamp with parseDate and toMillis and hands everything to the view model.
 * Either view-model result posts an EventBus event, hides the progress overlay and dismisses the
 * sheet.
 */
package com.privimex.beloved.feature.challenge

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import org.greenrobot.eventbus.EventBus
import app.cache.ResponseCache
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.adapter.UCropActivityResultContract
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.bean.response.ChallengeTemplate
import com.privimex.beloved.databinding.DialogChallengeEditBinding
import com.privimex.beloved.feature.base.BaseBottomSheetDialog
import com.privimex.beloved.feature.challenge.model.ChallengeEditViewModel
import com.privimex.beloved.ui.dialog.BelovedDatePickerDialog
import com.yalantis.ucrop.UCrop
import events.ChallengeFinishEvent
import events.ChallengeUpdateEvent
import app.extensions.ResourceUtils
import app.extensions.getBooleanOrDefault
import app.extensions.getIntOrDefault
import app.extensions.getParcelable
import app.extensions.loadResourceImage
import app.extensions.loadUriImage
import app.state.GlobalState
import app.track.EventTracker
import app.util.DeviceInfo
import app.util.FileUtils
import app.util.TimeFormats
import app.util.UiMessages
import app.util.ViewUtils

/** 挑战编辑弹窗，支持模板打卡和已完成记录编辑两种模式。 */
class ChallengeEditDialog : BaseBottomSheetDialog<DialogChallengeEditBinding>() {

    /** 当前弹窗模式。 */
    val mode by lazy { arguments.getIntOrDefault(ARG_MODE, MODE_FINISHED) }
    /** 模板模式下的挑战模板。 */
    private val templateArgument by lazy { arguments.getParcelable<ChallengeTemplate>(ARG_TEMPLATE) }
    /**
     * Throws if accessed when the argument is absent, so callers read it only after bindTemplate
     * has checked templateArgument, which setup requires in template mode.
     */
    val template by lazy { templateArgument!! }
    /** 编辑模式下的已完成挑战数据。 */
    private val finishedArgument by lazy { arguments.getParcelable<ChallengeFinishedData>(ARG_FINISHED) }
    /**
     * Same rule as template: bindFinishedData checks finishedArgument first, and the sheet
     * dismisses if it is null.
     */
    val finishedData by lazy { finishedArgument!! }
    /** 模板模式下提交打卡时附带的开关参数。 */
    val isEditable by lazy { arguments.getBooleanOrDefault(ARG_EDITABLE, true) }

    /**
     * Stays null until a crop result arrives; template submission refuses to proceed without it.
     */
    private var imageUri: Uri? = null
    /**
     * Becomes true only through the date picker callback; in finished mode it decides whether a
     * new finish time is sent.
     */
    private var dateSelected = false
    /**
     * Starts as today's date from the current time in milliseconds; in finished mode a stored
     * finish time replaces it.
     */
    private var dateText = TimeFormats.formatSlashDate(System.currentTimeMillis())
    val viewModel by viewModels<ChallengeEditViewModel>()

    /**
     * A null result means nothing was picked, so the crop step is skipped.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) startCrop(it)
    }
    /**
     * A null crop result leaves the current image and button state unchanged.
     */
    private val cropLauncher = registerForActivityResult(UCropActivityResultContract()) {
        if (it != null) setImageUri(it)
    }

    /** 创建挑战编辑弹窗的 ViewBinding。 */
    override fun createViewBinding(inflater: LayoutInflater): DialogChallengeEditBinding =
        DialogChallengeEditBinding.inflate(inflater)

    /** 初始化弹窗内容、按钮事件和挑战保存监听。 */
    override fun DialogChallengeEditBinding.setupBinding(dialog: BottomSheetDialog) {
        // Covers an unknown mode or a missing payload; returning early leaves no listeners or
        // observers registered for a sheet that is closing.
        if (!bindContent(binding)) {
            dismiss()
            return
        }
        binding.c.text = String.format("%s", ResourceUtils.getString(R.string.challenge_finish))
        binding.f.setOnClickListener(this@ChallengeEditDialog)
        binding.g.setOnClickListener(this@ChallengeEditDialog)
        binding.b.setOnClickListener(this@ChallengeEditDialog)
        binding.c.setOnClickListener(this@ChallengeEditDialog)
        // The callback key must match the one removed in onDestroy.
        registerDateListener()
        observeViewModel()
    }

    /** 监听挑战更新和完成成功后的弹窗关闭逻辑。 */
    private fun observeViewModel() {
        // A null update still hides the overlay and closes the sheet, but posts no
        // ChallengeUpdateEvent.
        viewModel.updatedChallenge.observe(this) {
            it?.let { updated -> EventBus.getDefault().post(ChallengeUpdateEvent(updated)) }
            hideProgress()
            dismissDialog()
        }
        viewModel.finishResult.observe(this) {
            it?.let { result ->
                GlobalState.incrementSessionCount()
                // The second element of the result pair is replaced by its empty value when null
                // before the pair is posted.
                EventBus.getDefault().post(ChallengeFinishEvent(result.first to result.second.orEmpty()))
            }
            hideProgress()
            dismissDialog()
        }
    }

    /** 监听日期选择结果。 */
    private fun registerDateListener() {
        ResponseCache.putCallback("BelovedDatePickerDialog") { event, status, data ->
            if (event == "BelovedDatePickerDialog" && 1 == status && data is BelovedDatePickerDialog.SelectedDate) {
                // Month and day are zero-padded so parseDate can split on slashes, for example day
                // 5 is written as 05.
                dateText = String.format("%s/%02d/%02d", data.year, data.monthOfYear, data.dayOfMonth)
                binding.f.text = dateText
                dateSelected = true
            }
        }
    }

    /** 显示日期选择弹窗。 */
    fun showDatePicker() {
        val activity = activity ?: return
        val current = parseDate()
        // The month is passed one lower than the number in dateText, for example 03 in the text is
        // passed as 2.
        BelovedDatePickerDialog.show(activity.supportFragmentManager, current.first, current.second - 1, current.third)
    }

    /** 打开系统图片选择器。 */
    fun pickImage() {
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun DialogChallengeEditBinding.onBindingClick(v: View?) {
        when (v) {
            // Clicks on any view other than these four are ignored, and b closes the sheet without
            // submitting.
            binding.f -> showDatePicker()
            binding.g -> pickImage()
            binding.c -> submit()
            binding.b -> dismissDialog()
        }
    }

    /** 根据当前模式绑定弹窗内容。 */
    private fun bindContent(binding: DialogChallengeEditBinding): Boolean =
        when (mode) {
            MODE_TEMPLATE -> bindTemplate(binding)
            MODE_FINISHED -> bindFinishedData(binding)
            else -> false
        }

    /** 保存裁剪后的图片并启用提交按钮。 */
    fun setImageUri(uri: Uri) {
        imageUri = uri
        // In template mode c starts disabled, so submitting becomes possible only after a crop
        // result arrives.
        binding.c.isEnabled = true
        showSelectedImage(uri)
    }

    /** 在图片区域展示选中的图片。 */
    fun showSelectedImage(uri: Uri) {
        binding.g.loadUriImage(uri)
    }

    /** 绑定并展示已完成挑战数据。 */
    fun bindFinishedData(binding: DialogChallengeEditBinding): Boolean {
        if (finishedArgument == null) return false
        binding.g.loadResourceImage(finishedData.image, R.drawable.challenge_finished_empty)
        val finishTime = finishedData.finishTime ?: 0
        // finishTime is in seconds and formatSlashDate is given milliseconds, hence the
        // multiplication; zero or a missing value keeps today's date.
        if (finishTime > 0) dateText = TimeFormats.formatSlashDate(finishTime * 1000L)
        binding.f.text = dateText
        return true
    }

    /** 绑定挑战模板数据。 */
    fun bindTemplate(binding: DialogChallengeEditBinding): Boolean {
        if (templateArgument == null) return false
        // Disabled until setImageUri runs after a successful crop.
        binding.c.isEnabled = false
        binding.g.loadResourceImage(template.image, R.drawable.challenge_finished_empty)
        binding.f.text = dateText
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the date callback registered in setupBinding.
        ResponseCache.removeCallback("BelovedDatePickerDialog")
    }

    /** 提交当前弹窗对应的挑战操作。 */
    fun submit() {
        when (mode) {
            MODE_TEMPLATE -> {
                uploadTemplate()
                // The upload call runs before tracking is recorded.
                trackSubmit("1")
            }
            MODE_FINISHED -> {
                uploadFinishedData()
                trackSubmit("2")
            }
        }
    }

    /** 上传已完成挑战的日期或截图更新。 */
    fun uploadFinishedData() {
        // The id check applies first; with a valid id the update goes ahead only if an image was
        // chosen or a date was picked, for example a new image with no new date still proceeds.
        if ((finishedData.id ?: 0) <= 0 || imageUri == null && !dateSelected) return
        val ctx = context ?: return
        showProgress()
        // Zero is sent when no date was picked, in place of a converted timestamp.
        val finishTime = if (dateSelected) toMillis() else 0
        viewModel.updateChallenge(ctx, finishedData, imageUri, finishTime)
    }

    /** 打开图片裁剪流程。 */
    fun startCrop(uri: Uri) {
        // Each crop writes to a fresh cache file with a .jpg suffix.
        val dest = Uri.fromFile(FileUtils.createCacheFile(BelovedApplication.requireInstance(), ".jpg"))
        // The crop is forced to a square and its output capped at 1000 by 1000 pixels.
        UCrop.of(uri, dest)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .let(cropLauncher::launch)
    }

    /** 配置底部弹窗高度。 */
    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // The peek height is 80 percent of longSide, so 2000 gives 1600.
        bottomSheetBehavior.peekHeight = (DeviceInfo.longSide * 0.8f).toInt()
    }

    /** 将当前选择的日期转换为时间戳。 */
    fun toMillis(): Int {
        val date = parseDate()
        // Returns the toEpochSecond result narrowed to Int, with the month shifted down by one as
        // in showDatePicker.
        return TimeFormats.toEpochSecond(
            date.first,
            date.second - 1,
            date.third,
        ).toInt()
    }

    /** 解析当前日期文本，解析失败时返回默认日期。 */
    fun parseDate(): Triple<Int, Int, Int> =
        runCatching {
            // Any non-numeric part or fewer than three parts throws here and selects the fallback
            // triple below.
            val parts = dateText.split("/").map { it.toInt() }
            Triple(parts[0], parts[1], parts[2])
        }.getOrDefault(Triple(2022, 1, 1))

    /** 上传模板打卡记录。 */
    fun uploadTemplate() {
        // A missing or non-positive template id ends the submission silently.
        if ((template.id ?: 0) <= 0) return
        val uri = imageUri
        if (uri == null) {
            UiMessages.showToastResId(R.string.tips_please_upload_image)
            return
        }
        val ctx = context ?: return
        showProgress()
        // Always uses dateText, so the current day is sent when no date was picked.
        val finishTime = toMillis()
        viewModel.finishChallenge(ctx, template, uri, finishTime, isEditable)
    }

    /**
     * Shared by the cancel click and both view-model observers.
     */
    private fun dismissDialog() {
        dismiss()
    }

    /** 隐藏弹窗内的进度覆盖层。 */
    private fun hideProgress() {
        ViewUtils.setAllVisibility(View.GONE, binding.h)
    }

    /** 显示弹窗内的进度覆盖层。 */
    private fun showProgress() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.h)
    }

    private fun trackSubmit(submitType: String) {
        // A failure while building or sending the tracking event is swallowed and does not affect
        // submission.
        runCatching {
            val contentId = when (mode) {
                MODE_TEMPLATE -> (templateArgument?.id ?: 0).toString()
                // Finished mode reports the id of the nested challenge, or 0 when it is missing.
                MODE_FINISHED -> (finishedArgument?.challenge?.id ?: 0).toString()
                else -> "0"
            }
            EventTracker.trackEventWithParams(
                "mo_submit_moments",
                arrayMapOf(
                    "content_id" to contentId,
                    "submit_type" to submitType,
                ),
            )
        }
    }

    /** 创建并展示挑战编辑弹窗。 */
    companion object {
        /**
         * Stored under ARG_MODE; when that argument is absent the sheet falls back to
         * MODE_FINISHED.
         */
        const val MODE_TEMPLATE = 1
        const val MODE_FINISHED = 2

        /** 展示挑战模板打卡弹窗。 */
        fun showTemplate(fragmentManager: FragmentManager, challengeTemplate: ChallengeTemplate, editable: Boolean) {
            val dialog = ChallengeEditDialog()
            val args = Bundle().apply {
                putParcelable(ARG_TEMPLATE, challengeTemplate)
                putInt(ARG_MODE, MODE_TEMPLATE)
                // Passed on unchanged to finishChallenge when the template is submitted.
                putBoolean(ARG_EDITABLE, editable)
            }
            dialog.arguments = args
            dialog.show(fragmentManager, "ChallengeEditDialog")
        }

        /** 展示已完成挑战编辑弹窗。 */
        fun showFinished(fragmentManager: FragmentManager, challengeFinishedData: ChallengeFinishedData) {
            val dialog = ChallengeEditDialog()
            val args = Bundle().apply {
                putParcelable(ARG_FINISHED, challengeFinishedData)
                // No editable flag is stored here, so isEditable reads its default of true.
                putInt(ARG_MODE, MODE_FINISHED)
            }
            dialog.arguments = args
            dialog.show(fragmentManager, "ChallengeEditDialog")
        }

        private const val ARG_MODE = "k"
        private const val ARG_TEMPLATE = "a"
        private const val ARG_FINISHED = "b"
        private const val ARG_EDITABLE = "c"
    }
}
