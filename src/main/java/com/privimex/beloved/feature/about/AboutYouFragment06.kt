/*
 * Puts the preference step of the guide on screen through Compose. It reads and writes the
 * activity-wide AboutYouViewModel. Page tracking happens at creation with the "preference" key. A
 * click notifies whatever ResponseCache callback is stored under this fragment's class name.
 */
package com.privimex.beloved.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import about.AboutYou06Screen
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import app.extensions.applySharedAxisTransitions

class AboutYouFragment06 : SimpleFragment<FragmentAboutYouBinding>() {

    // Scoped to the hosting activity
    private val viewModel: AboutYouViewModel by activityViewModels()

    override fun bindViews(binding: FragmentAboutYouBinding) {
        initView(binding)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySharedAxisTransitions()
        // Tied to fragment creation, not view creation, so returning from the back stack with a
        // new view does not log again.
        viewModel.trackNewUserGuidePage("preference")
    }

    private fun initView(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            // onBack uses safe calls because the lambda may fire after the fragment has detached
            // from its activity.
            AboutYou06Screen(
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
        // attachToRoot is false, since the fragment framework attaches the view itself.
        return FragmentAboutYouBinding.inflate(inflater, container, false)
    }

    private fun trackScreenView() {
        // Null-safe lookup: nothing happens unless a callback was registered under this exact
        // name.
        ResponseCache.getCallback("AboutYouFragment06")?.onResult("AboutYouFragment06",1,null)
    }

    companion object {
        fun create(): AboutYouFragment06 = AboutYouFragment06()
    }
}
