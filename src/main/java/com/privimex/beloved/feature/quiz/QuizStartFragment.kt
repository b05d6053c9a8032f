/*
 * Shows the start screen for one quiz passed in the fragment arguments. From this screen the user
 * can open the how-to-play dialog, fire a registered result callback, or toggle the quiz's
 * favorite state. bindViews drives setup: it finishes the host activity when no quiz was passed,
 * and otherwise fills the views, schedules an automatic rules dialog and observes the
 * activity-scoped QuizViewModel. A favorite tap changes the button and sends the request at once,
 * and LiveData results from the view model later settle the button and show a toast. The rules
 * dialog is anchored at progressShape's on-screen center, which is measured once and then cached.
 */
package com.privimex.beloved.feature.quiz

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizInfo
import com.privimex.beloved.databinding.FragmentQuizStartBinding
import com.privimex.beloved.feature.quiz.model.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.getParcelable
import app.extensions.loadImage
import app.preferences.UserDataStore
import app.track.EventTracker
import app.util.MainHandler
import app.util.UiMessages

@AndroidEntryPoint
class QuizStartFragment : Hilt_QuizStartFragment<FragmentQuizStartBinding>() {

    private val viewModel: QuizViewModel by activityViewModels()

    /**
     * Read lazily on first access. It stays null when the arguments hold no QuizInfo under "a",
     * the key newInstance writes.
     */
    private val quizInfo: QuizInfo? by lazy { readQuizInfoArgument() }

    private fun readQuizInfoArgument(): QuizInfo? {
        // Called on the nullable arguments, so this resolves to the helper extension
        // rather than Bundle's own getParcelable.
        return arguments.getParcelable("a")
    }

    /**
     * Despite its name, this asks the view model to cancel the favorite for this quiz's id, and
     * does nothing when the quiz or its id is null.
     */
    private fun clearQuizRecord() {
        quizInfo?.id?.let { viewModel.cancelFavoriteContent(it) }
    }

    /**
     * Holds the screen coordinates of progressShape's center. withCenterPoint fills it on first
     * use and reuses it afterwards.
     */
    private lateinit var mQuizStartHowToPlayViewCenterPoint: Point

    override fun FragmentQuizStartBinding.onBindingClick(view: View?) {
        when (view) {
            progressShape -> {
                //点击查看规则
                showHowToPlayRule()
            }
            // Calls whatever callback is registered in ResponseCache under "GameStartFragment",
            // with code 1 and no data. If none is registered, the tap does nothing.
            badgeShape -> {
                ResponseCache.instance
                    .getCallback("GameStartFragment")
                    ?.onResult(
                        "GameStartFragment",
                        1,
                        null
                    );
            }
            likeButton -> {
                // The view model's current flag picks the direction, so a tap on a favorited quiz
                // removes it and otherwise adds it.
                if (viewModel.favorite) {
                    removeFavorite()
                } else {
                    addFavorite()
                }
            }
        }
    }

    override fun bindViews(binding: FragmentQuizStartBinding) {
        // Returning early skips click wiring and observers, so a screen without a quiz never sends
        // favorite requests.
        if (quizInfo == null) {
            activity?.finish()
            return
        }

        initViews(binding)
        postDelayedRefresh()
        observeLiveData()
    }

    private fun initViews(binding: FragmentQuizStartBinding) {
        quizInfo?.let { info ->
            binding.hintText.text = info.title
            binding.titleText.text = info.desc
            binding.avatarImage.loadImage(info.image)
        }

        binding.progressShape.setOnClickListener(this)
        binding.badgeShape.setOnClickListener(this)
        binding.statusView.setOnIconClickListener { finishActivity() }
        applyFavoriteState()
        binding.likeButton.setOnClickListener(this)
    }

    private fun postDelayedRefresh() {
        // Runs only while the stored flag is unset. The delayed task goes through the main
        // handler, not the fragment's lifecycle, and showHowToPlayRule's isAdded check covers a
        // fragment that is gone by then.
        if (!UserDataStore.instance.isQuizStartDialogShowed) {
            MainHandler.mainHandler.postDelayed({
                runDelayedRefresh()
            }, 300)
        }
    }

