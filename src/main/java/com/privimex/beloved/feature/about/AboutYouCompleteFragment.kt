/*
 * Shows the questionnaire's final page as a Compose screen. A click reports result code 1 through
 * the ResponseCache callback that the host activity registered under this fragment's tag, which
 * makes the activity upload the answers. When created, the fragment also sends a page-tracking
 * event through the activity-scoped view model.
 */
package com.privimex.beloved.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import kotlinx.coroutines.launch
import app.extensions.ActivityTransitions
import about.AboutYouCompleteScreen

/**
 * 问卷完成页 Fragment
 */
class AboutYouCompleteFragment : SimpleFragment<FragmentAboutYouBinding>() {

    companion object {
        /** 创建实例 */
        fun create() = AboutYouCompleteFragment()
    }

    /**
     * This shares the activity-scoped view model with the host, so tracking and upload act on the
     * same instance.
     */
    private val viewModel by activityViewModels<AboutYouViewModel>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAboutYouBinding.inflate(inflater, parent, false)


    override fun bindViews(binding: FragmentAboutYouBinding) {
        setComposeContent(binding)
        initLayoutHook()
    }

    private fun initLayoutHook() {

    }

    private fun setComposeContent(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            AboutYouCompleteScreen(onClick = {
                lifecycleScope.launch { reportCompletion() }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        // 新手引导页面埋点
        viewModel.trackNewUserGuidePage("final_page")
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    private fun releaseResources() {
    }

    /** 上报完成结果 */
    private fun reportCompletion() {
        // If no callback is registered, the safe call does nothing. The name and code must equal
        // the activity's check, here "AboutYouCompleteFragment" and 1, to trigger the upload.
        ResponseCache.getCallback("AboutYouCompleteFragment")
            ?.onResult("AboutYouCompleteFragment", 1, null)
    }

}
