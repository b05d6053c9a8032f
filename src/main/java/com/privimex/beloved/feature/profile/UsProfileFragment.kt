/*
 * Shows the couple profile tab, switching between a complete-profile card and a pair-with-partner
 * card according to subscription state, and filling the special-day card and a four-step profile
 * guide from an activity-scoped ProfileViewModel. bindViews sets up the cards and the observers
 * once. Each time the fragment becomes visible it pushes the notification status and, for
 * non-subscribers, asks the model to reload the guide, which comes back through the userGuide
 * observer. Guide and special-day results are also posted on EventBus for any subscribers.
 */
package com.privimex.beloved.feature.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.bean.response.user.UserGuideBean
import com.privimex.beloved.databinding.FragmentUsProfileBinding
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.profile.model.ProfileViewModel
import events.CompleteGuideEvent
import events.SpecialDayItemEvent
import app.extensions.IntentHelpers
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import profile.CompleteProfileBean
import profile.CompleteProfileItem
import app.state.GlobalState
import app.track.EventTracker
import app.util.NotificationUtils

class UsProfileFragment :
  Hilt_UsProfileFragment<FragmentUsProfileBinding>() {

  /**
   * Scoped to the host activity, so fragments of that activity share this instance and the data it
   * has loaded.
   */
  private val viewModel by activityViewModels<ProfileViewModel>()

  private fun observeViewModel() {
    // A null guide leaves the card as it was; only a non-null value rebuilds it.
    viewModel.userGuide.observe(this) { guide ->
      if (guide != null) updateProfileGuide(guide)
    }
    viewModel.specialDayResult.observe(this) { result ->
      result?.onSuccess { data: SpecialDayBean ->
        binding.specialDayLayout.setData(data)

        EventBus.getDefault().post(
          SpecialDayItemEvent(data.fellInLoveFavorite)
        )
      }
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = FragmentUsProfileBinding.inflate(inflater, container, false)

  private fun FragmentUsProfileBinding.updateCompletionViews() {
    // Subscribers get the pair card and a locked special-day card; others get the completion card,
    // which updateProfileGuide hides again once all four steps are done.
    if (GlobalState.isSubscribed()) {
      binding.specialDayLayout.showPairedToUnlock()
      binding.completeProfileLayout.isVisible = false
      binding.pairWithPartnerLayout.isVisible = true
    } else {
      binding.completeProfileLayout.isVisible = true
      binding.pairWithPartnerLayout.isVisible = false
    }

    // Routes the click back to onBindingClick, which matches the view against partnerLayout.
    partnerLayout.setOnClickListener(this@UsProfileFragment)
  }

  private fun openAiChat() {
    activity?.let { NavigationHelper.openAIChat(it) }
  }

  override fun FragmentUsProfileBinding.onBindingClick(
    view: View?
  ) {
    when (view) {
      partnerLayout -> {
        openAiChat()
        trackClick("ai_chat")
      }
    }
  }

  override fun bindViews(binding: FragmentUsProfileBinding) = with(binding) {
    updateCompletionViews()
    observeViewModel()
  }

  private fun updatePreference() {
    activity?.let {
      // Enabled maps to 1, and disabled or denied maps to -1, so the model always receives one of
      // two values.
      val status = if (NotificationUtils.areNotificationsEnabled(it)) {
        1
      } else {
        -1
      }
      viewModel.pushStatus(status)
    }
  }

  private fun updateProfileGuide(guideBean: UserGuideBean) {

    // When the fragment has no activity, no card is built and no event is posted.
    if (activity == null) return

    val profilePhotoComplete =
      guideBean.profilePhotoComplete()

    val coverPhotoComplete =
      guideBean.coverPhotoComplete()

    val coupleAnniversaryComplete =
      guideBean.coupleAnniversaryComplete()

    val enableNotificationComplete =
      guideBean.enableNotificationComplete()

    // Each item's action captures the flag computed above, so tapping a finished step does
    // nothing.
    val profilePhoto = CompleteProfileItem(
      "Profile Photo",
      profilePhotoComplete
    ) {
      if (!profilePhotoComplete) {
        viewModel.showProgress()
      }
    }

    val coverPhoto = CompleteProfileItem(
      "Cover Photo",
      coverPhotoComplete
    ) {
      if (!coverPhotoComplete) {
        viewModel.showSuccessDialog()
      }
    }

    val coupleAnniversary = CompleteProfileItem(
      "Couple Anniversary",
      coupleAnniversaryComplete
    ) {
      if (!coupleAnniversaryComplete) {
        viewModel.showCompleteDialog()
      }
    }

    val enableNotifications = CompleteProfileItem(
      "Enable Notifications",
      enableNotificationComplete
    ) {
      if (!enableNotificationComplete) {
        IntentHelpers.requestNotificationPermission(this)
      }
    }

    // 是否全部完成
    val allComplete =
      profilePhotoComplete &&
          coverPhotoComplete &&
          coupleAnniversaryComplete &&
          enableNotificationComplete

    // CompleteProfileLayout显示状态
    if (allComplete) {
      binding.completeProfileLayout.isVisible = false
    } else {
      binding.completeProfileLayout.isVisible = true

      binding.completeProfileLayout.setData(
        CompleteProfileBean(
          profilePhoto,
          coverPhoto,
          coupleAnniversary,
          enableNotifications
        )
      )
    }

    // 通知引导未完成状态（不含通知开关项）
    EventBus.getDefault().post(
      CompleteGuideEvent(
        !(profilePhotoComplete &&
            coverPhotoComplete &&
            coupleAnniversaryComplete)
      )
    )
  }

  override fun onFragmentVisible() {
    super.onFragmentVisible()
    // 刷新通知接收开关
    updatePreference()

    // Subscribers never see the guide card, so the guide is only fetched for non-subscribers.
    if (!GlobalState.isSubscribed()) {
      viewModel.loadUserGuide()
    }
  }

  private fun trackClick(etc: String) {
    // Any exception from tracking is swallowed, so the click handling still finishes.
    runCatching {
      // 事件打点
      EventTracker.trackEventWithParams(
        "pf_click_profile",
        arrayMapOf("click_detail" to etc)
      )
    }
  }

  companion object {
    fun newInstance() = UsProfileFragment()
  }

}
