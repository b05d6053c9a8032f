package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.drawable.InitialAvatarDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

/**
 * Loads images into views with Glide. A null view loads nothing; a size, when given, is the size
 * the image is decoded at.
 */
class ImageLoader private constructor() {

    /**
     * Loads an avatar; while it loads, or when it fails or the path is empty, the first letter of
     * [name] is shown on a plain background.
     */
    fun loadOrPlaceholder(imageView: ImageView?, path: String?, name: String?) {
        imageView ?: return
        val initials = InitialAvatarDrawable(name)
        Glide.with(imageView).load(path).placeholder(initials).error(initials).into(imageView)
    }

    fun loadUri(imageView: ImageView?, uri: Uri?, placeholder: Drawable?, size: Size?) {
        imageView ?: return
        Glide.with(imageView).load(uri).placeholder(placeholder).sized(size).into(imageView)
    }

    /**
     * Shows [resourceId] while the url loads and when it fails or is empty.
     */
    fun loadResourceId(imageView: ImageView?, @DrawableRes resourceId: Int, size: Size?, url: String?) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(resourceId).error(resourceId).sized(size).into(imageView)
    }

    fun loadUrl(imageView: ImageView?, url: String?, placeholder: Drawable?, size: Size?) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(placeholder).sized(size).into(imageView)
    }

    /**
     * Decodes a bitmap and hands it to [listener] before it is shown, so the listener may show it
     * differently (see ImageTransform).
     */
    fun loadWithTransform(
        imageView: ImageView?,
        url: String?,
        placeholder: Drawable?,
        listener: RequestListener<Bitmap>?,
        size: Size?
    ) {
        imageView ?: return
        Glide.with(imageView).asBitmap().load(url).placeholder(placeholder).listener(listener).sized(size)
            .into(imageView)
    }

    fun loadWithErrorPlaceholder(
        imageView: ImageView?,
        url: String?,
        @DrawableRes errorPlaceholderId: Int?,
        listener: RequestListener<Bitmap>?,
        size: Size?
    ) {
        imageView ?: return
        var request = Glide.with(imageView).asBitmap().load(url).listener(listener).sized(size)
        if (errorPlaceholderId != null) request = request.placeholder(errorPlaceholderId).error(errorPlaceholderId)
        request.into(imageView)
    }

    /**
     * Loads an image, animated GIFs included, from the app's assets, e.g. "content/quiz_ai.gif".
     */
    fun loadAsset(imageView: ImageView?, assetPath: String) {
        imageView ?: return
        Glide.with(imageView).load(Uri.parse("file:///android_asset/$assetPath")).into(imageView)
    }

    private fun <T> RequestBuilder<T>.sized(size: Size?): RequestBuilder<T> =
        if (size != null && size.width > 0 && size.height > 0) override(size.width, size.height) else this

    companion object {
        val instance: ImageLoader by lazy { ImageLoader() }
    }
}
