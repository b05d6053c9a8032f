/*
 * Runs a couple's profile screen: two avatars and nicknames, a couple photo, a ticker counting
 * from a saved special day, and a two-page tab pager. Data flows in from the activity-scoped
 * ProfileViewModel and from the user preferences store, through LiveData observers registered in
 * observeViewModels, and each result updates the bound views. Photo changes follow a fixed chain:
 * a media picker launcher, then a UCrop launcher, then a local preview and an upload through the
 * view model. The fields specialDay, userPickedPhoto and showingDefaultAvatar carry state between
 * these callbacks, and onResume reloads data unless the user is subscribed.
 */
package com.privimex.beloved.feature.profile

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.appbar.AppBarState
import app.model.UserStatus
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.adapter.CouplePhotoActivityResultContract
import com.privimex.beloved.adapter.UCropActivityResultContract
import com.privimex.beloved.bean.UserPreferences
import com.privimex.beloved.databinding.FragmentProfileBinding
import com.privimex.beloved.feature.couple.CoupleInfoActivity
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.feature.login.LoginActivity
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.profile.model.ProfileViewModel
import com.privimex.beloved.feature.setting.SettingActivity
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import events.TimerEvent
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import app.navigation.NavigationHelper
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import profile.UserBackgroundBean
import app.startup2.AppInitializer
import app.state.GlobalState
import app.track.EventTracker
import app.util.FileUtils
import app.util.UiMessages

