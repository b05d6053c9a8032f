/*
 * Coil target that exposes its current drawable, which CrossfadePresenter fades from.
 */
package app.crossfade

import android.graphics.drawable.Drawable

interface Target : coil.target.Target {

    /**
     * The current drawable.
     */
    val drawable: Drawable?
}
