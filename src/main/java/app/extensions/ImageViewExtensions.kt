/*
 * ImageView helpers that forward to the shared ImageLoader instance, each inside runCatching so
 * that any exception from a load never reaches the caller. The avatar helpers read the URL and
 * nickname from UserPreferencesStore. The partner variants first check GlobalState.isSubscribed to
 * choose between a fixed drawable and the partner's avatar.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.imageloader.ImageLoader
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import com.privimex.beloved.R
import com.bumptech.glide.request.RequestListener

fun ImageView?.loadImage(url: String?, name: String? = null) {
    // The nullable receiver and URL are passed through unchanged, so handling null is left to
    // loadOrPlaceholder.
    runCatching {
        ImageLoader.instance.loadOrPlaceholder(this, url, name)
    }
}

fun ImageView?.loadUriImage(
    uri: Uri?,
    placeholder: Drawable? = null,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadUri(
            imageView = this,
            uri = uri,
            placeholder = placeholder,
            size = size
        )
    }
}

fun ImageView?.loadResourceImage(
    url: String?,
    @DrawableRes tmpResource: Int,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadResourceId(
            imageView = this,
            resourceId = tmpResource,
            size = size,
            url = url
        )
    }
}

fun ImageView?.loadImageWithPlaceholder(url: String?, placeholder: Drawable? = null, size: Size? = null) {
    runCatching {
        ImageLoader.instance.loadUrl(
            imageView = this,
            url = url,
            placeholder = placeholder,
            size = size
        )
    }
}

fun ImageView?.loadImageWithListener(
    url: String?,
    placeholder: Drawable? = null,
    transform: RequestListener<Bitmap>?,
    size: Size? = null
) {
    runCatching {
        // The listener is passed by position between named arguments, so it must stay in the
        // loader's fourth parameter slot.
        ImageLoader.instance.loadWithTransform(
            imageView = this,
            url = url,
            placeholder = placeholder,
            transform,
            size = size
        )
    }
}

fun ImageView?.loadResourceImageWithListener(
    url: String?,
    @DrawableRes errorPlaceholderId: Int? = null,
    transform: RequestListener<Bitmap>?,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadWithErrorPlaceholder(
            imageView = this,
            url = url,
            errorPlaceholderId = errorPlaceholderId,
            transform,
            size = size
        )
    }
}

fun ImageView?.loadDefaultImage() {
    // Shows the current user's own avatar, with the nickname passed as the loader's name argument.
    loadImage(
        url = UserPreferencesStore.getAvatar(),
        name = UserPreferencesStore.getNickname()
    )
}

fun ImageView?.loadImageOrPlaceholder() {
    // When subscribed, the partner avatar is not loaded at all and the heart logo drawable is
    // shown instead.
    if (GlobalState.isSubscribed()) {
        this?.setImageResource(R.drawable.ic_aqua_heart_logo)
    } else {
        loadImage(
            url = UserPreferencesStore.getPartnerAvatar(),
            name = UserPreferencesStore.getPartnerNickname()
        )
    }
}

/**
 * Makes the same choice as the overload above, but the caller supplies the drawable shown when
 * subscribed.
 */
fun ImageView?.loadImageOrPlaceholder(@DrawableRes placeholderId: Int) {
    if (GlobalState.isSubscribed()) {
        this?.setImageResource(placeholderId)
    } else {
        loadImage(
            url = UserPreferencesStore.getPartnerAvatar(),
            name = UserPreferencesStore.getPartnerNickname()
        )
    }
}
