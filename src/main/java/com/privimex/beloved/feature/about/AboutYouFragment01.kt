/*
 * Shows the first page of the new-user guide as a Compose screen hosted in a view-binding layout.
 * It uses an AboutYouViewModel scoped to the host Activity, so the guide pages share one instance.
 * onCreate sets shared-axis transitions and records the "user_info" page, and bindViews then fills
 * the binding's composeView. Both the screen's click and skip actions call logScreenEvent.
 */
package com.privimex.beloved.feature.about

import about.AboutYou01Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import app.extensions.ActivityTransitions

/**
 * New user guide page 1 — "About You"
 */
class AboutYouFragment01 : SimpleFragment<FragmentAboutYouBinding>() {
    companion object {
        fun newInstance() = AboutYouFragment01()

    }

    // Share ViewModel with whole Activity (activityViewModels)
    private val viewModel: AboutYouViewModel by activityViewModels<AboutYouViewModel>()

    private fun initListeners() {
    }

    private fun initView(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            AboutYou01Screen(
                viewModel = viewModel,
                onClick = { logScreenEvent() },
                onSkip = { logScreenEvent() }
            )
        }
    }

    private fun releaseView() {
        // no-op
    }

    override fun bindViews(binding: FragmentAboutYouBinding) {
        // Uses the fragment's own binding rather than the receiver
        initView(binding)
        initListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        // Runs once per fragment instance, so returning from the back stack, which recreates only
        // the view, does not record the page again.
        viewModel.trackNewUserGuidePage("user_info")
    }

    override fun onDestroyView() {
        releaseView()
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAboutYouBinding = FragmentAboutYouBinding.inflate(inflater, container, false)

    private fun logScreenEvent() {
        // Looks up a callback by this fragment's string key and reports code 1 with no data; if no
        // callback is registered, nothing happens.
        ResponseCache.instance.getCallback("AboutYouFragment01")?.onResult("AboutYouFragment01", 1, null)
    }
}
