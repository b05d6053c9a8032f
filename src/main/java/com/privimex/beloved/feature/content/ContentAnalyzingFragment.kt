/*
 * A Hilt-injected fragment that hosts a Compose analyzing screen for one content item. It reports
 * the user's choices in two ways: as numeric result codes sent to a callback stored in
 * ResponseCache under this class's name, and as analytics events sent through EventTracker. The
 * content type, id and group flag come from arguments packed by create and are read lazily on
 * first use. Back and Skip notify the callback only when one is registered. The events carry the
 * content id, the mapped type name, a status and the session count.
 */
package com.privimex.beloved.feature.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.arrayMapOf

import app.ui.content.AnalyzingScreen
import app.billing.ContentTypeMapper
import app.cache.ResponseCache
import app.extensions.BundleExtensions
import app.state.GlobalState
import app.track.EventTracker

import com.privimex.beloved.databinding.FragmentContentAnalyzingBinding
import com.privimex.beloved.feature.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContentAnalyzingFragment : Hilt_ContentAnalyzingFragment<FragmentContentAnalyzingBinding>() {

    /**
     * Both ints default to 1 and group defaults to false when the arguments lack the key.
     */
    private val contentType: Int by lazy { BundleExtensions.getIntOrDefault(arguments, KEY_CONTENT_TYPE, 1) }
    private val contentId: Int by lazy { BundleExtensions.getIntOrDefault(arguments, KEY_CONTENT_ID, 1) }
    val group: Boolean by lazy { BundleExtensions.getBooleanOrDefault(arguments, KEY_BOOL, false) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentContentAnalyzingBinding.inflate(layoutInflater)

    override fun FragmentContentAnalyzingBinding.onBindingClick(v: View?) = Unit

    override fun bindViews(binding: FragmentContentAnalyzingBinding) {
        bindContent(this.binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStateZero()
        setupStateOne()
        setupStateTwo()
    }

    private fun setupStateZero() {
    }

    private fun setupStateOne() {
    }

    private fun setupStateTwo() {
    }

    fun bindContent(binding: FragmentContentAnalyzingBinding) {
        binding.composeView.setContent {
            // Skip reports code 1 and sends the click event. Back reports code 2. Continue, after
            // the wait, sends the finish event.
            AnalyzingScreen(
                onBackPress = { logLoadingEnd() },
                onSkip = {
                    logLoadingStart()
                    sendLoadingFinishClickEvent()
                },
                onContinue = {
                    sendLoadingFinishEvent()
                }
            )
        }
    }

    private fun logLoadingStart() {
        // The callback is looked up by the class name. If none is registered, the safe call skips
        // the report. Otherwise it receives code 1 with a null payload.
        ResponseCache.getCallback("ContentAnalyzingFragment")?.onResult("ContentAnalyzingFragment", 1, null)
    }

    fun logLoadingEnd() {
        // Uses the same lookup as logLoadingStart but reports code 2.
        ResponseCache.getCallback("ContentAnalyzingFragment")?.onResult("ContentAnalyzingFragment", 2, null)
    }

    fun sendLoadingFinishEvent() {
        // runCatching drops any exception from the type mapping or the tracker, so a failed event
        // never interrupts the screen.
        runCatching {
            // content_status is "3" when group is set, otherwise "1".
            val contentStatus = if (group) "3" else "1"
            val type = ContentTypeMapper.toContentTypeName(contentType)
            // For example, contentId 42, group false and sessionCount 3 produce content_id "42",
            // content_status "1" and content_finish_times_single "3". content_type is whatever
            // ContentTypeMapper returns for contentType.
            val params = arrayMapOf(
                "content_id" to contentId.toString(),
                "content_type" to type,
                "content_status" to contentStatus,
                "content_finish_times_single" to GlobalState.sessionCount.toString()
            )
            EventTracker.trackEventWithParams("card_result_loading_finish", params)
        }
    }

    fun sendLoadingFinishClickEvent() {
        // Builds the same four parameters as sendLoadingFinishEvent and differs only in the event
        // name, so a change to one parameter set has to be made in both.
        runCatching {
            val contentStatus = if (group) "3" else "1"
            val type = ContentTypeMapper.toContentTypeName(contentType)
            val params = arrayMapOf(
                "content_id" to contentId.toString(),
                "content_type" to type,
                "content_status" to contentStatus,
                "content_finish_times_single" to GlobalState.sessionCount.toString()
            )
            EventTracker.trackEventWithParams("card_result_loading_finish_click", params)
        }
    }

    companion object {
        private const val KEY_CONTENT_TYPE = "key_data_int_arg1"
        private const val KEY_CONTENT_ID = "key_data_int_arg2"
        private const val KEY_BOOL = "key_data_bool"

        /**
         * The group flag is stored under KEY_BOOL and read back as group.
         */
        fun create(contentType: Int, contentId: Int, group: Boolean) = ContentAnalyzingFragment().apply {
            // The arguments are set before the fragment is attached, so the lazy reads in this
            // class see these values. A value already read lazily is not re-read if the arguments
            // change later.
            arguments = Bundle().apply {
                putInt(KEY_CONTENT_TYPE, contentType)
                putInt(KEY_CONTENT_ID, contentId)
                putBoolean(KEY_BOOL, group)
            }
        }
    }
}
