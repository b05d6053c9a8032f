/*
 * Shows one question, picked by an integer argument, from the activity-scoped
 * AboutYourRelationshipViewModel, as a non-draggable bottom sheet. setupBinding wires the recycler
 * and click handlers first, then renderContent pulls the question and its stored answer index from
 * the view model into the adapter. A tap on an answer is passed back through postQuestion, which
 * dismisses the sheet 350 ms later. Taps on the outer or inner layout dismiss it at once with no
 * answer.
 */
package com.privimex.beloved.feature.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.DialogAboutYourRelationshipBinding
import com.privimex.beloved.extension.addDivider
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.setting.adapter.AboutYourRelationshipDialogAdapter
import com.privimex.beloved.feature.setting.viewmodel.AboutYourRelationshipViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.dpToPx
import app.extensions.getIntOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.DeviceInfo

/**
 * A bottom-sheet dialog showing one relationship question and its answer options.
 *
 * Tapping an answer passes it to [AboutYourRelationshipViewModel] and dismisses the dialog after
 * a short delay.
 */
@AndroidEntryPoint
class AboutYourRelationshipDialog :
    Hilt_AboutYourRelationshipDialog<DialogAboutYourRelationshipBinding>() {

    /**
     * activityViewModels shares one instance with the host activity, so an answer recorded here is
     * visible there after the dialog closes.
     */
    private val viewModel: AboutYourRelationshipViewModel by activityViewModels()

    /**
     * Read lazily from the arguments that show attaches, with 0 used when the key is missing.
     */
    private val dataInt: Int by lazy { arguments.getIntOrDefault("key_data_int", 0) }

    private val adapter: AboutYourRelationshipDialogAdapter by lazy {
        AboutYourRelationshipDialogAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater) =
        DialogAboutYourRelationshipBinding.inflate(inflater)

    override fun isDraggable() = false

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // For example, a longer side of 2000 px gives a peek height of 1600 px.
        bottomSheetBehavior.peekHeight = (DeviceInfo.longSide * 0.8f).toInt()
    }

    override fun DialogAboutYourRelationshipBinding.setupBinding(
        dialog: BottomSheetDialog
    ) {
        // setupViews runs before renderContent, so the recycler already has the adapter when data
        // is pushed into it.
        setupViews(binding)
        renderContent()
        setupExtras()
    }

    override fun DialogAboutYourRelationshipBinding.onBindingClick(view: View?) {
        when (view) {
            // Dismissing here leaves the view model's answer unchanged.
            outerLayout -> dismissAllowingStateLoss()
            innerLayout -> dismissAllowingStateLoss()
        }
    }

    /**
     * Dragging is also turned off directly on the dialog's behavior, in addition to isDraggable
     * returning false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    }

    private fun renderContent() {
        val question = viewModel.getQuestion(dataInt)
        // With a null question, the title and the list stay empty.
        if (question != null) {
            binding.titleText.text = question.questionTitle ?: ""
            val answers = question.questionAnswers
            // The selection is set before setData because setSelectedPosition does not notify, so
            // the first bind already draws the stored answer as checked.
            adapter.setSelectedPosition(viewModel.getSelectedAnswerIndex(dataInt))
            adapter.setData(answers)
        }
    }

    private fun setupExtras() {
    }

    private fun setupViews(binding: DialogAboutYourRelationshipBinding) {
        with(binding) {
            // Cap the sheet at 80% of the longer screen dimension.
            outerLayout.post {
                outerLayout.layoutParams = outerLayout.layoutParams.apply {
                    height = (DeviceInfo.longSide * 0.8).toInt()
                }
            }
            recyclerView.run {
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = this@AboutYourRelationshipDialog.adapter
                addDivider(12.dpToPx())
                disableItemAnimations()
            }
            // Only the position is needed, since the view model looks the answer up by question id
            // and index.
            adapter.onItemClick = { position, _ ->
                postQuestion(position)
            }
            innerLayout.setOnClickListener(this@AboutYourRelationshipDialog)
            outerLayout.setOnClickListener(this@AboutYourRelationshipDialog)
        }
    }

    /** Passes the answer chosen at [position] to the view model and dismisses the dialog after a short delay. */
    fun postQuestion(position: Int) {
        viewModel.selectAnswer(dataInt, position)
        // The coroutine is tied to the fragment's lifecycle, so if the fragment is destroyed
        // during the delay, dismiss is never called.
        lifecycleScope.launch {
            // Within these 350 ms the adapter's full redraw shows the new check before the sheet
            // closes.
            delay(350)
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Shows the dialog for the question identified by [dataInt].
         */
        fun show(fragmentManager: FragmentManager, dataInt: Int) {
            // The question id is carried in the arguments under the key that dataInt reads.
            AboutYourRelationshipDialog().apply {
                arguments = Bundle().also {
                    it.putInt("key_data_int", dataInt)
                }
            }.show(fragmentManager, "AboutYourRelationshipDialog")
        }
    }
}
