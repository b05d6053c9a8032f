package app.crossfade

import android.graphics.drawable.Drawable

/**
 * CrossfadePresenter uses this drawable as the start of its fade.
 */
interface Target : app.crossfade.Target {

    /**
     * The current drawable.
     */
    val drawable: Drawable?
}
