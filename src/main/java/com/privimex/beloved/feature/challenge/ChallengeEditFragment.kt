/*
 * Shows one challenge template passed in its arguments, with its rating, title, description and
 * image, and lets the user share it to chat, open the edit dialog or toggle it as a favorite.
 * newInstance packs the template and flags into the argument bundle, and lazy properties read them
 * back on first use. A favorite tap animates the icon at once and sends a request through the
 * activity-scoped view model; the like and unlike result LiveData then drives a toast, an EventBus
 * FavoriteEvent, or a reset of the icon. When the guide flag is set, an action group animates in
 * and hides itself after four seconds.
 */
package com.privimex.beloved.feature.challenge

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ChallengeTemplate
import com.privimex.beloved.databinding.FragmentChallengeEditBinding
import com.privimex.beloved.feature.challenge.model.ChallengeViewModel
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import dagger.hilt.android.AndroidEntryPoint
import events.FavoriteEvent
import app.extensions.ResourceUtils
import app.extensions.getBooleanOrDefault
import app.extensions.getParcelable
import app.extensions.loadResourceImage
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import span.LabelSpan
import app.state.GlobalState
import app.track.EventTracker
import app.util.UiMessages

@AndroidEntryPoint
class ChallengeEditFragment : Hilt_ChallengeEditFragment<FragmentChallengeEditBinding>() {

