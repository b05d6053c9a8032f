/*
 * Shows one exercise: its HTML description in a WebView, an answer-option layout and, once the
 * user has answered, a next-steps panel, all fed by an ExerciseViewModel shared with the host
 * activity. bindViews wires the views, requests the exercise named by the "key_id" argument and
 * observes the result, whose arrival drives rendering, panel visibility and analytics events.
 * Scroll position and option selection share scrollY and hasSelectedOption to decide when
 * ObjectAnimators slide contentLayout and titleText along Y, while listener classes toggle their
 * visibility. The animators exist only after setupAnimations' posted blocks run, so earlier calls
 * skip them through null checks.
 */
package com.privimex.beloved.feature.exercise

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.exercise.ExerciseQuestionOption
import com.privimex.beloved.bean.exercise.hasAnswer
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.databinding.FragmentExerciseAnswerBinding
import com.privimex.beloved.feature.exercise.viewmodel.ExerciseViewModel
import app.billing.ContentTypeMapper
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.createGradientFromColors
import app.extensions.dpToPx
import app.extensions.dpToPx
import app.extensions.getColor
import app.extensions.getIntOrDefault
import app.extensions.requestNotificationPermission
import app.state.GlobalState
import app.track.EventTracker
import app.util.NotificationUtils.areNotificationsEnabled
import app.util.DeviceInfo

@AndroidEntryPoint
class ExerciseAnswerFragment : Hilt_ExerciseAnswerFragment<FragmentExerciseAnswerBinding>() {

    /**
     * Scoped to the activity, so the same instance and its selected option are shared with any
     * fragment of that activity that obtains it this way.
     */
    private val viewModel: ExerciseViewModel by activityViewModels()

    /**
     * Read once on first access; 0 when the fragment was created without arguments.
     */
    private val exerciseId by lazy {
        arguments?.getIntOrDefault("key_id", 0) ?: 0
    }

    /**
     * Latest vertical offset of scrollView in pixels, compared against the thresholds in
     * updateAnimations.
     */
    private var scrollY = 0

    /**
     * Enter animators move a view from a positive translationY up to 0 and exit animators do the
     * reverse; all four stay null until the views have been laid out.
     */
    private var contentEnterAnimator: ObjectAnimator? = null
    private var contentExitAnimator: ObjectAnimator? = null
    private var submitEnterAnimator: ObjectAnimator? = null
    private var submitExitAnimator: ObjectAnimator? = null
    /**
     * Set while an option is chosen; updateAnimations only moves titleText when this is true.
     */
    private var hasSelectedOption = false
    private var screenHeight = 0
    private var backgroundDrawable: GradientDrawable? = null

    companion object {
        /**
         * Stores the id under "key_id", the key exerciseId reads back.
         */
        fun newInstance(id: Int): ExerciseAnswerFragment {
            val args = Bundle().apply {
                putInt("key_id", id)
            }
            return ExerciseAnswerFragment().apply {
                arguments = args
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentExerciseAnswerBinding {
        // attachToParent is false because the fragment framework adds the returned view to its
        // container itself.
        return FragmentExerciseAnswerBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs before loadExercise, so the WebViewClient and option callback are in place before any
     * data can arrive.
     */
    private fun initViews(binding: FragmentExerciseAnswerBinding) {
        setupWebView()
        binding.coupleLayout.setCallback { position, option ->
            onOptionSelected(position, option)
        }
        // The lambda's scrollY shadows the field; onScrollChanged copies it into the field.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            onScrollChanged(v, scrollY)
        }
        setupAnimations()
        // Clicks on both views come back through onBindingClick, which tells them apart by
        // comparing against the binding's fields.
        binding.titleText.setOnClickListener(this)
        binding.notificationLayout.setCardBackgroundColor(
            getColor(R.color.colorPrimary)
        )
        binding.notificationLayout.setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity: titleText ends the exercise through the ViewModel,
     * notificationLayout requests the permission and then logs the tap.
     */
    override fun FragmentExerciseAnswerBinding.onBindingClick(v: View?) {
        when (v) {
            titleText -> {
                viewModel.finishExercise()
            }

            notificationLayout -> {
                requestNotificationPermission()
                reportNotificationClick()
            }
        }
    }

    override fun bindViews(binding: FragmentExerciseAnswerBinding) {
        initViews(binding)
        // Observation starts after the request, but LiveData hands its current value to a new
        // observer, so a result that is already set still reaches bindExerciseInfo.
        loadExercise()
        observeExerciseInfo()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.let { webView ->
            val settings = webView.settings.apply {
                // textZoom 100 stops the page text from following the system font scale;
                // JavaScript must stay on for the script in scaleWebImages to run.
                textZoom = 100
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Fires after each page load, including the HTML passed to loadDataWithBaseURL, so
                // the image script runs once the document's img elements exist.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    scaleWebImages()
                }
            }
        }
    }

    // Limits every image in the loaded page to the WebView width.
    private fun scaleWebImages() {
        // Loading a javascript: URL runs the script inside the current page instead of navigating
        // away from it.
        val adjustImageScript =
            "javascript:(function(){var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i <objs.length;i++){" +
                    "var img = objs[i]; " +
                    " img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                    "}})()"

        binding.webView.loadUrl(adjustImageScript)
    }