    private fun runDelayedRefresh() {
        showHowToPlayRule()
        // The flag is marked whether or not the dialog appeared, so the automatic show is tried
        // only while the stored flag is unset.
        UserDataStore.instance.markQuizStartDialogShowed()
    }

    private fun observeLiveData() {
        viewModel.favoriteResult.observe(this, this::onFavoriteChanged)
        viewModel.cancelFavoriteResult.observe(this,this::onRefreshStateChanged)
    }

    /**
     * Handles favoriteResult: true shows the success toast, and false re-syncs the button to
     * viewModel.favorite and reports the unfavorite.
     */
    private fun onFavoriteChanged(isFavorite: Boolean) {
        if (isFavorite) {
            UiMessages.showToastResId(R.string.fav_success)
        } else {
            syncFavoriteState()
            UiMessages.showToastResId(R.string.unfav_success)
        }
    }
    /**
     * Handles cancelFavoriteResult: true shows a loading toast, and false re-syncs the button and
     * reports the unfavorite.
     */
    private fun onRefreshStateChanged(isLoading: Boolean) {
        if (isLoading) {
            UiMessages.showToastResId(R.string.loading)
        } else {
            syncFavoriteState()
            UiMessages.showToastResId(R.string.unfav_success)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizStartBinding {
        return FragmentQuizStartBinding.inflate(inflater,container,false)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun showHowToPlayRule() {
        if (isAdded) {
            withCenterPoint { it ->
                showPlayRuleDialog(it)
            }
        }
    }

    private fun showPlayRuleDialog(point: Point) {
        QuizPlayRuleDialog.show(parentFragmentManager,point)
    }

    private fun syncFavoriteState() {
        binding.likeButton.finishFavorite(viewModel.favorite)
    }

    private fun applyFavoriteState() {
        binding.likeButton.setContentFavoriteUI(viewModel.favorite)
    }

    /**
     * The cancel request and the button change happen immediately, and the LiveData observers
     * settle the button later.
     */
    private fun removeFavorite() {
        clearQuizRecord()
        binding.likeButton.startUnfavorite()
        trackFavoriteChange(false)
    }

    private fun addFavorite() {
        recordQuizPlay()
        binding.likeButton.startFavorite()
        trackFavoriteChange(true)
    }

    private fun recordQuizPlay() {
        quizInfo?.id?.let { viewModel.favoriteContent(it) }
    }

    private fun trackFavoriteChange(isFavorite: Boolean) {
        // runCatching swallows tracking failures so they cannot break the tap. A null id turns
        // into the text "null": id 42 sends content_id "42", and a missing id sends "null".
        runCatching {
            val params = arrayMapOf(
                "content_type" to "quiz",
                "content_id" to quizInfo?.id.toString()
            )
            if (isFavorite) EventTracker.trackEventWithParams("add_favorite", params)
            else EventTracker.trackEventWithParams("remove_favorite", params)
        }
    }

    /**
     * block runs at once with the cached point. On the first call it runs only after the posted
     * layout pass, so callers must not expect it to run synchronously.
     */
    private fun withCenterPoint(block: (point: Point) -> Unit) {
        if (::mQuizStartHowToPlayViewCenterPoint.isInitialized) {
            block(mQuizStartHowToPlayViewCenterPoint)
        } else {
            // Posting waits for progressShape to be laid out, so its width and height are real.
            // Example: on-screen (100, 400) with size 200×60 gives (200, 430).
            binding.progressShape.post {
                val actionView = binding.progressShape
                val location = intArrayOf(0, 0)
                actionView.getLocationOnScreen(location)
                val centerX = location[0] + actionView.width / 2
                val centerY = location[1] + actionView.height / 2
                val point = Point(centerX, centerY)
                mQuizStartHowToPlayViewCenterPoint = point
                block(point)
            }
        }
    }

    companion object {
        /**
         * Stores info under "a", the key readQuizInfoArgument reads. A null info gives a fragment
         * whose bindViews finishes the activity.
         */
        fun newInstance(info: QuizInfo?): QuizStartFragment {
            val fragment = QuizStartFragment()
            val args = Bundle()
            args.putParcelable("a",info)
            fragment.arguments = args
            return fragment
        }
    }
}
