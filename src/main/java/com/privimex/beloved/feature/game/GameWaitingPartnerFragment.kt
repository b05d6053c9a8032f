/*
 * Shows a waiting screen for a game whose GameInfo is read from the "a" argument, closing the host
 * activity when that argument is absent. Once views are bound, the game is posted as a
 * GameInfoEvent on the default EventBus. GlobalState.isSubscribed() decides which views show, the
 * caption text and the icon. Clicks from the views registered with this fragment go to
 * onBindingClick: the nudge opens a chat with a game card for VIP users or the premium screen
 * otherwise, then closes the activity, and the title opens the partner-binding flow.
 */
package com.privimex.beloved.feature.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import com.privimex.beloved.R
import com.privimex.beloved.bean.GameInfo
import com.privimex.beloved.databinding.FragmentGameWaitingPartnerBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import org.greenrobot.eventbus.EventBus
import events.GameInfoEvent
import app.extensions.getParcelable
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker

class GameWaitingPartnerFragment : SimpleFragment<FragmentGameWaitingPartnerBinding>() {

    /**
     * Read lazily on first access; null means the argument was missing, which bindViews handles
     * before anything else runs.
     */
    private val gameInfo by lazy { arguments.getParcelable<GameInfo>("a") }

    override fun bindViews(binding: FragmentGameWaitingPartnerBinding) {
        // Checked before initViews so no views are wired and no event is posted for a screen
        // without a game.
        if (gameInfo == null) {
            activity?.finish()
            return
        }
        initViews(binding)
        postGameInfo()
    }

    private fun postGameInfo() {
        // The delegated property cannot be smart-cast, so it is copied into a local before use.
        val gameInfo = gameInfo ?: return
        EventBus.getDefault().post(GameInfoEvent(gameInfo))
    }

    fun initViews(binding: FragmentGameWaitingPartnerBinding) {
        binding.avatarImage.loadDefaultImage()
        updateIcon()
        binding.nudgeLayout.setOnClickListener(this)
        binding.detailLabel.setOnClickListener(this)
        binding.navigationBar.setOnIconClickListener {
            activity?.finish()
        }
        binding.titleLabel.setOnClickListener(this)

        // stateGroup and titleLabel are mutually exclusive: exactly one is visible, depending on
        // subscription.
        binding.stateGroup.isVisible = !GlobalState.isSubscribed()
        binding.titleLabel.isVisible = GlobalState.isSubscribed()
        binding.captionLabel.text = if (GlobalState.isSubscribed()) {
            getString(R.string.Share_game_invite_partner)
        } else {
            // The resource string's placeholder is filled with the partner's display name.
            getString(R.string.Share_game_nudge_partner)
                .format(UserPreferencesStore.getPartnerDisplayName())
        }
    }

    fun updateIcon() {
        if (GlobalState.isSubscribed()) {
            binding.profileImage.setImageResource(R.drawable.ic_chat_gift_coffee)
        } else {
            binding.profileImage.loadImageOrPlaceholder()
        }
    }

    /**
     * Only nudgeLayout, detailLabel and titleLabel are registered with this fragment; any other
     * view falls through the when and is ignored.
     */
    override fun FragmentGameWaitingPartnerBinding.onBindingClick(view: View?) {
        when (view) {
            nudgeLayout -> onSendCardClick()

            detailLabel -> finishActivity()

            titleLabel -> onInvitePartnerClick()
        }
    }

    private fun onSendCardClick() {
        trackNudgeClick()
        // Tracking runs before this check, so the click is recorded even when the fragment has no
        // activity.
        val context = activity ?: return
        if (UserPreferencesStore.isVip()) {
            // card is null when gameInfo is null, and a missing id becomes 0.
            val card = gameInfo?.run {
                CardMessage.gameCard(id ?: 0, title, image)
            }
            ChatActivity.start(context, card)
        } else {
            NavigationHelper.navigateToPremium(context, "nudge")
        }
        // Reached in both branches, so the waiting screen closes after opening either chat or
        // premium.
        finishActivity()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun onInvitePartnerClick() {
        // runCatching drops any tracking exception so the navigation below still happens.
        runCatching {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner",
                "trigger_scene",
                "game_waiting",
            )
        }
        activity?.let { NavigationHelper.openBindOld(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGameWaitingPartnerBinding {
        // attachToParent is false because the fragment returns the root view itself.
        return FragmentGameWaitingPartnerBinding.inflate(inflater, container, false)
    }

    private fun trackNudgeClick() {
        runCatching {
            val isVip = UserPreferencesStore.isVip()
            // Mirrors the branch in onSendCardClick: VIP users send a real nudge, others are
            // counted as a premium prompt.
            val type = if (isVip) "nudge" else "premium"
            val id = gameInfo?.id ?: 0
            val params = arrayMapOf<String, String>(
                "content_type" to "game",
                "content_id" to id.toString(),
                "nudge_type" to type,
            )
            EventTracker.trackEventWithParams("game_click_nudge", params)
        }
    }

    companion object
}