    /**
     * Stores the offset before updateAnimations, so the thresholds are checked against the newest
     * position.
     */
    private fun onScrollChanged(v: View, scrollY: Int) {
        this.scrollY = scrollY
        updateAnimations()
    }

    /**
     * Position -1 means the selection was cleared. titleText is hidden only if it is visible and
     * shown only if it is hidden, and a running animator is never restarted, so repeated callbacks
     * do not snap it back to its start.
     */
    private fun onOptionSelected(position: Int, option: ExerciseQuestionOption) {
        if (position == -1) {
            hasSelectedOption = false
            if (binding.titleText.isVisible) {
                submitExitAnimator?.let {
                    if (!it.isRunning) {
                        it.start()
                    }
                }
            }
            viewModel.setSelectedOption(null)
        } else {
            hasSelectedOption = true
            if (!binding.titleText.isVisible) {
                submitEnterAnimator?.let {
                    if (!it.isRunning) {
                        it.start()
                    }
                }
            }
            viewModel.setSelectedOption(option)
        }
    }

    private fun setupAnimations() {
        // post defers until after layout, so height is measured. The offset is the view height
        // plus a margin: a 200px contentLayout at density 3 gives 200 + 44 × 3 = 332px.
        binding.contentLayout.post {
            val itemHeight = (binding.contentLayout.height + 44.dpToPx()).toFloat()
            contentEnterAnimator = ObjectAnimator.ofFloat(
                binding.contentLayout, View.TRANSLATION_Y, itemHeight, 0f
            ).apply {
                duration = 300
            }
            contentExitAnimator = ObjectAnimator.ofFloat(
                binding.contentLayout, View.TRANSLATION_Y, 0f, itemHeight
            ).apply {
                duration = 300
            }
            // The enter listener shows contentLayout as the slide starts; the exit listener keeps
            // it visible while it slides and hides it at the end.
            contentEnterAnimator?.addListener(ContentAnimatorListener(this@ExerciseAnswerFragment))
            contentExitAnimator?.addListener(ContentAnimatorEndListener(this@ExerciseAnswerFragment))
        }

        binding.titleText.post {
            // Same scheme with a 52dp margin, so titleText moves fully below its resting place.
            val itemHeight = (binding.titleText.height + 52.dpToPx()).toFloat()
            submitEnterAnimator = ObjectAnimator.ofFloat(
                binding.titleText, View.TRANSLATION_Y, itemHeight, 0f
            ).apply {
                duration = 300
            }
            submitExitAnimator = ObjectAnimator.ofFloat(
                binding.titleText, View.TRANSLATION_Y, 0f, itemHeight
            ).apply {
                duration = 300
            }
            submitEnterAnimator?.addListener(SubmitAnimatorListener(this@ExerciseAnswerFragment))
            submitExitAnimator?.addListener(SubmitAnimatorEndListener(this@ExerciseAnswerFragment))
        }
    }

