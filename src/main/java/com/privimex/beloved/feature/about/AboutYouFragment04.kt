/*
 * Shows one guide step, the stress-level page, as a Compose screen and reports it. onCreate sets
 * transitions and logs the page. The base class then passes the inflated binding to bindViews,
 * which installs the screen. Clicks on the screen end in trackScreenView.
 */
package com.privimex.beloved.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import about.AboutYou04Screen
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import app.extensions.applySharedAxisTransitions

class AboutYouFragment04 : SimpleFragment<FragmentAboutYouBinding>() {

    // Scoped to the hosting activity
    private val viewModel: AboutYouViewModel by activityViewModels()

    override fun bindViews(binding: FragmentAboutYouBinding) {
        initView(binding)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySharedAxisTransitions()
        // Runs in onCreate rather than with the view, so a view-only rebuild does not log the page
        // again, but a recreated fragment does.
        viewModel.trackNewUserGuidePage("stress_level")
    }

    private fun initView(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            // The back action goes through the activity's dispatcher, so any registered back
            // callbacks get the event; with no activity attached it does nothing.
            AboutYou04Screen(
                viewModel = viewModel,
                onBack = { activity?.onBackPressedDispatcher?.onBackPressed() },
                onClick = { trackScreenView() }
            )
        }
    }

    private fun setupListeners() {
    }

    private fun releaseResources() {
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAboutYouBinding {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentAboutYouBinding.inflate(inflater, container, false)
    }

    private fun trackScreenView() {
        // If no callback is registered under this class's name, the safe call drops the click
        // silently.
        ResponseCache.getCallback("AboutYouFragment04")?.onResult("AboutYouFragment04",1,null)
    }

    companion object {
        fun create(): AboutYouFragment04 = AboutYouFragment04()
    }
}
