/*
 * Shows a dialog with a shareable card for a special day. The card has two avatars, two names, the
 * month-year span from the day's date to today, and the elapsed years, months and days, all over a
 * blurred copy of the card's content. Views are bound in bindViews, while the ViewModel's
 * background arrives later through LiveData and replaces the avatar when present. Close, save and
 * share clicks go through onBindingClick. Save and share both use one bitmap of the content
 * layout, captured on first use. Saving uses MediaStore on Android 10 and later, and on older
 * versions goes through the storage-permission launcher.
 */
package com.privimex.beloved.feature.today

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.databinding.DialogShareSpecialDayBinding
import com.privimex.beloved.extension.toBitmap
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import com.privimex.beloved.feature.today.model.TodayShareSpecialViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.BitmapSaver
import app.util.PermissionUtils
import app.util.ShareUtils
import app.util.TimeFormats.formatMonthYear
import app.util.TimeFormats.isoDateFormat
import app.util.UiMessages.showToastResId
import app.track.EventTracker
import app.extensions.getFileUri
import app.extensions.getParcelable
import app.extensions.loadDefaultImage
import app.extensions.loadImage
import app.extensions.loadImageOrPlaceholder
import profile.UserBackgroundBean
import app.preferences.UserPreferencesStore
import java.time.LocalDate
import java.time.Period
import java.util.Date

@AndroidEntryPoint
class ShareSpecialDayDialog : Hilt_ShareSpecialDayDialog<DialogShareSpecialDayBinding>() {
    val viewModel by viewModels<TodayShareSpecialViewModel>()
    /**
     * Lazy, so the content layout is drawn into a bitmap only when save or share is first tapped,
     * and later taps reuse that bitmap. Anything that changes on screen afterwards, such as a
     * background loaded late, is not in the image. The binding must exist at that first access.
     */
    private val shareContainerBitmap by lazy { captureShareContainer() }
    @get:JvmName("specialDayItemValue")
    private val specialDayItem by lazy { readSpecialDayArg() }