    private fun loadExercise() {
        viewModel.getExerciseInfo(exerciseId)
    }

    private fun observeExerciseInfo() {
        // A failed Result becomes null through getOrNull, and bindExerciseInfo then leaves the
        // screen unchanged.
        viewModel.exerciseInfoLiveData.observe(viewLifecycleOwner) { result ->
            bindExerciseInfo(result.getOrNull())
        }
    }

    private fun bindExerciseInfo(info: ExerciseInfoResponse?) {
        info?.let {
            val desc = info.exercise?.desc
            // With no description the WebView keeps its current page, but the answer state below
            // is still updated.
            if (desc != null) {
                // A null base URL loads the HTML as about:blank, so relative links or images in
                // desc have no origin to resolve against.
                binding.webView.loadDataWithBaseURL(
                    null,
                    desc,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            updateAnswerState(info)
        }
    }

    /**
     * Runs on every emission of exerciseInfoLiveData, so the events below are sent again each time
     * the info is re-delivered.
     */
    private fun updateAnswerState(exerciseInfo: ExerciseInfoResponse) {
        binding.coupleLayout.apply {
            setData(exerciseInfo)
        }
        val meAnswered = exerciseInfo.meAnswers.hasAnswer()
        if (meAnswered) {
            binding.nextStepsLayout.isVisible = true
            binding.nextStepsLayout.setData(exerciseInfo)
        } else {
            binding.nextStepsLayout.isVisible = false
        }
        val partnerAnswered = exerciseInfo.partnerAnswers.hasAnswer()
        // The view action is posted only when both sides have answered; a missing exercise id is
        // sent as 0.
        if (meAnswered && partnerAnswered) {
            viewModel.postViewExerciseAnswerAction(exerciseInfo.exercise?.id ?: 0)
        }
        // Status from the two flags: neither answered gives "0", both give "3", only me gives "1",
        // only the partner gives "2". For example, meAnswered true with partnerAnswered false
        // gives "1".
        val status = when {
            !meAnswered && !partnerAnswered -> "0"
            meAnswered && partnerAnswered -> "3"
            meAnswered -> "1"
            else -> "2"
        }
        // Uses the id from the fragment arguments, not the id inside the response.
        reportExerciseEnter(status, exerciseId.toString())
        reportCardClick(status)
        // "1" and "3" are exactly the cases where the user has answered, so the result-shown event
        // follows the next-steps panel being visible.
        if (status == "1" || status == "3") {
            reportCardResultShown(status)
        }
    }

    private fun updateAnimations() {
        // Thresholds move the bottom edge of the WebView and the question top up by the visible
        // height. With longSide 2400px at density 3, displayHeight is 2400 − 720 = 1680. A WebView
        // bottom of 3000 gives webBottom 1320, and a questionTop of 3500 gives 1820.
        val displayHeight = DeviceInfo.longSide - 240.dpToPx()
        val webBottom = binding.webView.bottom - displayHeight
        val questionTop = binding.coupleLayout.questionTop - displayHeight

        val isSubmitVisible = binding.titleText.isVisible
        val isContentVisible = binding.contentLayout.isVisible

        // Continuing that example: scrollY 1000 re-shows contentLayout if hidden. 1500 hides
        // contentLayout and, if an option is selected, hides titleText. 1900 hides contentLayout
        // and shows titleText when an option is selected.
        if (scrollY >= webBottom) {
            if (scrollY >= questionTop) {
                if (isContentVisible) {
                    contentExitAnimator?.let {
                        if (!it.isRunning) {
                            it.start()
                        }
                    }
                }
                if (hasSelectedOption && !isSubmitVisible) {
                    submitEnterAnimator?.let {
                        if (!it.isRunning) {
                            it.start()
                        }
                    }
                }
            } else {
                if (isContentVisible) {
                    contentExitAnimator?.let {
                        if (!it.isRunning) {
                            it.start()
                        }
                    }
                }
                if (hasSelectedOption && isSubmitVisible) {
                    submitExitAnimator?.let {
                        if (!it.isRunning) {
                            it.start()
                        }
                    }
                }
            }
        } else {
            if (!isContentVisible) {
                contentEnterAnimator?.let {
                    if (!it.isRunning) {
                        it.start()
                    }
                }
            }
        }
    }


    /**
     * Computed once per fragment instance, not each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenHeight = DeviceInfo.longSide
        backgroundDrawable = createGradientFromColors(
            listOf(
                "#FFFBE4C5",
                "#FFF5F8F8",
            )
        )
    }

    /**
     * Holds the fragment and reads its binding only when a callback fires. Used for the enter
     * slide: contentLayout becomes visible at the start so it is seen moving up, and a cancel
     * hides it.
     */
    private class ContentAnimatorListener(
        private val fragment: ExerciseAnswerFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            fragment.binding.apply {
                contentLayout.isVisible = true
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            fragment.binding.run {
                contentLayout.isVisible = false
            }
        }
    }

    /**
     * Used for the exit slide: contentLayout stays visible while moving down and is hidden at the
     * end. isContentVisible in updateAnimations therefore turns false only after the slide
     * finishes.
     */
    private class ContentAnimatorEndListener(
        private val fragment: ExerciseAnswerFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            fragment.binding.run {
                contentLayout.isVisible = true
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            fragment.binding.run {
                contentLayout.isVisible = false
            }
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so both paths leave contentLayout
         * hidden.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            fragment.binding.run {
                contentLayout.isVisible = false
            }
        }
    }

    /**
     * Enter slide for titleText: visible from the start of the slide, hidden if the slide is
     * cancelled.
     */
    private class SubmitAnimatorListener(
        private val fragment: ExerciseAnswerFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            fragment.binding.run {
                titleText.isVisible = false
            }
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            fragment.binding.run {
                titleText.isVisible = true

            }
        }
    }

    /**
     * Exit slide for titleText: visible while it slides down and hidden at the end, which flips
     * isSubmitVisible for the next scroll or selection check.
     */
    private class SubmitAnimatorEndListener(
        private val fragment: ExerciseAnswerFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            fragment.binding.run {
                titleText.isVisible = false
            }
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            fragment.binding.run {
                titleText.isVisible = true
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            fragment.binding.run {
                titleText.isVisible = false
            }
        }
    }

    private fun reportCardClick(status: String) {
        // runCatching swallows any exception from building or sending the event, so tracking
        // errors cannot break the screen.
        runCatching {
            arrayMapOf(
                "content_id" to exerciseId.toString(),
                "content_type" to ContentTypeMapper.toContentTypeName(5),
                "content_status" to status,
                "content_finish_times_single" to GlobalState.sessionCount.toString(),
            ).also {
                EventTracker.trackEventWithParams(
                    "card_click",
                    it
                )
            }
        }
    }

    private fun reportCardResultShown(status: String) {
        runCatching {
            // Same parameters as card_click under a different event name.
            arrayMapOf(
                "content_id" to exerciseId.toString(),
                "content_type" to ContentTypeMapper.toContentTypeName(5),
                "content_status" to status,
                "content_finish_times_single" to GlobalState.sessionCount.toString(),
            ).also {
                EventTracker.trackEventWithParams(
                    "card_result_show",
                    it
                )
            }
        }
    }

    private fun reportNotificationClick() {
        runCatching {
            // The scene is fixed because the banner only appears on this screen.
            arrayMapOf(
                "scene" to "exercise",
            ).also {
                EventTracker.trackEventWithParams(
                    "click_enable_notification",
                    it
                )
            }
        }
    }

    private fun reportExerciseEnter(contentStatus: String, contentId: String) {
        runCatching {
            arrayMapOf(
                "content_status" to contentStatus,
                "content_id" to contentId,
                "last_page" to viewModel.getSource(),
            ).also {
                EventTracker.trackEventWithParams(
                    "exc_enter_excercise",
                    it
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a permission change made while the fragment was paused
        // shows on return.
        updateNotificationBanner()
    }

    private fun updateNotificationBanner() {
        // Does nothing while the fragment is detached and activity is null.
        activity?.let {
            val hasPermission = areNotificationsEnabled(it)
            binding.notificationLayout.isVisible = !hasPermission
        }
    }
}
