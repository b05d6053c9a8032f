package app.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Decides how a loaded bitmap is shown in its ImageView (ImageLoader.loadWithTransform). A failed
 * load is left to the request's placeholders.
 */
abstract class ImageTransform : RequestListener<Bitmap> {

    /** Shows [bitmap] in [view]. */
    protected abstract fun show(view: ImageView, bitmap: Bitmap)

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as? ImageViewTarget<*>)?.view ?: return false
        show(view, resource)
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean =
        false
}

/** Fills the view, cropping the bitmap's overflow. */
class DefaultImageTransform : ImageTransform() {
    override fun show(view: ImageView, bitmap: Bitmap) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.setImageBitmap(bitmap)
    }
}

/** Shows the whole bitmap with rounded corners, a tenth of its shorter side. */
class RoundedImageTransform : ImageTransform() {
    override fun show(view: ImageView, bitmap: Bitmap) {
        val drawable = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
        drawable.cornerRadius = minOf(bitmap.width, bitmap.height) / 10f
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setImageDrawable(drawable)
    }
}

/** Shows the whole bitmap, centred, for quiz icons drawn on a transparent ground. */
class QuizImageTransform : ImageTransform() {
    override fun show(view: ImageView, bitmap: Bitmap) {
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setImageBitmap(bitmap)
    }
}
