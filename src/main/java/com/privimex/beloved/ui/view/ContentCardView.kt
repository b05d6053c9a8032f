/*
 * Renders one content card from a ContentBean and sends taps on it either to a content screen or
 * to a share dialog. setContentBean stores the bean, and renderContent fills the icon, label,
 * image, texts and interaction badge, then derives the answered-time text held in Compose state.
 * Taps on the body or the badge go through onInteractClick, handleInteractive and openInteractive
 * in turn. Each of these reads the stored bean again and does nothing when it is null.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.state.AppSettings
import app.state.GlobalState
import app.preferences.UserPreferencesStore
import app.util.TimeFormats
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.databinding.ViewContentCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.onClickThrottled
import com.privimex.beloved.feature.today.ShareCoupleGrowDialog

class ContentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val viewBinding = ViewContentCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through setContentBean; when it is null, rendering, clicks and the time update all
     * return early.
     */
    private var contentBean: ContentBean? = null

    private val _answeredTimeState = mutableStateOf("")

    private var answeredTimeTV:String
        get() = _answeredTimeState.value
        set(value) {
            _answeredTimeState.value = value
        }

    init {
        viewBinding.bodyLayout.onClickThrottled { onInteractClick() }
        viewBinding.badgeLayout.onClickThrottled { onInteractClick() }
    }

    private fun renderContent() {
        val bean = contentBean ?: return
        // Any exception during rendering is caught and discarded, so the steps after the failing
        // one are skipped and those views keep whatever they showed before.
        runCatching {
            // Only contentType 2, 4 and 5 get their own icon and label; every other value,
            // including unknown ones, gets the question icon and label.
            val (iconRes, textRes) = when (bean.contentType) {
                2 -> Triple(
                    R.drawable.icon_answer_w_18dp,
                    R.string.content_interactive_wouldyou,
                    2131099699
                )
                4 -> Triple(
                    R.drawable.icon_fact_18dp,
                    R.string.content_did_you_know,
                    R.color.primary_2
                )
                5 -> Triple(
                    R.drawable.icon_quote_18dp,
                    R.string.content_quote,
                    R.color.colorAccent
                )
                else -> Triple(
                    R.drawable.icon_question_18dp,
                    R.string.content_question,
                    2131099698
                )
            }
            viewBinding.iconImage.setImageResource(iconRes)
            viewBinding.actionText.text = ResourceUtils.getString(textRes)

            ImageViewExtensions.loadImageOrDefault(viewBinding.coverImage, bean.image)

            viewBinding.bodyText.text = bean.tagName
            viewBinding.footerText.text = bean.title ?: ""
            viewBinding.titleText.text = bean.desc ?: ""

            val value = UserPreferencesStore.getPartnerDisplayName()
            // An interactiveType other than 1, 2 or 3 leaves badgeText unchanged, so it keeps the
            // text from an earlier bind.
            when (bean.interactiveType) {
                1 -> viewBinding.badgeText.text =
                    ResourceUtils.getString(R.string.answer_his_answer)
                // For type 2 the text depends on subscription: subscribers get a fixed string, and
                // everyone else gets one formatted with the partner display name read above.
                2 -> viewBinding.badgeText.text =
                    if (GlobalState.isSubscribed()) {
                        ResourceUtils.getString(R.string.interactive_anwser_your_heart)
                    } else {
                        BelovedApplication.requireInstance().resources.getString(R.string.interactive_anwser_his_answer, value)
                    }
                3 -> viewBinding.badgeText.text =
                    BelovedApplication.requireInstance()
                        .resources.getString(R.string.interactive_anwser_his_guess, value)
            }

            updateAnsweredTime()
        }
    }

    private fun onInteractClick() {
        val bean = contentBean ?: return

        // Only interactiveType 2 asks for the dialog; every other type navigates straight to the
        // content.
        val showDialog =
            bean.interactiveType == 2

        handleInteractive(showDialog = showDialog)
    }

    /**
     * Callers in this class pass finishTime, or 0 when it is missing, so a null time is still
     * formatted as a time-ago string for timestamp 0.
     */
    fun formatAnsweredTime(timestamp: Int): String {
        val timeString = TimeFormats.formatTimeAgo(timestamp)
        return String.format(ResourceUtils.getString(R.string.answer_your_answer), timeString)
    }

    private fun openInteractive(
        bean: ContentBean,
        showDialog: Boolean
    ) {
        val contentType = bean.contentType
        // Without a FragmentActivity in the context chain, the tap does nothing.
        val fragActivity =
            getFragmentActivity() ?: return
        val isOption = bean.interactiveType == 2
        // A null id is sent to navigation as 0.
        val refID = bean.id ?: 0

        if (!showDialog) {
            NavigationHelper.openByContentType(
                fragActivity,
                contentType,
                refID,
                source = "interactive_card"
            )
            return
        }

        // Tracing interactiveType 2: showDialog and isOption are both true, so the share dialog
        // opens whether or not the user is subscribed.
        if (GlobalState.isSubscribed()) {
            ShareCoupleGrowDialog.show(
                fragActivity.supportFragmentManager,
                AppSettings.getLabel()
            )
        } else {
            if (isOption) {
                ShareCoupleGrowDialog.show(
                    fragActivity.supportFragmentManager,
                    AppSettings.getLabel()
                )
            } else {
                NavigationHelper.openByContentType(
                    fragActivity,
                    contentType,
                    refID,
                    source = "interactive_card"
                )
            }
        }
    }

    fun hideOptionLayout() {
        // Hides only the badge row, which also takes it away as a click target.
        viewBinding.badgeLayout.visibility = View.GONE
    }

    private fun handleInteractive(showDialog: Boolean) {
        val bean = contentBean ?: return
        openInteractive(bean = bean, showDialog = showDialog)
    }

    private fun updateAnsweredTime() {
        val bean = contentBean ?: return
        // Only types 1 and 3 set the answered time; for any other type the previous value stays
        // until unbind clears it.
        when (bean.interactiveType) {
            1 -> {
                answeredTimeTV = formatAnsweredTime(bean.finishTime ?: 0)
            }
            3 -> {
                answeredTimeTV = formatAnsweredTime(bean.finishTime ?: 0)
            }
        }
    }

    fun setContentBean(bean: ContentBean?) {
        contentBean = bean
        renderContent()
    }

    /** Renders the current bean again, so the answered time follows the clock. */
    fun refresh() {
        renderContent()
    }

    /** Drops the derived answered time; the bean stays, and refresh or setContentBean rebuilds it. */
    fun unbind() {
        answeredTimeTV = ""
    }

}
