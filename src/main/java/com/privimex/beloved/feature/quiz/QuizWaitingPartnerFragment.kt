/*
 * Shows a waiting screen for a quiz while the partner is unavailable, with actions that depend on
 * the user's subscription and VIP status. bindViews finishes the host activity when no QuizInfo
 * arrived under argument key "a". Otherwise it sets up the views and posts a QuizInfoEvent on the
 * default EventBus. Subscription decides which views, hint and partner icon appear. VIP status
 * decides whether a nudge opens chat with a quiz card or the premium screen, and every nudge is
 * tracked first and ends by finishing the activity.
 */
package com.privimex.beloved.feature.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizInfo
import com.privimex.beloved.databinding.FragmentQuizWaitingPartnerBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import events.QuizInfoEvent
import app.extensions.getParcelable
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker

class QuizWaitingPartnerFragment : SimpleFragment<FragmentQuizWaitingPartnerBinding>() {
    private val quizInfo: QuizInfo? by lazy { readQuizInfoArgument() }

    private fun readQuizInfoArgument(): QuizInfo? {
        // Called on the nullable arguments, so this resolves to the helper extension
        // rather than Bundle's own getParcelable.
        return arguments.getParcelable("a")
    }

    override fun FragmentQuizWaitingPartnerBinding.onBindingClick(
        view: View?
    ) {
        // Routes taps from the three views wired in initViews: waitingLayout nudges, messageText
        // closes, and descriptionText opens partner binding.
        when(view) {
            waitingLayout-> {
                onNudgeClick()
            }
            messageText -> {
                closeFragment()
            }
            descriptionText -> {
                onInviteClick()
            }

        }
    }

    override fun bindViews(binding: FragmentQuizWaitingPartnerBinding) {
        if (quizInfo == null) {
            activity?.finish()
            return
        }

        initViews(binding)
        // The event is posted only after the null check, so it always carries a non-null quiz.
        postQuizInfoEvent()
    }

    private fun initViews(binding: FragmentQuizWaitingPartnerBinding) {
        binding.avatarImage.loadDefaultImage()
        updateNudgeIcon()
        binding.apply {
            waitingLayout.setOnClickListener(this@QuizWaitingPartnerFragment)
            messageText.setOnClickListener(this@QuizWaitingPartnerFragment)
            statusView.setOnIconClickListener { activity?.finish() }
            descriptionText.setOnClickListener(this@QuizWaitingPartnerFragment)

            // Subscription swaps the screen: subscribed users see descriptionText and the
            // bind-partner hint, and others see waitingPartnerGroup and the offline hint.
            waitingPartnerGroup.visibility =
                if (!GlobalState.isSubscribed()) View.VISIBLE else View.GONE

            descriptionText.visibility =
                if (GlobalState.isSubscribed()) View.VISIBLE else View.GONE

            // format binds only to the else branch. It fills the offline string with the partner's
            // display name, while the bind_partner text is used as it is.
            hintText.text =
                if (GlobalState.isSubscribed()) getString(R.string.bind_partner)
                else getString(R.string.partner_is_offline)
                    .format(UserPreferencesStore.getPartnerDisplayName())

        }
    }

    private fun updateNudgeIcon() {
        if (GlobalState.isSubscribed()) {
            binding.partnerAvatarImage.setImageResource(R.drawable.ic_borderless_lock)
        } else {
            binding.partnerAvatarImage.loadImageOrPlaceholder()
        }
    }

    private fun onNudgeClick() {
        // Tracking runs before the activity check, so the tap is logged even when the fragment has
        // no activity.
        trackNudgeClick()
        activity?.let { activity ->
            if (UserPreferencesStore.isVip()) {
                // The id falls back to 0 when missing. msgCard is null only when quizInfo is,
                // which bindViews rules out.
                val msgCard = quizInfo?.let {
                    CardMessage.quizCard(
                        it.id ?: 0,
                        it.title,
                        it.image
                    )
                }
                ChatActivity.start(activity, msgCard)
            } else {
                NavigationHelper.navigateToPremium(activity,"nudge")
            }
            // The activity is finished in both branches, after navigation has been started.
            activity.finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentQuizWaitingPartnerBinding {
        return FragmentQuizWaitingPartnerBinding.inflate(inflater, parent, false)
    }

    private fun trackNudgeClick() {
        runCatching {
            // For example, a VIP user on quiz 12 logs content_id "12" with nudge_type "nudge",
            // while a non-VIP user with no id logs "0" with "premium".
            val nudgeType = if (UserPreferencesStore.isVip()) "nudge" else "premium"
            val id = quizInfo?.id ?: 0
            val params = arrayMapOf(
                "content_type" to "game",
                "content_id" to id.toString(),
                "nudge_type" to nudgeType
            )
            EventTracker.trackEventWithParams("qz_click_nudge", params)
        }
    }

    private fun closeFragment() {
        activity?.finish()
    }

    private fun onInviteClick() {
        // The tracking call is wrapped so that a failure there still lets navigation to partner
        // binding run.
        runCatching {
            EventTracker.trackEventWithParam(
                "single_click_invite_partner",
                "trigger_scene",
                "quiz_waiting"
            )
        }
        activity?.let { activity ->
            NavigationHelper.openBindOld(activity)
        }
    }

    private fun postQuizInfoEvent() {
        quizInfo?.let {
            EventBus.getDefault().post(QuizInfoEvent(it))
        }

    }

    companion object
}
