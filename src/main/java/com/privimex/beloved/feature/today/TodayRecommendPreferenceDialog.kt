/*
 * Shows a non-draggable bottom sheet listing preference questions, lets the user check answers and
 * saves them with a tap. setupBinding prepares the list, seeds the current selection and then
 * starts observers. State emitted by the recommend view model is copied into a reused buffer and
 * handed to the adapter. Every check in the list pushes the full checked set back to that view
 * model, and a save result refreshes the home view model's preference and closes the sheet.
 */
package com.privimex.beloved.feature.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.DialogTodayRecommendPreferenceBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import com.privimex.beloved.feature.today.adapter.TodayRecommendPreferenceAdapter
import com.privimex.beloved.feature.today.model.TodayRecommendPreferenceViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ResourceUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.today.TodayRecommendPreferenceUiState
import app.util.DeviceInfo
import app.util.UiMessages

@AndroidEntryPoint
class TodayRecommendPreferenceDialog :
  Hilt_TodayRecommendPreferenceDialog<DialogTodayRecommendPreferenceBinding>() {

  private val recommendViewModel: TodayRecommendPreferenceViewModel by viewModels()
  private val homeViewModel by activityViewModels<HomeViewModel>()
  private val adapter by lazy { TodayRecommendPreferenceAdapter() }
  private val dispatchItems = ArrayList<DispatchContent>()

  override fun createViewBinding(inflater: LayoutInflater): DialogTodayRecommendPreferenceBinding {
    return DialogTodayRecommendPreferenceBinding.inflate(inflater)
  }

  /**
   * The list and click listeners are wired before any selection is loaded or state is collected.
   */
  override fun DialogTodayRecommendPreferenceBinding.setupBinding(dialog: BottomSheetDialog) {
    setupList(binding)
    loadSelection()
    initObservers()
  }

  override fun DialogTodayRecommendPreferenceBinding.onBindingClick(view: View?) {
    when (view) {
      optionLayout -> recommendViewModel.postPreferenceInfo()
      // A tap here closes the sheet without saving anything.
      contentLayout -> dismissAllowingStateLoss()
    }
  }

  override fun isDraggable(): Boolean {
    return false
  }

  override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
    // For example, a long side of 2400 px gives a peek height of 1920 px.
    bottomSheetBehavior.peekHeight = (DeviceInfo.longSide * 0.8f).toInt()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The behavior's drag flag is switched off here as well, once the dialog exists.
    super.onViewCreated(view, savedInstanceState)
    (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
  }

  private fun loadSelection() {
    // A refresh is requested, but the value read next is whatever the home view model holds right
    // now. If it holds none, the recommend view model loads the preference itself.
    homeViewModel.fetchContentPreference()
    val currentPreference = homeViewModel.getContentPreference()
    if (currentPreference != null) {
      recommendViewModel.setContentPreference(currentPreference)
    } else {
      recommendViewModel.loadContentPreference()
    }
  }

  private fun initObservers() {
    lifecycleScope.launch {
      // Collection runs only while the sheet is at least STARTED and restarts on return.
      // collectLatest drops an unfinished update when a newer state arrives.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        recommendViewModel.uiState.collectLatest { state ->
          updateItems(state)
        }
      }
    }
    recommendViewModel.postResult.observe(this) { operation ->
      if (operation.isSuccess) {
        homeViewModel.fetchContentPreference()
        UiMessages.showToastResId(R.string.recommend_saved_toast)
        dismissDialog()
      }
      if (operation.exceptionOrNull() != null) {
        UiMessages.showToastResId(R.string.recommend_save_error_toast)
      }
    }
  }

  private fun setupList(binding: DialogTodayRecommendPreferenceBinding) {
    // Size the content to 80% of the device's long side
    binding.contentLayout.post {
      val layoutParams = binding.contentLayout.layoutParams
      layoutParams.height = (DeviceInfo.longSide * 0.8).toInt()
      binding.contentLayout.layoutParams = layoutParams
    }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManagerWrapper(context)
      addItemDecoration(
        PremiumProductPriceItemDecoration(ResourceUtils.dp(ITEM_SPACING))
      )
      adapter = this@TodayRecommendPreferenceDialog.adapter
      disableItemAnimations()
    }
    // Each click sends the adapter's complete checked set, so the view model always holds the
    // whole selection rather than single changes.
    adapter.itemClickListener = { _, _ ->
      recommendViewModel.updateSelectedQuestions(adapter.collectChecked())
    }
    // The dialog itself is the listener, so both taps arrive in onBindingClick.
    binding.optionLayout.setOnClickListener(this)
    binding.contentLayout.setOnClickListener(this)
  }

  private fun updateItems(state: TodayRecommendPreferenceUiState) {
    // The same buffer is cleared and refilled on every state. A null question list leaves it
    // empty, which clears the adapter.
    dispatchItems.clear()
    state.preferenceQuestionList
      ?.let(dispatchItems::addAll)
    adapter.replaceData(dispatchItems)
  }

  private fun dismissDialog() {
    dismissAllowingStateLoss()
  }

  companion object {
    /**
     * Given in dp and converted by ResourceUtils.dp before use.
     */
    private const val ITEM_SPACING = 8
  }
}
