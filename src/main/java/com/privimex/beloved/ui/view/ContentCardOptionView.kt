/*
 * Shows a like and a dislike icon for one piece of content and reports the user's choice. bind
 * stores the status and the callback, then updateState picks the icon drawables or hides the row.
 * The click handlers read the same stored status. The view never changes its own status after a
 * tap, so the caller must bind again with the new LikeStatus to redraw the icons.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.feedback.LikeStatus
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewContentCardOptionBinding
import com.privimex.beloved.extension.onClickThrottled

class ContentCardOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val viewBinding = ViewContentCardOptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first bind; while it is null, updateState leaves the layout untouched and
     * both icons ignore taps.
     */
    private var interactionState: LikeStatus? = null
    private var interactionListener: ((LikeStatus) -> Unit)? = null

    init {
        viewBinding.leftIcon.onClickThrottled {
            // Any status other than PENDING drops the tap, so once the caller rebinds with LIKED
            // or DISLIKED, further taps are ignored.
            if (interactionState == LikeStatus.PENDING) {
                interactionListener?.invoke(LikeStatus.LIKED)
            }
        }
        viewBinding.rightIcon.onClickThrottled {
            if (interactionState == LikeStatus.PENDING) {
                interactionListener?.invoke(LikeStatus.DISLIKED)
            }
        }
    }

    fun bind(interactionState: LikeStatus, listener: ((LikeStatus) -> Unit)?) {
        this.interactionState = interactionState
        interactionListener = listener
        updateState()
    }

    fun updateState() {
        val state = interactionState ?: return
        // Set to visible first so that a row hidden by an earlier INIT bind shows again for any
        // other status; INIT then hides it again.
        viewBinding.optionLayout.visibility = View.VISIBLE
        when (state) {
            LikeStatus.INIT -> viewBinding.optionLayout.visibility = View.GONE
            LikeStatus.PENDING -> {
                viewBinding.leftIcon.setImageResource(R.drawable.icon_account_like_g)
                viewBinding.rightIcon.setImageResource(R.drawable.icon_account_dislike_g)
            }
            LikeStatus.LIKED -> {
                viewBinding.leftIcon.setImageResource(R.drawable.icon_account_like)
                viewBinding.rightIcon.setImageResource(R.drawable.icon_account_dislike_s)
            }
            LikeStatus.DISLIKED -> {
                viewBinding.leftIcon.setImageResource(R.drawable.icon_account_like_s)
                viewBinding.rightIcon.setImageResource(R.drawable.icon_account_dislike)
            }
        }
    }
}
