/*
 * Shows a full-screen couple card with both partners' avatars and names and a countdown to a
 * chosen special day, and lets the user save or share a snapshot of that card. The launch intent
 * carries an optional image key and SpecialDayItem, which are read lazily; the day is cut to local
 * midnight and kept in timeMillis, which feeds both the ticker view and the view model's
 * countdown. Save and share swap the animation for a still image, stop the countdown, wait 300 ms,
 * render constraintLayout2 to a bitmap, and then resetViews restores the animation and countdown.
 * Edits made in the special-day editor come back as an EventBus event, and the class opts in to
 * the event bus.
 */
package com.privimex.beloved.feature.couple

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.collection.arrayMapOf

import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityCoupleInfoBinding
import com.privimex.beloved.extension.toBitmap
import com.privimex.beloved.feature.couple.viewmodel.CoupleInfoViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import com.privimex.beloved.ui.widget.PhotoSaveLayout

import dagger.hilt.android.AndroidEntryPoint

import app.extensions.ActivityTransitions
import app.extensions.FileUris
import app.extensions.ResourceUtils
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.extensions.loadResourceImage
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import util.BitmapSaver
import app.util.PermissionUtils
import app.util.ShareUtils
import app.util.UiMessages

import events.SpecialDayEditFinishEvent

import java.util.Calendar

@AndroidEntryPoint
class CoupleInfoActivity : Hilt_CoupleInfoActivity<ActivityCoupleInfoBinding>() {

    /**
     * Both extras are optional: a null argument leaves its key out, so the lazy getters below
     * return null. The forward transition applied here pairs with the backward one in finish.
     */
    companion object Launcher {

        private const val KEY_DATA = "key_data"
        private const val KEY_TIME = "key_time"

        fun start(activity: Activity, data: String?, city: SpecialDayItem?) {
            val intent = Intent(activity, CoupleInfoActivity::class.java)
            data?.let { intent.putExtra(KEY_DATA, it) }
            city?.let { intent.putExtra(KEY_TIME, it) }
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }

    }

    /**
     * Epoch millis of the special day at local midnight, or null when no day or date is set. It is
     * written by initViews and setTimeMillis and read by loadTimeData.
     */
    private var timeMillis: Long? = null

    val viewModel by viewModels<CoupleInfoViewModel>()

    val dataString: String? by lazy {
        intent.getStringExtra(KEY_DATA)
    }

