/*
 * Shows today's statistic totals as progress bars and labels, then lets the user save or share a
 * bitmap snapshot of the dialog's content layout. The caller passes the data through show(), which
 * puts it in the arguments bundle, and lazy fields read it from there, using 0 for any missing
 * count. Clicks go through onBindingClick to dismiss, save or share. On Android 10+ saving writes
 * straight to MediaStore, while older versions first need the storage permission, whose callback
 * resumes the save once it is granted.
 */
package com.privimex.beloved.feature.today

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogShareStatsBinding
import com.privimex.beloved.extension.toBitmap
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.today.bean.TodayStatisticData
import app.extensions.FileUris
import app.extensions.getParcelable
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import app.util.ColorUtils2
import util.BitmapSaver
import app.util.PermissionUtils
import app.util.ShareUtils
import app.util.UiMessages

class ShareStatsDialog : SimpleDialog<DialogShareStatsBinding>() {

    /**
     * Rendered on first access, which happens only after a click, so the views are already bound.
     * Save and share then reuse this one image. If it is null, both actions do nothing.
     */
    private val bitmap by lazy { binding.contentLayout.toBitmap() }
    /**
     * Null when the arguments lack this key, for example if the dialog was built without show().
     * In that case every count below reads 0.
     */
    val statistic by lazy {
        arguments.getParcelable<TodayStatisticData>(ARG_STATISTIC_DATA)
    }

    val pk1Progress by lazy { statistic?.firstCount ?: 0 }
    val pk1Max by lazy { statistic?.firstTotal ?: 0 }
    val pk2Progress by lazy { statistic?.secondCount ?: 0 }
    val pk2Max by lazy { statistic?.secondTotal ?: 0 }
    val pk3Progress by lazy { statistic?.thirdCount ?: 0 }
    val pk3Max by lazy { statistic?.thirdTotal ?: 0 }
    val challengeProgressValue by lazy { statistic?.challengeCount ?: 0 }
    val challengeMax by lazy { statistic?.challengeTotal ?: 0 }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started, not inside a click handler.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun onSaveClicked() {
        bitmap?.let { saveBitmap(it) }
    }

    private fun onShareClicked() {
        bitmap?.let { shareBitmap(it) }
    }

    private fun shareBitmap(bitmap: Bitmap) {
        // The bitmap is written to a file and turned into a URI with the application context. If
        // either step yields null, nothing is shared and no message is shown.
        val uri = BitmapSaver.saveToFile(bitmap)?.let { file ->
            FileUris.getFileUri(file, BelovedApplication.requireInstance())
        }
        // activity is null once the fragment is detached, so the share is skipped in that case.
        val ctx = activity
        if (uri != null && ctx != null) {
            ShareUtils.shareImage(ctx, uri)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // A denied request ends here with no toast and no retry.
        if (true == isGranted) {
            bitmap?.let { saveAndNotify(it) }
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // Q is API 29. From that level on the save goes through MediaStore, with no storage
        // permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapApi29(bitmap)
        } else {
            saveBitmapLegacy(bitmap)
        }
    }

    /**
     * Save bitmap on Android 10+, where no storage permission is requested
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapApi29(bitmap: Bitmap) {
        val uri = BitmapSaver.saveToMediaStore(bitmap)
        if (uri != null) {
            UiMessages.showToastResId(R.string.action_saved)
        } else {
            UiMessages.showToastResId(R.string.action_failed)
        }
    }

    /**
     * Save bitmap with WRITE_EXTERNAL_STORAGE permission (Android 9 and below)
     */
    private fun saveBitmapLegacy(bitmap: Bitmap) {
        // If the permission is already held, the image is saved at once. Otherwise the request is
        // launched and the save continues in onPermissionResult.
        if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveAndNotify(bitmap)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    @SuppressLint("MissingPermission")
    private fun saveAndNotify(bitmap: Bitmap) {
        // A null file means the save failed, which shows the action_failed toast.
        val file = BitmapSaver.saveToGallery(bitmap)
        if (null != file) {
            UiMessages.showToastResId(R.string.action_saved)
        } else {
            UiMessages.showToastResId(R.string.action_failed)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogShareStatsBinding {
        return DialogShareStatsBinding.inflate(inflater, container, false)
    }

    override fun DialogShareStatsBinding.bindViews() {
        pkProgress1.setProgress(pk1Progress, pk1Max)
        pkProgress2.setProgress(pk2Progress, pk2Max)
        pkProgress3.setProgress(pk3Progress, pk3Max)

        // The track uses the same primary color with alpha 26 out of 255, about 10% opacity, so it
        // appears as a faint tint behind the progress.
        challengeProgress.setColors(
            ColorUtils2.getColor(R.color.primary_400),
            ColorUtils.setAlphaComponent(
                ColorUtils2.getColor(R.color.primary_400),
                26
            )
        )
        challengeProgress.setProgressValues(
            challengeProgressValue,
            challengeMax
        )

        statLabel2.text = "$challengeProgressValue"
        // A zero challenge count greys out both the count and the total. For example, 0 of 5 shows
        // "0" and "/5" in neutral_400, while 2 of 5 shows them in neutral_900.
        statLabel2.setTextColor(
            ColorUtils2.getColor(
                if (0 == challengeProgressValue) {
                    R.color.neutral_400
                } else {
                    R.color.neutral_900
                }
            )
        )

        statValue3.text = "/$challengeMax"
        statValue3.setTextColor(
            ColorUtils2.getColor(
                if (0 == challengeProgressValue) {
                    R.color.neutral_400
                } else {
                    R.color.neutral_900
                }
            )
        )

        statLabel1.text = "—— ${getString(R.string.cr_p_challenge)} ——"

        pkAvatar1.loadDefaultImage()
        pkAvatar2.loadImageOrPlaceholder()

        pkName1.text = UserPreferencesStore.getNickname()
        pkName2.text = UserPreferencesStore.getPartnerNickname()

        // Only these three views pass their clicks to onBindingClick, because the dialog is
        // registered as their listener here.
        statValue1.setOnClickListener(this@ShareStatsDialog)
        listLayout1.setOnClickListener(this@ShareStatsDialog)
        listLayout2.setOnClickListener(this@ShareStatsDialog)
    }

    override fun DialogShareStatsBinding.onBindingClick(v: View?) {
        // Each view is matched against the bound views. A click from any other view falls through
        // and does nothing.
        if (v == statValue1) {
            dismissDialog()
        } else if (v == listLayout1) {
            onSaveClicked()
        } else if (v == listLayout2) {
            onShareClicked()
        }
    }

    override fun applyImmersionBar(immersionBar: ImmersionBar) {
        // fitsSystemWindows keeps the dialog content out from under the status and navigation
        // bars.
        immersionBar.statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black_semitransparent)
            .init()
    }

    companion object {
        /**
         * The key is only used here, to write and read the statistic in the arguments bundle.
         */
        private const val ARG_STATISTIC_DATA = "a"

        /**
         * The data goes into arguments, not a constructor, so the fragment can restore it after
         * recreation. The class's simple name serves as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, statisticData: TodayStatisticData) {
            ShareStatsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STATISTIC_DATA, statisticData)
                }
            }.show(fragmentManager, ShareStatsDialog::class.java.simpleName)
        }
    }

}