    companion object {

        /**
         * Key "a" must match the key newInstance writes; the result is null when the argument is
         * absent.
         */
        private fun readTemplateArg(fragment: ChallengeEditFragment): ChallengeTemplate? {
            return fragment.arguments.getParcelable("a")
        }

        /**
         * Defaults to true when the "b" argument is missing.
         */
        private fun readEditableArg(fragment: ChallengeEditFragment): Boolean {
            return fragment.arguments.getBooleanOrDefault("b", true)
        }

        /**
         * Defaults to false, so the guide stays hidden unless the caller asked for it.
         */
        private fun readShowGuideArg(fragment: ChallengeEditFragment): Boolean {
            return fragment.arguments.getBooleanOrDefault("show_guide", false)
        }

        /**
         * A null showGuide leaves the key out of the bundle, so readShowGuideArg falls back to
         * false.
         */
        fun newInstance(
            challengeTemplate: ChallengeTemplate,
            isEditable: Boolean,
            showGuide: Boolean?
        ): ChallengeEditFragment {
            val challengeEditFragment = ChallengeEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("a", challengeTemplate)
            bundle.putBoolean("b", isEditable)
            if (showGuide != null) {
                bundle.putBoolean("show_guide", showGuide)
            }
            challengeEditFragment.arguments = bundle
            return challengeEditFragment
        }

        private fun onLikeResult(fragment: ChallengeEditFragment, pair: Pair<*, *>) {
            // The result's first value is the success flag and the second the position. On failure
            // the favorite icon is re-read from the view model, undoing the state set when the
            // click was handled.
            if (pair.first as Boolean) {
                // On success this posts a FavoriteEvent carrying 1 and the template id, or id 0
                // when the template or its id is null.
                EventBus.getDefault().post(
                    FavoriteEvent(
                        fragment.template?.id?.toInt() ?: 0,
                        1
                    )
                )
                UiMessages.showToastResId(R.string.like_content_success)
                return
            }
            fragment.updateFavoriteIcon()
            UiMessages.showToastResId(R.string.like_content_failed)
        }

        private fun onUnlikeResult(fragment: ChallengeEditFragment, pair: Pair<*, *>) {
            // Mirrors onLikeResult but posts -1 on success; on failure it also resets the icon and
            // shows the same failure string used for liking.
            if (pair.first as Boolean) {
                EventBus.getDefault().post(
                    FavoriteEvent(
                        fragment.template?.id?.toInt() ?: 0,
                        -1
                    )
                )
                UiMessages.showToastResId(R.string.unlike_content_success)
                return
            }
            fragment.updateFavoriteIcon()
            UiMessages.showToastResId(R.string.like_content_failed)
        }

        private fun setGuideStep(fragment: ChallengeEditFragment) {
            // Runs from the navigation icon click and sets the shared challengeCount to 1.
            fragment.viewModel.challengeCount.setValue(1)
        }

        private fun hideGuideGroup(fragment: ChallengeEditFragment) {
            // Runs from a 4000 ms delayed post, so it touches the binding only while the fragment
            // is still added.
            if (fragment.isAdded) {
                fragment.binding.actionGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Scoped to the host activity, so the favorite flag and results are shared beyond this
     * fragment's view.
     */
    private val viewModel: ChallengeViewModel by activityViewModels()

    private val template: ChallengeTemplate? by lazy {
        readTemplateArg(this)
    }

    private val isEditable: Boolean by lazy {
        readEditableArg(this)
    }

    val isGuideShown: Boolean by lazy {
        readShowGuideArg(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChallengeEditBinding {
        return FragmentChallengeEditBinding.inflate(inflater, container, false)
    }

    /**
     * Called by unfavorite; sends cancelFavoriteContent with 0 and the template id, and does
     * nothing when there is no id.
     */
    private fun addTemplateId() {
        template?.id?.let {
            viewModel.cancelFavoriteContent(0, it.toInt())
        }
    }

    /**
     * Called by favorite; sends favoriteContent with 0 and the template id.
     */
    private fun removeTemplateId() {
        template?.id?.let {
            viewModel.favoriteContent(0, it.toInt())
        }
    }

    /**
     * The icon animation starts before any result arrives; a failed result later resets it through
     * updateFavoriteIcon.
     */
    private fun unfavorite() {
        addTemplateId()
        binding.favoriteLayout.startUnfavorite()
        trackFavoriteEvent(false)
    }

    private fun favorite() {
        removeTemplateId()
        binding.favoriteLayout.startFavorite()
        trackFavoriteEvent(true)
    }

    fun shareToChat() {
        // Nothing happens without an attached activity; a null template passes a null card to
        // ChatActivity.start.
        activity?.let {
            ChatActivity.start(
                it,
                template?.let { challenge ->
                    CardMessage.challengeCard(
                        challenge.id?.toInt() ?: 0,
                        challenge.desc,
                        challenge.image
                    )
                }
            )
        }
    }

    private fun observeViewModel() {
        val fragment = this
        // Observers are tied to the view's lifecycle and are registered even when no template
        // was passed. A result already held by the shared view model is not handled again.
        val heldLikeResult = viewModel.favoriteResult.value
        val heldUnlikeResult = viewModel.cancelFavoriteResult.value
        viewModel.favoriteResult
            .observe(viewLifecycleOwner) { result ->
                if (result !== heldLikeResult) {
                    onLikeResult(fragment, result)
                }
            }
        viewModel.cancelFavoriteResult
            .observe(viewLifecycleOwner) { result ->
                if (result !== heldUnlikeResult) {
                    onUnlikeResult(fragment, result)
                }
            }
    }

    /**
     * Called only from bindViews when a template exists, although each read below still guards
     * with a safe call.
     */
    fun bindContent(binding: FragmentChallengeEditBinding) {
        val fragment = this
        binding.navigationView.setOnIconClickListener {
            setGuideStep(fragment)
        }
        // Difficulty and finishing rate are converted to Int, and each is 0 when missing.
        binding.rateView.setRate(
            template?.difficulty?.toInt() ?: 0,
            template?.finishingRate?.toInt() ?: 0
        )
        binding.nameText.text = template?.title
        binding.titleText.text = template?.desc
        binding.avatarImage.loadResourceImage(
            template?.image,
            R.drawable.ic_avataaars
        )
        binding.coverImage.loadImageOrPlaceholder()
        binding.subtitleText.let {
            // Inserts the partner's display name from preferences into the challenge_text format
            // string.
            it.text = String.format(
                getString(R.string.challenge_text),
                UserPreferencesStore.getPartnerDisplayName()
            )
            // The fragment itself is the click listener, so taps are routed to onBindingClick.
            it.setOnClickListener(this)
        }
        binding.levelText.setOnClickListener(this)
        if (isGuideShown) {
            // In guide mode the group is shown, the caption is set, the views animate in, and the
            // group is hidden again after 4000 ms.
            this.binding.actionGroup.visibility = View.VISIBLE
            context?.let { context ->
                // The leading space is drawn as the "Take a photo" label
                binding.captionText.text =
                    SpannableString("  to\nrecord the moment").apply {
                        // Only index 0 to 1, the first leading space, carries the label span; the
                        // second space and the text follow it.
                        setSpan(
                            LabelSpan(
                                ContextCompat.getColor(context, R.color.theme_4),
                                "Take a photo"
                            ),
                            0,
                            1,
                            33
                        )
                    }
            }
            playEntranceAnimation()
            this.binding.actionGroup.postDelayed(
                {
                    hideGuideGroup(fragment)
                },
                4000
            )
        } else {
            this.binding.actionGroup.visibility = View.GONE
        }
        // Subscribers get View.GONE (8) for the detail group, and everyone else gets View.VISIBLE
        // (0).
        binding.detailGroup.visibility = if (GlobalState.isSubscribed()) 8 else 0
        // Sets the icon from the view model's flag before the click listener is attached.
        updateFavoriteUi()
        binding.favoriteLayout.setOnClickListener(this)
    }

    /**
     * Each branch matches by view identity against this binding's views; any other view is
     * ignored.
     */
    override fun FragmentChallengeEditBinding.onBindingClick(view: View?) {
        when (view) {
            binding.subtitleText -> shareToChat()
            binding.levelText -> {
                // Opening the edit dialog also hides the guide group at once.
                binding.actionGroup.visibility = View.GONE
                showEditDialog()
            }
            binding.favoriteLayout -> {
                // The view model's current flag decides the direction, so each tap toggles.
                if (viewModel.favorite) {
                    unfavorite()
                } else {
                    favorite()
                }
            }
        }
    }

    override fun bindViews(binding: FragmentChallengeEditBinding) {
        // With no template the content stays unbound, but the observers are still registered.
        if (template != null) {
            bindContent(binding)
        }
        observeViewModel()
    }

    private fun updateFavoriteIcon() {
        // Used after a failed result to bring the icon back in line with the view model's favorite
        // flag.
        binding.favoriteLayout.finishFavorite(viewModel.favorite)
    }

    private fun updateFavoriteUi() {
        binding.favoriteLayout.setContentFavoriteUI(viewModel.favorite)
    }

    private fun trackFavoriteEvent(isFavorite: Boolean) {
        // runCatching keeps a tracking error from breaking the click; the content id is sent as
        // text, "0" when the id is missing.
        runCatching {
            val params = arrayMapOf(
                "content_type" to "moments",
                "content_id" to (template?.id?.toInt() ?: 0).toString()
            )
            if (isFavorite) {
                EventTracker.trackEventWithParams("add_favorite", params)
            } else {
                EventTracker.trackEventWithParams("remove_favorite", params)
            }
        }
    }

    fun playEntranceAnimation() {
        // The bottom divider only fades in; the footer divider, shape view and card fade in while
        // sliding up from 20 dp below.
        val fadeBottom = ObjectAnimator.ofFloat(binding.bottomDivider, View.ALPHA, 0f, 1f)
        val fadeMiddle = ObjectAnimator.ofFloat(binding.footerDivider, View.ALPHA, 0f, 1f)
        val slideMiddle = ObjectAnimator.ofFloat(
            binding.footerDivider,
            View.TRANSLATION_Y,
            ResourceUtils.dpToPx(20f, context).toFloat(),
            0f
        )
        val fadeTop = ObjectAnimator.ofFloat(binding.shapeView, View.ALPHA, 0f, 1f)
        val slideTop = ObjectAnimator.ofFloat(
            binding.shapeView,
            View.TRANSLATION_Y,
            ResourceUtils.dpToPx(20f, context).toFloat(),
            0f
        )
        val fadeMain = ObjectAnimator.ofFloat(binding.cardView, View.ALPHA, 0f, 1f)
        val slideMain = ObjectAnimator.ofFloat(
            binding.cardView,
            View.TRANSLATION_Y,
            ResourceUtils.dpToPx(20f, context).toFloat(),
            0f
        )
        val animatorSet = AnimatorSet()
        // The duration set on the AnimatorSet applies to all seven animators, which run together
        // for 400 ms.
        animatorSet.duration = 400
        animatorSet.playTogether(
            fadeBottom,
            fadeMiddle,
            slideMiddle,
            fadeTop,
            slideTop,
            fadeMain,
            slideMain
        )
        animatorSet.start()
    }

    fun showEditDialog() {
        // Needs both a template and an attached activity; isEditable is passed through to the
        // dialog.
        template?.let {
            activity?.let { activity ->
                ChallengeEditDialog.showTemplate(activity.supportFragmentManager, it, isEditable)
            }
        }
    }
}
