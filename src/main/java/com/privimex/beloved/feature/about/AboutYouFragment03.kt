/*
 * Shows the third page of the new-user guide as a Compose screen inside a view-binding layout,
 * sharing the Activity-scoped AboutYouViewModel with the other guide pages. onCreate applies
 * shared-axis transitions and records the "intimacy_needs" page, then bindViews sets the
 * composeView content. The screen's back action goes to the Activity's back dispatcher, and its
 * click action goes to logScreenEvent.
 */
package com.privimex.beloved.feature.about

import about.AboutYou03Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import app.extensions.ActivityTransitions

class AboutYouFragment03 : SimpleFragment<FragmentAboutYouBinding>() {
    companion object {
        fun newInstance() = AboutYouFragment03()

    }

    // Share ViewModel with the Activity
    private val viewModel: AboutYouViewModel by activityViewModels()

    private fun initListeners() {
    }


    private fun initView(binding: FragmentAboutYouBinding) {
        // Each new view gets its own composition, while the ViewModel, scoped to the Activity,
        // keeps its state when the view is recreated.
        binding.composeView.setContent {
            // Back is routed through the Activity's dispatcher, so it does nothing while the
            // fragment is detached; the argument to onClick is unused.
            AboutYou03Screen(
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
        // No-op
    }

    override fun bindViews(binding: FragmentAboutYouBinding) {
        // Uses the fragment's own binding rather than the receiver
        initView(binding)
        initListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        // Recorded in onCreate rather than per view, so it fires once per fragment instance.
        viewModel.trackNewUserGuidePage("intimacy_needs")
    }

    override fun onDestroyView() {
        releaseView()
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentAboutYouBinding = FragmentAboutYouBinding.inflate(inflater, container, false)

    private fun logScreenEvent() {
        // Reports code 1 with no data to the callback stored under "AboutYouFragment03"; with no
        // callback stored, the call is skipped.
        ResponseCache.instance.getCallback("AboutYouFragment03")?.onResult("AboutYouFragment03", 1, null)
    }
}
