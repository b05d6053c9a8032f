package app.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.privimex.beloved.R
import app.state.GlobalState
import app.ui.drawable.InitialAvatarDrawable
import app.preferences.UserPreferencesStore
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * Returns a [Painter] that loads an avatar image from the given URL,
 * showing a drawable generated from [initialName] while loading or on error.
 * Falls back to the default avatar if the request cannot be set up.
 *
 * The drawable is generated once per name and reused across recompositions.
 *
 * @param avatarUrl remote URL of the avatar image
 * @param initialName name used to generate a fallback [InitialAvatarDrawable]
 * @return [Painter] for use with `Image()` in Compose
 */
@Composable
fun rememberAsyncAvatarImagePainter(
    avatarUrl: String?,
    initialName: String?
): Painter {
    // The initials drawable is rebuilt only when initialName changes. One instance serves as both
    // the placeholder and the error image.
    val avatarDrawableState =
        remember(key1 = initialName) {
            mutableStateOf(
                InitialAvatarDrawable(initial = initialName)
            )
        }
    // Only a failure while setting up the request falls back to the default avatar. A failed
    // download shows the initials drawable instead.
    val context = LocalContext.current
    val request = runCatching {
        val builder =
            ImageRequest.Builder(context)
                .data(avatarUrl)
                .placeholder(avatarDrawableState.value)
                .error(avatarDrawableState.value)
        builder.build()
    }.getOrNull()
    // painterResource runs on every composition, even when the request succeeds.
    val fallback = painterResource(id = R.drawable.default_avatar)
    return if (request != null) rememberAsyncImagePainter(model = request) else fallback
}

/**
 * The store is read on each composition, and the values are not remembered here.
 */
@Composable
fun rememberAsyncMeAvatarImagePainter(): Painter =
    rememberAsyncAvatarImagePainter(
        avatarUrl = UserPreferencesStore.getAvatar(),
        initialName = UserPreferencesStore.getNickname(),
    )

@Composable
fun rememberAsyncPartnerAvatarImagePainter(): Painter {
    // When GlobalState.isSubscribed() is true, no partner avatar request is made and the default
    // avatar is shown.
    val isLocal = GlobalState.isSubscribed()
    return when {
        isLocal -> {
            painterResource(id = R.drawable.default_avatar)
        }
        else -> {
            rememberAsyncAvatarImagePainter(
                avatarUrl = UserPreferencesStore.getPartnerAvatar(),
                initialName = UserPreferencesStore.getPartnerNickname(),
            )
        }
    }
}
