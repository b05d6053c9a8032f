/*
 * Shows an image inside a decorative frame drawable, in one of four size modes. The constructor
 * takes the mode from the caller or from the view's styled attribute, maps it to mCurrentMode, and
 * then sets the inner image's margins for that mode. onMeasure forces the view to that mode's
 * exact size. Each load call first swaps in the frame drawable for the mode and then loads into
 * the inner image. The mode is fixed once constructed, so size, margins and frame always agree.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewChallengeMemoryMuseumImageBinding
import app.extensions.ResourceUtils
import app.extensions.loadImageWithPlaceholder
import app.extensions.loadResourceImage
import kotlin.random.Random

class ChallengeMemoryMuseumImageView : FrameLayout {

    private val binding: ViewChallengeMemoryMuseumImageBinding
    /**
     * Raw mode as given or as read from attributes; only mCurrentMode drives layout and drawing.
     */
    private val mode: Int
    private val image: ImageView
    private val frame: ImageView

    /**
     * Set once in the constructor and never changed: 1 or 2 for the fixed cases, or 2 to 4 when
     * random.
     */
    val mCurrentMode: Int

    constructor(context: Context, mode: Int) : this(context, null, mode)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null)

    constructor(context: Context, attrs: AttributeSet?, mode: Int?) : super(context, attrs) {

        if (mode == null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ChallengeMemoryMuseumImageView, 0, 0)

            try {
                // Index 0 of the styleable is read with default 1, so a view declared without the
                // attribute falls into the random branch.
                this.mode = attributes.getInt(0, 1)
            } finally {
                attributes.recycle()
            }
        } else {
            this.mode = mode
        }

        binding = ViewChallengeMemoryMuseumImageBinding.inflate(LayoutInflater.from(context), this, true)
        image = binding.imageOne
        frame = binding.imageTwo
        // Attribute value 2 and 3 pick a fixed mode, anything else a random one
        mCurrentMode = when (this.mode) {
            // An explicit constructor mode goes through the same mapping, so passing 2 gives mode
            // 1, the only way to reach mode 1.
            2 -> 1
            3 -> 2
            else -> computeDefaultMode()
        }
        // Must run after the binding inflates, since it edits the inner image's layout params.
        updateMargins()
    }

    // Each mode forces its own exact size
    private fun computeMeasureSpecs(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> =
        when (mCurrentMode) {
            1 -> Pair(
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165489), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165489), View.MeasureSpec.EXACTLY)
            )

            2 -> Pair(
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165532), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165532), View.MeasureSpec.EXACTLY)
            )

            // Mode 3 has its own width but reuses the mode-2 height.
            3 -> Pair(
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165353), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165532), View.MeasureSpec.EXACTLY)
            )

            4 -> Pair(
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165508), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(2131165529), View.MeasureSpec.EXACTLY)
            )

            else -> Pair(widthMeasureSpec, heightMeasureSpec)
        }

    /**
     * Insets the inner image within the frame by mode-specific margins; mode 4 uses a separate
     * horizontal margin and the mode-2 margin vertically.
     */
    private fun updateMargins() {
        // LayoutParams here resolves to FrameLayout.LayoutParams, so params of any other type
        // would throw ClassCastException.
        val layoutParams = image.layoutParams as LayoutParams

        when (mCurrentMode) {
            1 -> {
                val margin = ResourceUtils.getDimensionPixelSize(2131165526)
                layoutParams.setMargins(margin, margin, margin, margin)
            }

            2 -> {
                val margin = ResourceUtils.getDimensionPixelSize(2131165352)
                layoutParams.setMargins(margin, margin, margin, margin)
            }

            3 -> {
                val margin = ResourceUtils.getDimensionPixelSize(2131165383)
                layoutParams.setMargins(margin, margin, margin, margin)
            }

            4 -> {
                val marginH = ResourceUtils.getDimensionPixelSize(2131165331)
                val marginV = ResourceUtils.getDimensionPixelSize(2131165352)
                layoutParams.setMargins(marginH, marginV, marginH, marginV)
            }
        }

        // Reassigning the params makes the view request a new layout with the margins applied.
        image.layoutParams = layoutParams
    }

    /**
     * Refreshes the frame for the current mode, then loads the URL into the inner image with no
     * placeholder, passing a square size built from the radius dimension.
     */
    fun loadImage(imageUrl: String?) {
        updateFrameImage()
        val radius = ResourceUtils.getDimensionPixelSize(R.dimen.positionMuseumMemoriesPlayerImageRadius)
        image.loadImageWithPlaceholder(imageUrl, null, Size(radius, radius))
    }

    /**
     * Same flow as loadImage, but hands the given placeholder resource to the loader along with
     * the URL.
     */
    fun loadImageWithPlaceholder(imageUrl: String?, placeholder: Int) {
        updateFrameImage()
        val radius = ResourceUtils.getDimensionPixelSize(R.dimen.positionMuseumMemoriesPlayerImageRadius)
        image.loadResourceImage(url = imageUrl, tmpResource = placeholder, size = Size(radius, radius))
    }

    /**
     * nextInt(4) yields 0 to 3, so the sum is 2 to 5 and the cap folds 5 into 4: modes 2 and 3
     * each come up a quarter of the time, mode 4 half the time, and mode 1 never.
     */
    private fun computeDefaultMode(): Int = minOf(Random.nextInt(4) + 2, 4)

    private fun updateFrameImage() {
        // Mode 1 falls through to the last drawable.
        val imageResource = when (mCurrentMode) {
            2 -> 2131230938
            3 -> 2131230939
            4 -> 2131230940
            else -> 2131230941
        }

        frame.setImageResource(imageResource)
    }

    /**
     * Replaces the parent's specs with the mode's exact ones before the FrameLayout measures its
     * children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specs = computeMeasureSpecs(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(specs.first, specs.second)
    }

    companion object
}
