/*
 * Shows a floating notice whose content is drawn by a Compose view reading mTopicContentRemind, so
 * setData redraws it with the new remind. Every touch goes through handleTouch. The gesture
 * detector picks out single taps, which open the remind's topic and then remove the view. Vertical
 * drags move the view upward through translationY, limited by slideRange, which is taken from the
 * view's height after the first layout pass. On release, a drag past half that range removes the
 * view, and anything less animates it back to rest; removal detaches it from its parent and runs
 * the listener from setOnDismissListener.
 */
package com.privimex.beloved.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.navigation.NavigationHelper
import app.notice.SlideFloatingNoticeView
import com.privimex.beloved.bean.response.ai.TopicContentRemind
import com.privimex.beloved.databinding.LayoutFloatingNoticeViewBinding
import com.privimex.beloved.extension.getFragmentActivity

class SlideFloatingNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout with this FrameLayout as parent and attaches it, so the binding's views
     * are children of this view.
     */
    val binding = run {
        val inflater = LayoutInflater.from(context)
        LayoutFloatingNoticeViewBinding.inflate(inflater, this, true)
    }

    private var dismissListener: (() -> Unit)? = null

    /**
     * Backed by Compose snapshot state, so an assignment in setData triggers recomposition of the
     * content set in init.
     */
    private var mTopicContentRemind by mutableStateOf<TopicContentRemind?>(null)

    init {
        binding.composeView.setContent {
            SlideFloatingNoticeView(mTopicContentRemind)
        }
        initListeners()
    }

    /**
     * Drag origin recorded on ACTION_DOWN; each move computes the position from this origin
     * instead of adding deltas, so small errors don't build up.
     */
    private var startRawY = 0f
    private var startTranslationY = 0f

    /**
     * Stays 0 until the post in initListeners runs, and while it is 0 the clamp on move keeps
     * translationY at 0, so the view can't be dragged yet.
     */
    private var slideRange = 0f

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                handleSingleTap()
                return true
            }
        })

    private fun handleSingleTap() {
        openTopic()
        dismiss()

    }

    private fun onClickDismiss() {
        dismiss()
    }

    private fun handleTouch(ev: MotionEvent): Boolean {
        // Every event reaches the gesture detector first, so taps are recognized whatever this
        // method returns.
        gestureDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startRawY = ev.rawY
                startTranslationY = translationY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - startRawY
                // Only upward movement is allowed: with slideRange 200, moving the finger up 150
                // from rest gives -150, moving it up 300 stops at -200, and moving it down stays
                // at 0.
                translationY = (startTranslationY + deltaY).coerceIn(-slideRange, 0f)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: with slideRange 200, a release at -150 is below -100 and dismisses,
                // while a release at -80 animates back.
                val dragged = translationY != 0f
                // Dragged up past half of its height: dismiss, otherwise slide back
                if (translationY < -slideRange / 2) {
                    dismiss()
                } else {
                    animateBack()
                }
                if (dragged) return true
            }
        }
        // DOWN and an UP without a drag return false, so the view's own touch handling still
        // receives them.
        return false
    }

    private fun measureHeight() {
        // The height is only valid after layout, which is why this runs through post.
        slideRange = height.toFloat()
    }

    fun dismiss() {
        // Any exception from removal or from the listener is swallowed here, so dismiss never
        // throws to its caller.
        runCatching {
            val parent = parent
            if (parent is ViewGroup) {
                parent.removeView(this)
            }
            dismissListener?.invoke()
        }
    }

    fun openTopic() {
        // Returns without navigating when no data has been set or no FragmentActivity can be found
        // for this view.
        val remind = mTopicContentRemind ?: return
        val activity = getFragmentActivity() ?: return
        // A missing or non-numeric id becomes null and is still passed on.
        val topicContentId = remind.contentId?.toIntOrNull()
        val topicContentType = remind.contentType?.toIntOrNull()
        NavigationHelper.openByContentType(activity, topicContentType, topicContentId)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListeners() {
        // This listener only sees taps whose UP event handleTouch does not consume, meaning the
        // view was not dragged.
        this.setOnClickListener { onClickDismiss() }

        this.setOnTouchListener { _, ev ->
            handleTouch(ev)
        }
        post {
            measureHeight()
        }
    }

    fun animateBack() {
        // Animates from the current translationY back to 0 using the default duration.
        animate()
            .translationY(0f)
            .start()
    }

    fun setData(topicContentRemind: TopicContentRemind) {
        mTopicContentRemind = topicContentRemind
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
}
