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
import s5.k_2

/**
 * Loader exceptions are swallowed here and in the other setters, so none of them throw.
 */
fun ImageView?.setImageFromPath(path: String?, name: String?) {
    runCatching {
        ImageLoader.instance.loadOrPlaceholder(this, path, name)
    }
}

fun ImageView?.setImageFromUri(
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

fun ImageView?.setImageWithResourcePlaceholder(
    path: String?,
    @DrawableRes placeholderId: Int,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadResourceId(
            imageView = this,
            resourceId = placeholderId,
            size = size,
            url = path
        )
    }
}

fun ImageView?.setImageWithPlaceholder(path: String?, placeholder: Drawable? = null, size: Size? = null) {
    runCatching {
        ImageLoader.instance.loadUrl(
            imageView = this,
            url = path,
            placeholder = placeholder,
            size = size
        )
    }
}

/**
 * Pass placeholder by name: when both are omitted or null, this and the resource-id overload are
 * ambiguous.
 */
fun ImageView?.setImageWithListener(
    path: String?,
    placeholder: Drawable? = null,
    listener: k_2<Bitmap>?,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadWithTransform(
            imageView = this,
            url = path,
            placeholder = placeholder,
            listener,
            size = size
        )
    }
}

/**
 * The resource id is handed over as the error placeholder, separately from the listener.
 */
fun ImageView?.setImageWithListener(
    path: String?,
    @DrawableRes errorPlaceholderId: Int? = null,
    listener: k_2<Bitmap>?,
    size: Size? = null
) {
    runCatching {
        ImageLoader.instance.loadWithErrorPlaceholder(
            imageView = this,
            url = path,
            errorPlaceholderId = errorPlaceholderId,
            listener,
            size = size
        )
    }
}

/**
 * Uses the stored avatar and nickname of the user, not the partner's.
 */
fun ImageView?.glideSetChatPartnerImage() {
    setImageFromPath(
        path = UserPreferencesStore.avatar,
        name = UserPreferencesStore.nickname
    )
}

/**
 * Subscribed users see the fixed logo instead of the partner avatar.
 */
fun ImageView?.glideSetImageOrPlaceholder() {
    if (GlobalState.isSubscribed()) {
        this?.setImageResource(R.drawable.ic_aqua_heart_logo)
    } else {
        setImageFromPath(
            path = UserPreferencesStore.partnerAvatar,
            name = UserPreferencesStore.partnerNickname
        )
    }
}

/**
 * Same as above, with the caller's drawable shown to subscribed users.
 */
fun ImageView?.glideSetImageOrPlaceholder(@DrawableRes placeholderId: Int) {
    if (GlobalState.isSubscribed()) {
        this?.setImageResource(placeholderId)
    } else {
        setImageFromPath(
            path = UserPreferencesStore.partnerAvatar,
            name = UserPreferencesStore.partnerNickname
        )
    }
}