    /**
     * The edit event mutates this same instance, so openSpecialDayEditor sees a date set after
     * launch.
     */
    @Suppress("DEPRECATION")
    val specialDayItem: SpecialDayItem? by lazy {
        intent.getParcelableExtra<SpecialDayItem>(KEY_TIME)
    }

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the activity is started.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean? ->
        onStoragePermissionResult(isGranted)
    }

    override fun createBinding(): ActivityCoupleInfoBinding {
        return ActivityCoupleInfoBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * initViews runs first because it sets timeMillis and calls resetViews, which starts or stops
     * the countdown; initEvent then observes the countdown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(binding)
        initLayout()
        initEvent()
        trackEnter()
    }


    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun initViews(binding: ActivityCoupleInfoBinding) {
        binding.apply {
            imageView4.loadResourceImage(dataString, R.drawable.icon_default)
            avatarImage1.loadDefaultImage()
            textView1.text = UserPreferencesStore.getTruncatedNickname()
            avatarImage2.loadImageOrPlaceholder()
            textView2.text = UserPreferencesStore.getPartnerDisplayName()
            imageView5.setOnClickListener(this@CoupleInfoActivity)
            imageView1.setOnClickListener(this@CoupleInfoActivity)
            imageView2.setOnClickListener(this@CoupleInfoActivity)
            specialTickerTimeLayout.setOnClickListener(this@CoupleInfoActivity)
            photoSaveLayout.callBack = { onSaveLayoutCallback(it) }
            // Countdown target is the start of the chosen day
            timeMillis = specialDayItem?.getFavoriteDate()?.let { launchDate ->
                Calendar.getInstance().apply {
                    // Example: a favorite date at 15:42:10.500 becomes 00:00:00.000 of the same
                    // day in the default time zone.
                    time = launchDate
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }
            // Receives null when there is no item or the item has no date.
            specialTickerTimeLayout.setTime(timeMillis)
            resetViews()
            // The blur takes constraintLayout3 as its source, and clipping to the background
            // outline makes the blur follow the background's shape.
            blurView.setBlurTarget(binding.constraintLayout3)
            blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
            blurView.clipToOutline = true
        }
    }

    private fun initLayout() {
    }

    private fun initEvent() {
        // The emitted value is not passed on; each tick only asks the ticker view to redraw.
        viewModel.countdown.observe(this) { onTimeChanged(it) }
    }

    private fun onTimeChanged(time: Long?) {
        binding.specialTickerTimeLayout.refresh()
    }

    fun loadTimeData() {
        loadSpecialDay(timeMillis)
    }

    /**
     * The argument only picks the branch: any non-null value starts the countdown and null stops
     * it. The ticker gets the target separately through setTime.
     */
    fun loadSpecialDay(timeMillis: Long?) {
        if (null != timeMillis) {
            viewModel.startCountdown()
        } else {
            viewModel.stopCountdown()
        }
    }

    /**
     * Called by prepareCapture; the countdown only starts again through resetViews.
     */
    fun reloadSpecialDay() {
        viewModel.stopCountdown()
    }


    /**
     * Views are matched by identity, and any other view is ignored. Each action runs before its
     * click is tracked.
     */
    override fun ActivityCoupleInfoBinding.onBindingClick(view: View?) {
        when (view) {
            imageView5 -> finish()
            imageView1 -> {
                downloadCouple()
                trackClick("download")
            }

            imageView2 -> {
                shareCouple()
                trackClick("share")
            }

            specialTickerTimeLayout -> {
                openSpecialDayEditor()
                trackClick("countdown")
            }
        }
    }

    fun downloadCouple() {
        // Swaps in the still image and stops the countdown before the delayed capture.
        prepareCapture()
        // Let the static image replace the animation before capturing
        binding.constraintLayout2.postDelayed({
            saveCoupleImage()
        }, 300)
    }

    fun shareCouple() {
        prepareCapture()
        // Same 300 ms wait as downloadCouple.
        binding.constraintLayout2.postDelayed({
            shareCoupleImage()
        }, 300)
    }

    fun prepareCapture() {
        showTogetherImage()
        reloadSpecialDay()
    }

    /**
     * Called at start-up and after every save or share, whether or not the capture worked.
     */
    fun resetViews() {
        showTogetherAnimation()
        loadTimeData()
    }

    private fun onSaveLayoutCallback(view: PhotoSaveLayout) {
        hideSaveVerify()
    }

    /**
     * A null bitmap skips saving without any message, but the views are still reset.
     */
    private fun saveCoupleImage() {
        val bitmap = captureSaveLayout()
        bitmap?.let {
            saveBitmapCompat(it)
        }
        resetViews()
    }

    /**
     * The bitmap is written to a file, turned into a URI with the application instance, then
     * handed to the share sheet. A null at any step drops the share without a message.
     */
    private fun shareCoupleImage() {
        val bitmap = captureSaveLayout()
        bitmap?.let {
            val file = BitmapSaver.saveToFile(it)
            val uri = file?.let { saved ->
                FileUris.getFileUri(
                    saved, BelovedApplication.requireInstance()
                )
            }
            uri?.let { shared ->
                ShareUtils.shareImage(this, shared)
            }
        }
        resetViews()
    }

    @SuppressLint("MissingPermission")
    fun saveBitmap(bitmap: Bitmap) {
        val uri = BitmapSaver.saveToGallery(bitmap)
        if (uri != null) {
            showSavePreview(bitmap)
        } else {
            UiMessages.showToastResId(R.string.save_fail)
        }
    }

    /**
     * From API 29 the MediaStore path needs no storage permission; older devices must hold
     * WRITE_EXTERNAL_STORAGE.
     */
    fun saveBitmapCompat(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapScoped(bitmap)
        } else {
            saveBitmapLegacy(bitmap)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveBitmapScoped(bitmap: Bitmap) {
        val uri = BitmapSaver.saveToMediaStore(bitmap)
        if (uri != null) {
            showSavePreview(bitmap)
        } else {
            UiMessages.showToastResId(R.string.save_fail)
        }
    }

    /**
     * Without the permission, the launcher requests it and saving continues in
     * onStoragePermissionResult.
     */
    fun saveBitmapLegacy(bitmap: Bitmap) {
        if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBitmap(bitmap)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Only an explicit true saves; a denial or null does nothing. The layout is captured again
     * because the earlier bitmap is not kept.
     */
    private fun onStoragePermissionResult(granted: Boolean?) {
        if (true == granted) {
            val bitmap = captureSaveLayout()
            bitmap?.let {
                saveBitmap(it)
            }
        }
    }

    fun captureSaveLayout(): Bitmap? {
        return binding.constraintLayout2.toBitmap()
    }

    /**
     * The editor opens only when there is no item or the item has no date; for a dated item, a tap
     * is just tracked. A missing item is replaced by a new one with a resource title and type 1.
     */
    fun openSpecialDayEditor() {
        if ((null == specialDayItem) || (null == specialDayItem?.getFavoriteDate())) {
            val item = specialDayItem ?: SpecialDayItem().apply {
                favoriteTitle = ResourceUtils.getString(R.string.special_day2)
                favoriteType = 1
            }
            NavigationHelper.openSpecialDayEdit(this, item)
        }
    }

    /**
     * INVISIBLE keeps both views' space, so swapping them does not shift the card's layout.
     */
    fun showTogetherAnimation() {
        binding.imageView3.visibility = View.INVISIBLE
        binding.lottieAnimationView.visibility = View.VISIBLE
    }

    fun showTogetherImage() {
        binding.imageView3.visibility = View.VISIBLE
        binding.lottieAnimationView.visibility = View.INVISIBLE
    }

    /**
     * The preview overlay stays open until photoSaveLayout's callback calls hideSaveVerify, which
     * hides it and clears the bitmap.
     */
    fun showSavePreview(bitmap: Bitmap) {
        binding.constraintLayout1.visibility = View.VISIBLE
        binding.photoSaveLayout.setData(bitmap)
    }

    fun hideSaveVerify() {
        binding.constraintLayout1.visibility = View.GONE
        binding.photoSaveLayout.setData(null)
    }

    /**
     * The item is updated first so openSpecialDayEditor sees the new date. A null date clears the
     * countdown; otherwise the date gets the same midnight cut as in initViews.
     */
    @Suppress("unused")
    @org.greenrobot.eventbus.Subscribe
    fun onSpecialDayEditFinishEvent(event: SpecialDayEditFinishEvent) {
        specialDayItem?.let { it.setFavoriteDate(event.date) }
        val data = event.date

        if(null == data){
            setTimeMillis(null)
        }else{
            val time = Calendar.getInstance().apply {
                time = data
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            setTimeMillis(time)
        }
    }

    fun setTimeMillis(time: Long?) {
        // Any exception while updating the ticker or the countdown is swallowed, so the event
        // handler cannot crash the activity.
        runCatching {
            this.timeMillis = time
            binding.specialTickerTimeLayout.setTime(timeMillis)
            loadSpecialDay(timeMillis)
        }
    }

    override fun finish() {
        // Runs after every finish, including the back button, so the exit transition matches the
        // entry one.
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }


    fun trackEnter() {
        // Tracking failures are swallowed so they never affect the screen.
        runCatching {
            EventTracker.trackSimpleEvent("enter_couple_photo_full")
        }
    }

    private fun trackClick(source: String) {
        runCatching {
            // Sends one parameter, for example click_detail to share.
            val params = arrayMapOf(
                "click_detail" to source
            )
            EventTracker.trackEventWithParams("click_couple_photo_full", params)
        }
    }
}
