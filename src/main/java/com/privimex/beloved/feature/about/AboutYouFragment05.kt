/*
 * Hosts the relationship-goals step of the guide inside a ComposeView. Every guide fragment here
 * gets the same AboutYouViewModel from the activity, so answers given on one page stay visible to
 * the next. onCreate logs the page name. bindViews then sets the Compose content, and the screen's
 * click is forwarded to a callback looked up by class name.
 */
package com.privimex.beloved.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import about.AboutYou05Screen
import app.cache.ResponseCache
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment
import app.extensions.applySharedAxisTransitions

class AboutYouFragment05 : SimpleFragment<FragmentAboutYouBinding>() {
    // Scoped to the hosting activity
    private val viewModel: AboutYouViewModel by activityViewModels()

    override fun bindViews(binding: FragmentAboutYouBinding) {
        initView(binding)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySharedAxisTransitions()
        // Logged once per fragment instance, including one restored after a configuration change.
        viewModel.trackNewUserGuidePage("relationship_goals")
    }

    private fun initView(binding: FragmentAboutYouBinding) {
        // setContent replaces any earlier composition, so calling bindViews again does not stack
        // screens.
        binding.composeView.setContent {
            // onClick is the only path to trackScreenView; the screen decides when it
            // fires.
            AboutYou05Screen(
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
        // Passing the container gives the inflated root its layout params, while false leaves
        // attaching to the fragment manager.
        return FragmentAboutYouBinding.inflate(inflater, container, false)
    }

    private fun trackScreenView() {
        // The key and the reported name are both the class name, with result code 1 and no
        // payload; a missing callback makes this a no-op.
        ResponseCache.getCallback("AboutYouFragment05")?.onResult("AboutYouFragment05",1,null)
    }

    companion object {
        fun create(): AboutYouFragment05 = AboutYouFragment05()
    }
}
