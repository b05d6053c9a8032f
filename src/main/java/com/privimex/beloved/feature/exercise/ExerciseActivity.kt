/*
 * Hosts one ExerciseFragment inside binding.layout, configured by the extras that Launcher.start
 * writes. onCreate adds the fragment, hands the answer flag and source to ExerciseViewModel, then
 * observes it. Loading toggles the progress indicator. A successful finish records prompts, posts
 * a LikeEvent, tracks the submission and rebuilds the fragment, while a failure shows a
 * server-error toast.
 */
package com.privimex.beloved.feature.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import org.greenrobot.eventbus.EventBus
import app.dispatch.AppCleaner
import app.extensions.ActivityTransitions
import app.state.AdPromptManager
import app.track.EventTracker
import app.util.UiMessages
import app.util.ViewUtils
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityExerciseBinding
import com.privimex.beloved.feature.base.BaseActivity
import com.privimex.beloved.feature.exercise.viewmodel.ExerciseViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.LikeEvent

@AndroidEntryPoint
class ExerciseActivity : Hilt_ExerciseActivity<ActivityExerciseBinding>() {

    override fun createBinding(): ActivityExerciseBinding {
        return ActivityExerciseBinding.inflate(layoutInflater)
    }

    val exerciseViewModel: ExerciseViewModel by viewModels()

    val exerciseId: Int by lazy {
        // A missing intent or extra yields 0, which is passed as is to the fragment, the prompt
        // manager and tracking.
        intent?.getIntExtra(EXTRA_ID, 0) ?: 0
    }

    private val source: String by lazy {
        // start may store a null string, which reads back as null here and becomes "none".
        intent?.getStringExtra(EXTRA_SOURCE) ?: "none"
    }

    val containerId: Int by lazy {
        // Resolved on first use, after the binding exists. Every fragment transaction replaces
        // into this container.
        binding.layout.id
    }

    private val dataBool: Boolean by lazy {
        // This literal must stay equal to EXTRA_DATA_BOOL, since start writes the flag under that
        // constant.
        intent?.getBooleanExtra("key_data_bool", false) ?: false
    }

    companion object Launcher {
        private const val EXTRA_ID = "key_id"
        private const val EXTRA_SOURCE = "key_source"
        private const val EXTRA_DATA_BOOL = "key_data_bool"
        private const val GONE_VISIBILITY = View.GONE

        /**
         * The extras written here are read lazily by exerciseId, source and dataBool. The forward
         * transition is applied right after startActivity.
         */
        fun start(activity: Activity, id: Int, source: String?, isCorrectAnswer: Boolean) {
            val intent = Intent(activity, ExerciseActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_DATA_BOOL, isCorrectAnswer)
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    fun hideContainer() {
        // Hides only the progress indicator, and the fragment container stays visible.
        ViewUtils.setAllVisibility(GONE_VISIBILITY, binding.progressIndicator)
    }

    private fun showContainer() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    fun setupView(binding: ActivityExerciseBinding) {
        // Runs on every onCreate, so after recreation replace swaps any restored fragment in the
        // container for a new one.
        replaceExerciseFragment()
    }

    private fun initViewModel() {
        // Runs before observeViewModel in onCreate, so the flag and source are set before
        // observers attach.
        exerciseViewModel.pendingAnswer = dataBool
        exerciseViewModel.setSource(source)
    }

    private fun observeViewModel() {
        exerciseViewModel.run {
            // A null value counts as not loading and hides the indicator.
            loadingLiveData.observe(this@ExerciseActivity) { isLoading ->
                if (isLoading == true) {
                    showContainer()
                } else {
                    hideContainer()
                }
            }

            finishLiveData.observe(this@ExerciseActivity) { isSuccess ->
                if (isSuccess) {
                    AdPromptManager.markFirstPrompt()
                    // 5 and exerciseId are passed through as given. Both calls run before the
                    // event is posted.
                    AdPromptManager.onActionCompleted(5, exerciseId)

                    // Notify that exercise is completed
                    EventBus.getDefault().post(LikeEvent())
                    
                    // Track successful exercise submission
                    runCatching {
                        // Any exception from tracking is swallowed, so the fragment is still
                        // rebuilt.
                        EventTracker.trackEventWithParam("exc_submit_excercise", "content_id", exerciseId.toString())
                    }
                    
                    // Recreate the exercise fragment
                    showExerciseFragment()
                } else {
                    // Show error message for failure
                    UiMessages.showToastResId(R.string.serverErrorFragmentMessage)
                }
            }
        }
    }

    fun showExerciseFragment() {
        runCatching {
            // Removing the tagged fragment and then replacing gives a fresh instance.
            // commitAllowingStateLoss lets this run after state is saved, and runCatching drops
            // any failure silently.
            val previous = supportFragmentManager.findFragmentByTag("ExerciseFragment")
            if (previous != null) {
                supportFragmentManager.beginTransaction()
                    .remove(previous)
                    .commitAllowingStateLoss()
            }

            val fragment = ExerciseFragment.newInstance(exerciseId)
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, "ExerciseFragment")
                .commitAllowingStateLoss()
        }
    }

    fun replaceExerciseFragment() {
        runCatching {
            // Unlike showExerciseFragment, nothing is removed first, so replace alone clears the
            // container.
            val fragment = ExerciseFragment.newInstance(exerciseId)
            supportFragmentManager
                .beginTransaction()
                .replace(containerId, fragment, "ExerciseFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        // The backward transition is applied after super.finish, then AppCleaner is notified.
        ActivityTransitions.applyBackwardTransition(this)
        AppCleaner.onActivityFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added first, then the view model is configured, then observers attach.
        setupView(binding)
        initViewModel()
        observeViewModel()
    }
}
