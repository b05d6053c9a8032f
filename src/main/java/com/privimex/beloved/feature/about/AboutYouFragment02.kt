package com.privimex.beloved.feature.about

import about.AboutYou02Screen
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
 * New user guide page tracked as "relationship_stage", sharing AboutYouViewModel with the other
 * guide pages through the Activity.
 */
class AboutYouFragment02 : SimpleFragment<FragmentAboutYouBinding>() {
    companion object {
        fun newInstance() = AboutYouFragment02()

    }

    // Share ViewModel with the Activity
    private val viewModel: AboutYouViewModel by activityViewModels<AboutYouViewModel>()

    private fun initListeners() {
    }

    private fun initView(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            // Back goes through the Activity's dispatcher so any registered back callbacks handle
            // it; once the fragment is detached, activity is null and nothing happens. The value
            // passed to onClick is ignored.
            AboutYou02Screen(
                viewModel = viewModel,
                onBack = {
                    // Handle back navigation
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                onClick = { _ -> logScreenEvent() }
            )
        }
    }

    private fun releaseView() {
        // Nothing to release
    }

    override fun bindViews(binding: FragmentAboutYouBinding) {
        // Uses the fragment's own binding rather than the receiver
        initView(binding)
        initListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        viewModel.trackNewUserGuidePage("relationship_stage")
    }

    override fun onDestroyView() {
        releaseView()
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentAboutYouBinding = FragmentAboutYouBinding.inflate(inflater, container, false)

    private fun logScreenEvent() {
        // If no callback is registered under this key, the event is dropped.
        ResponseCache.instance.getCallback("AboutYouFragment02")?.onResult("AboutYouFragment02", 1, null)
    }
}
