/*
 * Wraps an inflated photo-save layout: tapping the save button passes this layout to callBack if
 * one is set, and setData shows a bitmap in the closeImage view.
 */
package com.privimex.beloved.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutPhotoSaveBinding

@StabilityInferred(parameters = 0)
class PhotoSaveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutPhotoSaveBinding = LayoutPhotoSaveBinding.inflate(LayoutInflater.from(context), this, true)
    var callBack: ((PhotoSaveLayout) -> Unit)? = null

    init {
        binding.saveButton.setOnClickListener { callBack?.invoke(this) }
    }

    fun setData(bitmap: Bitmap?) {
        // Any exception from setting the image is caught and dropped, so this call does not throw
        // to its caller.
        runCatching {
            binding.closeImage.setImageBitmap(bitmap)
        }
    }
}
