/*
 * Gives callers one object for loading images into possibly null ImageViews; each method passes
 * its view as the receiver of a loader with matching arguments and adds no logic of its own.
 */
package app.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestListener

/**
 * The image loaders of ImageViewExtensions.kt, called through one object.
 */
object ImageViewExtensions {

    fun loadImage(view: ImageView?, url: String?) = view.loadImage(url)

    /**
     * Forwards to loadImageWithPlaceholder, not to loadImage.
     */
    fun loadImageOrDefault(view: ImageView?, url: String?) = view.loadImageWithPlaceholder(url)

    fun loadDefaultImage(view: ImageView?) = view.loadDefaultImage()

    fun loadImageOrPlaceholder(view: ImageView?) = view.loadImageOrPlaceholder()

    /**
     * Uses the same loadImageOrPlaceholder as the method above, but with the placeholder id given
     * explicitly.
     */
    fun loadImageOrFallback(view: ImageView?, @DrawableRes placeholderId: Int) = view.loadImageOrPlaceholder(placeholderId)

    fun loadUriImage(view: ImageView?, uri: Uri?) = view.loadUriImage(uri)

    fun loadResourceImage(view: ImageView?, url: String?, @DrawableRes placeholderId: Int) =
        view.loadResourceImage(url, placeholderId)

    /**
     * The listener parameter named transform and the nullable error id are handed on as they are.
     */
    fun loadResourceImageWithListener(
        view: ImageView?,
        url: String?,
        @DrawableRes errorPlaceholderId: Int?,
        transform: RequestListener<Bitmap>?
    ) = view.loadResourceImageWithListener(url, errorPlaceholderId, transform)
}
