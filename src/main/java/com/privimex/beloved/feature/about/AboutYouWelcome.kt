/*
 * Shows the welcome page of the new-user guide as a Compose screen inside a view binding. onCreate
 * sets shared-axis transitions and records the page view on an activity-scoped view model.
 * bindViews then puts WelcomeScreen into the binding's compose view, and the screen's action is
 * reported through a callback looked up in ResponseCache under the fragment's name.
 */
package com.privimex.beloved.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import com.privimex.beloved.compose.about.WelcomeScreen
import com.privimex.beloved.databinding.FragmentAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.base.SimpleFragment

class AboutYouWelcome: SimpleFragment<FragmentAboutYouBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAboutYouBinding {
        return FragmentAboutYouBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentAboutYouBinding) {
        initView(binding)
        setupListeners()
    }

    companion object {
        fun create(): AboutYouWelcome {
            return AboutYouWelcome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        getViewModel().trackNewUserGuidePage("welcome")
    }

    /**
     * Uses the activity's store, so other fragments of the same activity that request
     * AboutYouViewModel this way get the same instance. The producers only run on first access in
     * onCreate, when the fragment is attached and requireActivity succeeds.
     */
    private val viewModel: Lazy<AboutYouViewModel> = createViewModelLazy(
        viewModelClass = AboutYouViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private fun getViewModel(): AboutYouViewModel {
        return viewModel.value
    }

    private fun setupListeners() {
    }

    private fun trackWelcomeAction() {
        // When no callback is registered under this key, the call does nothing; otherwise it
        // reports result code 1 with no data.
        ResponseCache.getCallback("AboutYouWelcome")
            ?.onResult("AboutYouWelcome", 1, null)
    }


    private fun initView(binding: FragmentAboutYouBinding) {
        binding.composeView.setContent {
            WelcomeScreen {
                trackWelcomeAction()
            }
        }
    }

    override fun onDestroyView() {
        onViewCleared()
        super.onDestroyView()
    }

    private fun onViewCleared() {
    }
}
