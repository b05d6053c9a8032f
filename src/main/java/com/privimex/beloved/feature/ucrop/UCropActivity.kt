/*
 * A crop screen that builds its layout in code: a black root with a bottom row of Cancel and Crop
 * buttons, and a UCropView filling the space above them. onCreate reads the UCrop extras and loads
 * the image. Every exit sets exactly one result and finishes. A crop gives RESULT_OK with UCrop's
 * output extras. Cancel gives RESULT_CANCELED. A missing Uri, a load failure or a crop failure
 * gives UCrop.RESULT_ERROR carrying the throwable.
 */
package com.privimex.beloved.feature.ucrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.privimex.beloved.databinding.ActivityUcropBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView

/**
 * The crop screen that UCrop's intent is sent to: it reads the source, destination, aspect ratio
 * and size limit that UCrop put in the extras, and answers in UCrop's result form, so
 * UCrop.getOutput reads the cropped file.
 */
class UCropActivity : AppCompatActivity() {

    private val binding = ActivityUcropBinding()
    /**
     * This is assigned in onCreate before setupImage reads it, and crop runs only from a button
     * added in that same onCreate.
     */
    private lateinit var cropView: UCropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootView = RelativeLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            fitsSystemWindows = true
        }
        val buttons = LinearLayout(this).apply {
            // The button row needs an id so the crop view can be placed ABOVE it with a
            // RelativeLayout rule.
            id = android.R.id.widget_frame
            orientation = LinearLayout.HORIZONTAL
            addView(createButton(getString(android.R.string.cancel)) { cancel() }, buttonParams())
            addView(createButton(getString(com.yalantis.ucrop.R.string.ucrop_menu_crop)) { crop() }, buttonParams())
        }
        binding.root.addView(
            buttons,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) },
        )
        cropView = UCropView(this, null)
        binding.root.addView(
            cropView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { addRule(RelativeLayout.ABOVE, android.R.id.widget_frame) },
        )
        setContentView(binding.root)
        setupImage(intent)
    }

    private fun setupImage(intent: Intent) {
        val inputUri = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_INPUT_URI, Uri::class.java)
        val outputUri = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)
        val imageView = cropView.cropImageView
        // The ratio is applied only when both parts are positive. For example, 16 and 9 give about
        // 1.78. A missing extra defaults to 0, which leaves the view's own ratio.
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        if (ratioX > 0f && ratioY > 0f) {
            imageView.targetAspectRatio = ratioX / ratioY
        }
        val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        // Both limits are needed; a single positive limit on its own is ignored.
        if (maxX > 0 && maxY > 0) {
            imageView.setMaxResultImageSizeX(maxX)
            imageView.setMaxResultImageSizeY(maxY)
        }
        // The ratio and size limits are set before this check. A missing Uri ends the screen with
        // RESULT_ERROR holding a NullPointerException.
        if (inputUri == null || outputUri == null) {
            setError(NullPointerException("Both input and output Uri must be specified"))
            return
        }
        try {
            // An exception from loading the image becomes an error result instead of a crash.
            imageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            setError(e)
        }
    }

    private fun crop() {
        val imageView = cropView.cropImageView
        // The crop is saved as JPEG at QUALITY 90, and the result arrives through the callback.
        imageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, QUALITY, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                // The extras use UCrop's keys, so UCrop.getOutput and the matching getters on the
                // caller's side can read them.
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, imageView.targetAspectRatio)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight),
                )
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                setError(t)
            }
        })
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun setError(t: Throwable) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, t))
        finish()
    }

    private fun createButton(label: String, onClick: () -> Unit) = TextView(this).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 16f
        // This converts 16 dp to pixels; for example, a density of 2.0 gives 32 px of padding on
        // each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }

    /**
     * A width of 0 with weight 1 on each button splits the row equally between Cancel and Crop.
     */
    private fun buttonParams() = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

    private companion object {
        const val QUALITY = 90
    }
}
