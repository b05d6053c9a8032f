/*
 * Shows how complete a profile is. setData stores a CompleteProfileBean and calls refresh. refresh
 * clears the item container and counts how many of four items are complete. It writes that count
 * as a percentage into the heading text and feeds it to the progress bar. It then adds one
 * CompleteProfileView for each item that is not null, in a fixed order. refresh does nothing when
 * getSafeContext returns null, and with a null bean it empties the list but leaves the heading and
 * bar untouched.
 */
package com.privimex.beloved.ui.widget.profile

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutCompleteProfileBinding
import com.privimex.beloved.extension.getSafeContext
import profile.CompleteProfileBean
import profile.CompleteProfileItem

class CompleteProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCompleteProfileBinding.inflate(LayoutInflater.from(context), this, true)
    private var profile: CompleteProfileBean? = null
    private var animator: ValueAnimator? = null

    /**
     * Update listeners are removed before cancel, so the cancelled animation reports no further
     * updates. The field is then cleared, so a repeated call does nothing.
     */
    private fun cancelAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    /**
     * A null item adds no row, so the container holds only the items that are present.
     */
    fun addItemView(context: Context, item: CompleteProfileItem?) {
        item?.let {
            val view = CompleteProfileView(context)
            view.setData(it)
            binding.infoLayout.addView(view)
        }
    }

    fun refresh() {
        val context = getSafeContext() ?: return
        // The container is cleared first so repeated refreshes do not stack duplicate rows.
        // Because this happens before the null check, setData(null) leaves the list empty.
        binding.infoLayout.removeAllViews()
        profile?.let { bean ->
            val profilePhoto = bean.profilePhoto
            val coverPhoto = bean.coverPhoto
            val coupleAnniversary = bean.coupleAnniversary
            val enableNotification = bean.enableNotification
            // Counts complete items from 0 to 4. An item that is null, or whose isComplete is not
            // true, adds nothing.
            var progress = 0f
            if (profilePhoto?.isComplete == true) {
                progress += 1
            }
            if (coverPhoto?.isComplete == true) {
                progress += 1
            }
            if (coupleAnniversary?.isComplete == true) {
                progress += 1
            }
            if (enableNotification?.isComplete == true) {
                progress += 1
            }
            // Float division keeps fractions. For example, 3 complete gives 3 / 4 * 100 = 75,
            // shown as "75", and 1 complete gives "25" rather than "0".
            val percent = (progress / 4 * 100).toInt().toString()
            binding.nameText.text = context.getString(R.string.profile_completed_information, percent)
            // The bar receives the raw count from 0 to 4, not the percentage.
            binding.progressBar.setProgress(progress)
            addItemView(context, profilePhoto)
            addItemView(context, coverPhoto)
            addItemView(context, coupleAnniversary)
            addItemView(context, enableNotification)
        }
    }

    fun setData(bean: CompleteProfileBean?) {
        profile = bean
        refresh()
    }

    /**
     * Stops any running animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()
    }

}
