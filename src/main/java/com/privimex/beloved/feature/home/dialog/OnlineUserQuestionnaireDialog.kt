/*
 * A Today-page dialog that shows a questionnaire held by the activity's HomeViewModel and sends
 * each of its two buttons to tracking and then to either opening a link or closing. The content is
 * read lazily from the ViewModel, checked for null in onCreate, and then written into the views in
 * bindViews. A click runs trackClick before finishWithResult, which opens the link only for the
 * accept button and then dismisses. All tracking and link opening run inside runCatching, so their
 * exceptions are dropped.
 */
package com.privimex.beloved.feature.home.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.extensions.loadImageWithPlaceholder
import app.track.EventTracker
import com.privimex.beloved.bean.content.OnlineUserQuestionnaireContent
import com.privimex.beloved.databinding.DialogOnlineUserQuestionnaireBinding
import com.privimex.beloved.feature.home.model.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Today 首页的用户调研弹窗：展示图标、标题、两段说明文案，
 * 点击"参与"打点并跳转链接，点击"不参与"打点后关闭。
 * 内容缺失时直接关闭，不做占位展示。
 */
@AndroidEntryPoint
class OnlineUserQuestionnaireDialog :
    Hilt_OnlineUserQuestionnaireDialog<DialogOnlineUserQuestionnaireBinding>() {

    /**
     * Scoped to the host activity, so this is the same HomeViewModel instance that the activity
     * and its other fragments use.
     */
    val viewModel: HomeViewModel by viewModels(
        ownerProducer = { requireActivity() },
    )

    /**
     * Read once on first access, so later changes to viewModel.questionnaire are not seen by this
     * dialog instance.
     */
    val content: OnlineUserQuestionnaireContent? by lazy {
        viewModel.questionnaire
    }

    /** 文案缺失时直接关闭，不展示空壳弹窗 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no early return, so the shown event below is tracked even when the dialog is
        // dismissed here.
        if (content == null) {
            dismissAllowingStateLoss()
        }
        trackPopupShown()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogOnlineUserQuestionnaireBinding {
        return DialogOnlineUserQuestionnaireBinding.inflate(inflater, container, false)
    }

    override fun DialogOnlineUserQuestionnaireBinding.bindViews() {
        val imageUrl = content?.image.orEmpty()
        // A missing or blank URL leaves the icon as the layout defines it.
        if (imageUrl.isNotBlank()) {
            icon.loadImageWithPlaceholder(imageUrl)
        }
        textFour.text = content?.title.orEmpty()
        textOne.text = content?.primaryContent.orEmpty()
        textTwo.text = content?.secondaryContent.orEmpty()
        // The dialog itself is the click listener for both the accept and decline buttons.
        textFive.setOnClickListener(this@OnlineUserQuestionnaireDialog)
        textThree.setOnClickListener(this@OnlineUserQuestionnaireDialog)
    }

    override fun DialogOnlineUserQuestionnaireBinding.onBindingClick(view: View?) {
        when (view) {
            // textFive is the accept button: it tracks "参与" and then opens the link.
            textFive -> {
                trackClick("参与")
                finishWithResult(success = true)
            }

            // textThree is the decline button: it tracks "不参与" and closes without opening
            // anything.
            textThree -> {
                trackClick("不参与")
                finishWithResult(success = false)
            }

            else -> Unit
        }
    }

    private fun trackPopupShown() {
        runCatching {
            EventTracker.trackEventWithParam(
                event = "ev_today_page_popup",
                key = "popup_name",
                value = "用户调研征集",
            )
        }
    }

    private fun trackClick(clickContent: String) {
        runCatching {
            EventTracker.trackEventWithParams(
                event = "click_today_page_popup",
                params = arrayMapOf(
                    "popup_name" to "用户调研征集",
                    "click_content" to clickContent,
                ),
            )
        }
    }

    private fun finishWithResult(success: Boolean) {
        // The link is started before dismissing, while the fragment is still attached and
        // startActivity can run.
        if (success) openLink()
        dismissAllowingStateLoss()
    }

    fun openLink() {
        runCatching {
            val link = content?.link.orEmpty()
            // A blank link does nothing. If startActivity fails, for example because no app
            // handles the URI, the exception is swallowed by runCatching.
            if (link.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(intent)
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance under this tag, with no check for a dialog that is
            // already showing.
            OnlineUserQuestionnaireDialog()
                .show(fragmentManager, "OnlineUserQuestionnaireDialog")
        }
    }
}