    /**
     * Registered as a field initializer because a result contract must be registered before the
     * fragment is created. Only a grant saves, using the same cached bitmap; a denial does
     * nothing.
     */
    @SuppressLint("MissingPermission")
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (true == isGranted) {
            getShareBitmap()?.let { saveImageToMediaStore(it) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogShareSpecialDayBinding {
        return DialogShareSpecialDayBinding.inflate(inflater, container, false)
    }

    private fun fetchData() {
        viewModel.loadUserBackground()
    }

    private fun observeState() {
        // Null values are dropped, and a bean without a background leaves the avatar as it was
        // already loaded.
        viewModel.userBackground.observe(this) { it?.let(this::onShareStateChanged) }
    }

    private fun onShareStateChanged(data: UserBackgroundBean) {
        if (data.hasBackground()) {
            binding.avatarImage.loadImage(
                url = data.backgroundUrl
            )
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun saveBitmap() {
        // Does nothing when the content layout could not be captured.
        getShareBitmap()?.let { saveImage(it) }
    }

    private fun shareImage() {
        getShareBitmap()?.let { bitmap ->
            val uri = BitmapSaver.saveToFile(bitmap)?.getFileUri(BelovedApplication.requireInstance())
            val activity = activity
            // activity is null once the dialog is detached, in which case the share sheet is
            // skipped.
            if (null != uri && null != activity) {
                ShareUtils.shareImage(activity, uri)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun saveImageToMediaStore(bitmap: Bitmap) {
        // Shows one toast when the gallery save returns a URI and the other when it returns null.
        val uri = BitmapSaver.saveToGallery(bitmap)
        if (null != uri) {
            showToastResId(2132018439)
        } else {
            showToastResId(2132018438)
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        // From Android 10 onward MediaStore writes need no storage permission, so only older
        // versions go through the permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageQ(bitmap)
        } else {
            saveImageLegacy(bitmap)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageQ(bitmap: Bitmap) {
        val uri = BitmapSaver.saveToMediaStore(bitmap)
        if (null != uri) {
            showToastResId(2132018439)
        } else {
            showToastResId(2132018438)
        }
    }

    private fun saveImageLegacy(bitmap: Bitmap) {
        // When the permission is already granted the image is saved at once; otherwise the
        // launcher asks, and its callback saves on grant.
        if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImageToMediaStore(bitmap)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    //-----------------------------------------click event

    private fun trackClick(detail: String) {
        // Tracking failures are swallowed so they never block the close, save or share action that
        // follows.
        runCatching {
            EventTracker.trackEventWithParam("click_anniversary_reminder", "click_detail", detail)
        }
    }

    private fun readSpecialDayArg(): SpecialDayItem? {
        // The key "a" must match the one used in show().
        return arguments.getParcelable("a") as SpecialDayItem?
    }

    private fun getSpecialDayItem(): SpecialDayItem? {
        return specialDayItem
    }

    private fun captureShareContainer(): Bitmap? {
        return binding.contentLayout.toBitmap()
    }

    fun getShareBitmap(): Bitmap? {
        return shareContainerBitmap
    }

    override fun DialogShareSpecialDayBinding.bindViews() {
        fetchData()
        observeState()
        bindBlur()
        borderImage1.loadDefaultImage()
        borderImage2.loadImageOrPlaceholder()
        titleText1.text = UserPreferencesStore.getTruncatedNickname()
        titleText2.text = UserPreferencesStore.getPartnerDisplayName()
        // Also fills the three elapsed-time counters through bindElapsedTime.
        bindDateRange()
        shadowFrame.setOnClickListener(this@ShareSpecialDayDialog)
        shapeLayout1.setOnClickListener(this@ShareSpecialDayDialog)
        shapeLayout2.setOnClickListener(this@ShareSpecialDayDialog)
        runCatching {
            EventTracker.trackSimpleEvent("enter_anniversary_reminder")
        }
    }

    override fun DialogShareSpecialDayBinding.onBindingClick(view: View?) {
        // Views are matched by identity against the binding's views; any other view falls through
        // with no action.
        when (view) {
            shadowFrame -> {
                trackClick("close")
                dismissDialog()
            }

            shapeLayout1 -> {
                trackClick("save")
                saveBitmap()
            }

            shapeLayout2 -> {
                trackClick("share")
                shareImage()
            }
        }
    }

    fun bindDateRange() {
        val item = getSpecialDayItem()
        // Without an item, or with a null date, the start is today, so both labels show the
        // current month and every counter reads 0.
        val startDate = item?.getFavoriteDate() ?: Date()
        val endDate = Date()
        val startText = formatMonthYear(startDate.time)
        val endText = formatMonthYear(endDate.time)
        bindElapsedTime(startDate)
        binding.shapeLabel.text = String.format("%s ~ %s", startText, endText)
    }

    fun bindElapsedTime(date: Date) {
        // Any parse or formatting failure is swallowed, leaving the three counters with their
        // layout text.
        runCatching {
            // Formats the date with isoDateFormat and parses the text with LocalDate.parse,
            // keeping only the calendar day. The inner parse falls back to now if it returns null.
            val start = LocalDate.parse(
                isoDateFormat.format(
                    isoDateFormat.parse(
                        isoDateFormat.format(date)
                    ) ?: Date()
                )
            )
            val now = LocalDate.now()
            // Example: a start of 2021-03-15 and a today of 2024-05-10 give 3 years, 1 month and
            // 25 days. colorfulText3 shows years, colorfulText2 months and colorfulText1 days. A
            // start after today gives negative parts.
            val period = Period.between(start, now)
            val years = period.years
            val months = period.months
            val days = period.days
            binding.colorfulText3.setColorfulText(
                years.toString(),
                listOf("#FF50F0E8", "#FFA9EBFF", "#FFFFC1F2")
            )
            binding.colorfulText2.setColorfulText(
                months.toString(),
                listOf("#FF50F0E8", "#FFA9EBFF", "#FFFFC1F2")
            )
            binding.colorfulText1.setColorfulText(
                days.toString(),
                listOf("#FF50F0E8", "#FFA9EBFF", "#FFFFC1F2")
            )
        }
    }

    fun bindBlur() {
        binding.blurView.apply {
            // Blurs contentLayout, the same view that is captured for sharing, with radius 25.
            setupWith(binding.contentLayout)
                .setBlurRadius(25f)
        }
    }

    override val dialogBackground: ColorDrawable
        get() = ColorDrawable(Color.parseColor("#00000000"))

    override fun applyImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
            .navigationBarColor(2131099648).init()
    }

    companion object {
        /**
         * The item goes into the arguments Bundle rather than a field so it survives recreation of
         * the dialog; it is stored under "a", the key readSpecialDayArg reads.
         */
        fun show(fragmentManager: FragmentManager, item: SpecialDayItem?) {
            ShareSpecialDayDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("a", item)
                }
            }.show(fragmentManager, "ShareSpecialDayDialog")
        }
    }
}