/**
 * 我们 Tab。
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>() {
    /**
     * Both view models are scoped to the host activity, so the same instances are shared with the
     * other screens of that activity, including the special-day edit dialog shown from here.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Last special day loaded successfully; it feeds the ticker in updateCountdown, the edit
     * dialog and the couple info screen, and stays null until the first successful load.
     */
    private var specialDay: SpecialDayBean? = null
    /**
     * Set when a cropped couple photo is being previewed and uploaded; while true, server couple
     * info does not replace the preview and onResume skips loadCoupleStatus. It is cleared in
     * onCoverUrlChanged.
     */
    private var userPickedPhoto = false
    /**
     * Kept so the listener instance stays reachable after it is added to the app bar layout.
     */
    private var offsetListener: AppBarStateListener? = null
    /**
     * True while no couple photo URL is shown; updateCouplePhoto starts the ticker when it is true
     * and stops it otherwise.
     */
    private var showingDefaultAvatar = true
    /**
     * All four launchers are created as field initializers because the Activity Result API
     * requires registration before the fragment is created; registering later in the lifecycle
     * throws.
     */
    private val avatarPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ActivityResultCallback { uri: Uri? ->
                this.onAvatarPicked(
                    uri
                )
            })
    private val coverPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ActivityResultCallback { uri: Uri? ->
                this.onCoverPicked(
                    uri
                )
            })
    /**
     * Takes a square crop of a picked avatar and passes the resulting Uri, or null on cancel, to
     * onAvatarCropped.
     */
    private val avatarCropper: ActivityResultLauncher<UCrop> =
        registerForActivityResult(
            UCropActivityResultContract(),
            ActivityResultCallback { uri: Uri? ->
                this.onAvatarCropped(
                    uri
                )
            })
    /**
     * Uses a different contract from the avatar cropper, and its result goes to onCoverCropped.
     */
    private val coverCropper: ActivityResultLauncher<UCrop> =
        registerForActivityResult(
            CouplePhotoActivityResultContract(),
            ActivityResultCallback { uri: Uri? ->
                this.onCoverCropped(
                    uri
                )
            })
    /**
     * Collapse offsets between which the toolbar fades in; see AppBarStateListener for the alpha
     * math.
     */
    private val fadeStartPx: Int = ResourceUtils.dpToPxInt(80)
    private val fadeEndPx: Int = ResourceUtils.dpToPxInt(114)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the views before observing, so the observers never touch unset listeners. The loading
     * animation is shown first and, for subscribed users, hidden at once; for everyone else it
     * stays until onSpecialDayLoaded receives any result.
     */
    override fun bindViews(binding: FragmentProfileBinding) {
        setupViews(binding)
        observeViewModels()
        binding.loadingAnimation.setVisibility(View.VISIBLE)
        if (GlobalState.isSubscribed()) {
            binding.loadingAnimation.setVisibility(View.GONE)
        }
        // Records the time this screen was last shown, in epoch milliseconds.
        UserDataStore.saveAppLastUsDotShowDate(System.currentTimeMillis())
    }

    fun setupViews(binding: FragmentProfileBinding) {
        binding.avatarView.setOnClickListener(this)
        binding.bannerImage.setOnClickListener(this)
        binding.thumbnailImage.setOnClickListener(this)
        binding.tickerContainer.setOnClickListener(this)
        binding.verifiedIcon.setOnClickListener(this)
        binding.shareIcon.setOnClickListener(this)
        binding.statusIcon.setOnClickListener(this)
        binding.moreIcon.setOnClickListener(this)
        binding.badgeImage.setOnClickListener(this)
        // 8 and 0 are View.GONE and View.VISIBLE: subscribed users see the gallery instead of the
        // follow layout and lose the share and status icons. updateCouplePhoto and showCouplePhoto
        // may later show those two icons again.
        binding.followLayout.setVisibility((if (GlobalState.isSubscribed()) 8 else 0))
        binding.galleryLayout.setVisibility((if (GlobalState.isSubscribed()) 0 else 8))
        binding.shareIcon.setVisibility((if (GlobalState.isSubscribed()) 8 else 0))
        binding.statusIcon.setVisibility((if (GlobalState.isSubscribed()) 8 else 0))
        this.setupAppBarListener(binding)
        this.setupTabs(binding)
    }

    fun setupAppBarListener(binding: FragmentProfileBinding) {
        val listener = AppBarStateListener()
        this.offsetListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    /**
     * Does nothing when the fragment has no activity, which leaves the pager without an adapter
     * and the tabs unattached.
     */
    fun setupTabs(binding: FragmentProfileBinding) {
        val activity1: FragmentActivity? = this.getActivity()
        if (activity1 != null) {
            binding.contentPager.setAdapter(PageAdapter(activity1))
            if ((Build.VERSION.SDK_INT >= 26)) {
                // Clears the tab layout's tooltip text on API 26 and above; configureTab does the
                // same for each tab view.
                binding.tabLayout.setTooltipText("")
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Rebuilds the tab title as trimmed text with a bold span over its full length;
                // onTabUnselected applies the same span as normal weight, so only the selected tab
                // appears bold.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val tabText: CharSequence = tab.getText().toString().trim()
                        val spannableString: SpannableString? = SpannableString(tabText)
                        spannableString!!.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            tabText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tab.setText(spannableString)
                        // Only the two pager positions are tracked; any other position is ignored.
                        when (tab.getPosition()) {
                            0 -> this@ProfileFragment.trackProfileClick("profile")
                            1 -> this@ProfileFragment.trackProfileClick("activity")
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val tabText: CharSequence = tab.getText().toString().trim()
                        val spannableString: SpannableString? = SpannableString(tabText)
                        spannableString!!.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            tabText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tab.setText(spannableString)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // The mediator calls configureTab once per page when it is attached, and again if the
            // adapter's pages change.
            TabLayoutMediator(
                binding.tabLayout,
                binding.contentPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    this.configureTab(
                        tab,
                        position
                    )
                }).attach()
        }
    }

    /**
     * Consuming long clicks and clearing the tooltip keeps a long press on a tab from showing a
     * tooltip. The title lookup requires position to be 0 or 1, matching PageAdapter's item count
     * of 2; adding a page without adding a title here would index past the array.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setOnLongClickListener { v: View? -> true }
            tab.view.setTooltipText(null)
        }
        tab.setText(this.getResources().getString(TAB_TITLE_RES_IDS.get(position)))
    }

    /**
     * Every observer uses the fragment as its lifecycle owner, so callbacks stop when it is
     * destroyed. The final loadCoupleInfo call requests the first couple info after all observers
     * are in place, so that result reaches onCoupleInfoChanged.
     */
    private fun observeViewModels() {
        // Each preference emission re-binds avatars, the VIP badge state and names through
        // bindVipState; the preferences value is expected to be non-null here.
        UserPreferencesStore.getPreferencesLiveData()
            .observe(this) { pref: UserPreferences? ->
                this.bindVipState(
                    binding,
                    pref!!.getIsVip()
                )
            }
        profileViewModel.uploadResult.observe(
            this,
            Observer { result: Result<Unit?>? -> this.onLogoutRequested(result) })
        profileViewModel.statusResult.observe(
            this,
            Observer { result: Result<Unit?>? -> this.onUnboundResult(result) })
        profileViewModel.specialDayResult.observe(
            this,
            Observer { result: Result<SpecialDayBean?>? -> this.onSpecialDayLoaded(result) })
        profileViewModel.coupleInfoResult.observe(
            this,
            Observer { result: Result<UserBackgroundBean?>? ->
                this.onCoupleInfoChanged(
                    result
                )
            })
        profileViewModel.avatarUrl.observe(
            this,
            Observer { url: String? -> this.onCoverUrlChanged(url) })
        // The three Boolean streams act as one-way triggers: true opens the avatar picker, cover
        // picker or special-day editor, and false does nothing.
        profileViewModel.progressVisible.observe(
            this,
            Observer { visible: Boolean? -> this.onAvatarPickRequested(visible!!) })
        profileViewModel.pendingVisible.observe(
            this,
            Observer { visible: Boolean? -> this.onCoverPickRequested(visible!!) })
        profileViewModel.completeVisible.observe(
            this,
            Observer { visible: Boolean? ->
                this.onSpecialDayEditRequested(
                    visible!!
                )
            })
        profileViewModel.elapsedSeconds.observe(
            this,
            Observer { elapsedSeconds: Long? -> this.onCountdownRefresh(elapsedSeconds) })
        profileViewModel.loadCoupleInfo()
    }

    /**
     * The result is not inspected: every emission posts a TimerEvent, reruns
     * AppInitializer.initAll and then opens the login screen.
     */
    private fun onLogoutRequested(result: Result<*>?) {
        EventBus.getDefault().post(TimerEvent())
        AppInitializer.initAll()
        openLogin()
    }

    /**
     * Only a successful result acts: VIP is saved as false, the stored status becomes UNBOUND and,
     * if an activity is attached, the bind screen opens with argument 3. A failure or null result
     * changes nothing.
     */
    private fun onUnboundResult(result: Result<*>?) {
        if (result != null) {
            if (result.isSuccess) {
                GlobalState.saveVipState(false)
                UserPreferencesStore.setStatus(UserStatus.UNBOUND.status)
                activity?.let {
                    NavigationHelper.openBindWith(it, 3)
                }
            }
        }
    }

    /**
     * The loading animation is hidden for any result, including failures and null, so it never
     * stays visible once a load has finished. Only a success replaces specialDay, and its value
     * may still be null.
     */
    private fun onSpecialDayLoaded(result: Result<*>?) {
        binding.loadingAnimation.setVisibility(View.GONE)
        if (result != null) {
            if (result.isSuccess) {
                this.specialDay = result.getOrNull() as SpecialDayBean?
                this.updateCountdown()
            }
        }
    }

    /**
     * With no special day, or no favorite date, the ticker is cleared and the view model timer
     * cancelled. Otherwise the date is truncated to local midnight, so a favorite time of
     * 15:42:10.500 becomes 00:00:00.000 of the same day, and that midnight in epoch milliseconds
     * becomes the ticker's start before the timer starts.
     */
    fun updateCountdown() {
        val date: Date =
            (if (this.specialDay == null) null else this.specialDay!!.fellInLoveFavorite?.getFavoriteDate())?:run {
            this.binding.tickerTimeLayout.setTime(null)
            profileViewModel.cancelTimer()
            return
        }
        val instance: Calendar = Calendar.getInstance()
        instance.setTime(date)
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        val timeInMillis: Long = instance.getTimeInMillis()
        this.binding.tickerTimeLayout.setTime(timeInMillis)
        profileViewModel.startTimer()
    }

    /**
     * A null or failed result is treated as having no couple photo, so updateCouplePhoto falls
     * back to the default image.
     */
    private fun onCoupleInfoChanged(result: Result<*>?) {
        var backgroundBean: UserBackgroundBean? = null
        if (result != null) backgroundBean = result.getOrNull() as UserBackgroundBean?
        this.updateCouplePhoto(backgroundBean)
    }

    /**
     * Skipped when the fragment has no context or while a user-picked photo is in progress, so
     * server data never hides a local preview. A null, empty or blank URL shows the default
     * drawable and hides the cover and the two icons; any other URL is loaded with the default
     * drawable as placeholder and the icons are shown.
     */
    fun updateCouplePhoto(backgroundBean: UserBackgroundBean?) {
        if ((this.getContext() != null) && !this.userPickedPhoto) {
            val backgroundUrl: String? = backgroundBean?.backgroundUrl
            if (backgroundUrl != null && !backgroundUrl.isBlank()) {
                this.showingDefaultAvatar = false
                ImageViewExtensions.loadResourceImage(
                    binding.settingsIcon,
                    backgroundUrl,
                    R.drawable.default_avatar
                )
                binding.coverImage.setVisibility(View.VISIBLE)
                binding.shareIcon.setVisibility(View.VISIBLE)
                binding.statusIcon.setVisibility(View.VISIBLE)
            } else {
                this.showingDefaultAvatar = true
                binding.settingsIcon.setImageResource(R.drawable.default_avatar)
                binding.coverImage.setVisibility(View.GONE)
                binding.shareIcon.setVisibility(View.GONE)
                binding.statusIcon.setVisibility(View.GONE)
            }
            // The ticker runs only while the default image is showing and is stopped once a real
            // couple photo is displayed.
            if (this.showingDefaultAvatar) {
                binding.tickerTimeLayout.start()
            } else {
                binding.tickerTimeLayout.stop()
            }
            if (!this.isHidden) {
                this.refreshOnVisible()
            }
        }
    }

    /**
     * Fires only while the fragment is attached. A null URL counts as a failed upload; otherwise
     * Glide fetches the URL without a target, which warms its cache. userPickedPhoto is cleared in
     * both cases, so later couple info can replace the preview again.
     */
    private fun onCoverUrlChanged(url: String?) {
        if (isAdded) {
            if (url == null) {
                UiMessages.showToastResId(R.string.upload_failed)
            } else {
                UiMessages.showToastResId(R.string.upload_success)
                Glide.with(this).load(url).submit()
                this.showingDefaultAvatar = true
            }
            this.userPickedPhoto = false
        }
    }

    private fun onAvatarPickRequested(visible: Boolean) {
        if (visible) {
            this.launchAvatarPicker()
        }
    }

    private fun onCoverPickRequested(visible: Boolean) {
        if (visible) {
            this.launchCoverPicker()
        }
    }

    private fun onSpecialDayEditRequested(visible: Boolean) {
        if (visible) {
            this.openSpecialDayEditor()
        }
    }

    /**
     * The emitted value is unused; each emission only makes the ticker redraw.
     */
    private fun onCountdownRefresh(elapsedSeconds: Long?) {
        binding.tickerTimeLayout.refresh()
    }

    fun refreshOnVisible() {
    }

    /**
     * Asks the home view model to reload its unread count each time this fragment becomes visible.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        homeViewModel.refreshUnreadCount()
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }

    /**
     * Subscribed users reload nothing here. Others reload special days on every resume and reload
     * couple status only when no picked photo is waiting for its upload result.
     */
    override fun onResume() {
        super.onResume()

        if (!GlobalState.isSubscribed()) {
            profileViewModel.loadSpecialDays()
            if (!this.userPickedPhoto) {
                profileViewModel.loadCoupleStatus()
            }
        }
    }

    /**
     * Both pickers request images only, so the crop step never receives a video.
     */
    private fun launchAvatarPicker() {
        avatarPicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    fun launchCoverPicker() {
        coverPicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun openLogin() {
        val activity1: FragmentActivity? = this.getActivity()
        if (activity1 != null) {
            LoginActivity.start(activity1)
        }
    }

    /**
     * Passes the current specialDay, which may be null, to the edit dialog on the activity's
     * fragment manager.
     */
    fun openSpecialDayEditor() {
        val activity1: FragmentActivity? = this.getActivity()
        if (activity1 != null) {
            ProfileSpecialDayEditDialog.show(activity1.getSupportFragmentManager(), this.specialDay)
        }
    }

    /**
     * The crop is written to a new .jpg cache file and is fixed to a 1:1 ratio with output capped
     * at 500 by 500 px.
     */
    private fun cropAvatar(uri: Uri) {
        val cachedImageUri: Uri = Uri.fromFile(
            FileUtils.createCacheFile(
                BelovedApplication.requireInstance(),
                ".jpg"
            )
        )
        val uCrop: UCrop = UCrop.of(uri, cachedImageUri)
            .withAspectRatio(1.0f, 1.0f)
            .withMaxResultSize(500, 500)
        this.avatarCropper.launch(uCrop)
    }

    /**
     * Same cache-file output as cropAvatar, but the crop box has a 1080:1920 portrait ratio, the
     * result is capped at 1000 by 1066 px, and the crop grid is hidden.
     */
    fun cropCouplePhoto(uri: Uri) {
        val cachedImageUri: Uri = Uri.fromFile(
            FileUtils.createCacheFile(
                BelovedApplication.requireInstance(),
                ".jpg"
            )
        )
        val options: UCrop.Options = UCrop.Options()
        options.setShowCropGrid(false)
        val uCrop: UCrop = UCrop.of(uri, cachedImageUri)
            .withAspectRatio(1080.0f, 1920.0f)
            .withMaxResultSize(1000, 1066)
            .withOptions(options)
        this.coverCropper.launch(uCrop)
    }

    /**
     * A null Uri means the crop was cancelled and nothing changes. Otherwise the cropped image is
     * shown at once and then uploaded if a context is still available.
     */
    private fun onAvatarCropped(uri: Uri?) {
        if (uri != null) {
            this.showAvatar(binding, uri)
            this.getContext()?.let { profileViewModel.updateAvatar(it, uri) }
        }
    }

    /**
     * userPickedPhoto is set before the preview so that a couple info result or an onResume reload
     * arriving during the upload cannot overwrite it.
     */
    private fun onCoverCropped(uri: Uri?) {
        if (uri != null) {
            this.userPickedPhoto = true
            this.showCouplePhoto(binding, uri)
            this.getContext()?.let { profileViewModel.updateBackground(it, uri) }
        }
    }

    /**
     * A null Uri from either picker means nothing was chosen, so no crop is started.
     */
    private fun onAvatarPicked(uri: Uri?) {
        if (uri != null) {
            this.cropAvatar(uri)
        }
    }

    private fun onCoverPicked(uri: Uri?) {
        if (uri != null) {
            this.cropCouplePhoto(uri)
        }
    }

    /**
     * Shows the cropped couple photo in settingsIcon, the same view updateCouplePhoto fills from
     * the server URL, and reveals the share and status icons.
     */
    fun showCouplePhoto(binding: FragmentProfileBinding, uri: Uri) {
        ImageViewExtensions.loadUriImage(
            binding.settingsIcon,
            uri
        )
        binding.shareIcon.setVisibility(View.VISIBLE)
        binding.statusIcon.setVisibility(View.VISIBLE)
    }

    /**
     * Reads the avatar view's current VIP state so showing the new image keeps the badge
     * unchanged.
     */
    fun showAvatar(binding: FragmentProfileBinding, uri: Uri) {
        binding.avatarView.bindAvatar(
            true,
            binding.avatarView.isVip(),
            uri
        )
        ImageViewExtensions.loadUriImage(
            binding.bannerImage,
            uri
        )
    }

    /**
     * Rebuilds both avatar views with the given VIP flag and resets the banner and partner
     * thumbnail to their default images. Nicknames and partner names are read fresh from
     * UserPreferencesStore on each call.
     */
    fun bindVipState(binding: FragmentProfileBinding, isVip: Boolean) {
        binding.avatarView.bindAvatar(true, isVip)
        ImageViewExtensions.loadDefaultImage(binding.bannerImage)
        binding.secondAvatarView.bindAvatar(
            false,
            isVip
        )
        ImageViewExtensions.loadImageOrFallback(binding.thumbnailImage, R.drawable.me_default_icon)
        binding.nameText.setText(UserPreferencesStore.getTruncatedNickname())
        binding.bannerTitleText.setText(UserPreferencesStore.getTruncatedNickname())
        binding.usernameText.setText(UserPreferencesStore.getPartnerDisplayName())
        binding.thumbnailText.setText(UserPreferencesStore.getPartnerDisplayName())
    }

    /**
     * Matches the clicked view by identity against the binding's views. Share and status icons do
     * the same thing with the same tracking label, and the ticker container does it with the label
     * "image".
     */
    override fun FragmentProfileBinding.onBindingClick(view: View?) {
        if ((view === avatarView) || (view === bannerImage)) {
            launchAvatarPicker()
            trackProfileClick("change_avatar")
        } else if ((view === thumbnailImage)) {
            onInvitePartner()
        } else if ((view === badgeImage)) {
            launchCoverPicker()
            trackCouplePhotoClick("upload")
        } else if ((view === verifiedIcon) || (view === moreIcon)) {
            val activity1: FragmentActivity? = getActivity()
            if (activity1 != null) {
                SettingActivity.launch(activity1)
            }
            trackProfileClick("settings")
        } else if ((view === shareIcon)) {
            onCoupleCardClick()
            trackCouplePhotoClick("share")
        } else if ((view === statusIcon)) {
            onCoupleCardClick()
            trackCouplePhotoClick("share")
        } else if ((view === tickerContainer)) {
            onCoupleCardClick()
            trackCouplePhotoClick("image")
        }
    }

    /**
     * With no couple info, or a null or blank background URL, the cover picker opens and an
     * add-photo click is tracked. Otherwise the couple info screen opens with the URL and the
     * special day's favorite, which may be null.
     */
    fun onCoupleCardClick() {
        val activity1: FragmentActivity? = this.getActivity()
        if (activity1 != null) {
            val backgroundUrl: String? =
                this.profileViewModel.getCoupleInfo()?.backgroundUrl
            if (backgroundUrl == null || backgroundUrl.isBlank()) {
                this.launchCoverPicker()
                this.trackProfileClick("add_couple_photo")
            } else {
                CoupleInfoActivity.start(
                    activity1,
                    backgroundUrl,
                    this.specialDay?.fellInLoveFavorite
                )
            }
        }
    }

    /**
     * The tracking call is wrapped so that any failure in analytics still lets the bind screen
     * open.
     */
    private fun onInvitePartner() {
        try {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner",
                "trigger_scene",
                "profile_avatar"
            )
        } catch (ignored: Throwable) {
        }

        activity?.let { NavigationHelper.openBindOld(it) }
    }

    /**
     * Both tracking helpers swallow every Throwable, so an analytics failure never interrupts the
     * click that triggered it.
     */
    private fun trackProfileClick(detail: String?) {
        try {
            val params = arrayMapOf("click_detail" to detail)
            EventTracker.trackEventWithParams("pf_click_profile", params)
        } catch (ignored: Throwable) {
        }
    }

    fun trackCouplePhotoClick(detail: String?) {
        try {
            val params = arrayMapOf("click_detail" to detail)
            EventTracker.trackEventWithParams("click_couple_photo", params)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Records the latest state and sets toolbar alpha: 1 when collapsed, 0 when expanded, and in
     * between a ramp based on the absolute offset.
     */
    inner class AppBarStateListener : ui.appbar.AppBarStateListener() {
        var currentState: AppBarState = AppBarState.EXPANDED

        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarState,
            verticalOffset: Int
        ) {
            this.currentState = state
            if (state === AppBarState.COLLAPSED) {
                binding.toolbar.setAlpha(1.0f)
            } else if (state === AppBarState.EXPANDED) {
                binding.toolbar.setAlpha(0.0f)
            } else {
                // If dpToPxInt returns 160 and 228, an offset of -194 gives abs 194 and alpha (194
                // - 160) / 68 = 0.5; offsets up to 160 give 0 and offsets from 228 give 1.
                val abs: Int = abs(verticalOffset)
                if (abs <= fadeStartPx) {
                    binding.toolbar.setAlpha(0.0f)
                } else if (abs >= fadeEndPx) {
                    binding.toolbar.setAlpha(1.0f)
                } else {
                    // Fade the toolbar in linearly between the two offsets.
                    binding.toolbar.setAlpha((((abs - fadeStartPx) * 1.0f) / (fadeEndPx - fadeStartPx)))
                }
            }
        }
    }

    /**
     * Position 0 builds UsProfileFragment and every other position builds UsActivityFragment;
     * getItemCount limits the pager to those two pages.
     */
    class PageAdapter(fm: FragmentActivity) :
        FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            return if ((position == 0)) UsProfileFragment.newInstance() else UsActivityFragment.newInstance()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    companion object {
        /**
         * Tab titles indexed by pager position; its length must match PageAdapter's item count.
         */
        private val TAB_TITLE_RES_IDS: Array<Int> =
            arrayOf(R.string.title_profile, R.string.us_activities_title)
    }
}
