/*
 * Describes one photo for the image viewer library, with its size, thumbnail and remote URL. It
 * sorts each photo into one of two item types by comparing it against the device screen size.
 */
package app.ui.viewer

import android.net.Uri
import app.util.DeviceInfo
import com.github.iielse.imageviewer.core.Photo
import timber.log.Timber

data class ImageViewerData(
    val id: Long = 0,
    val width: Int,
    val height: Int,
    val thumbUri: Uri?,
    val remoteUrl: String?
) : Photo {

    override fun id(): Long {
        return id
    }

    // Type 1 fits within the screen, type 2 is larger than it
    override fun itemType(): Int {
        // Width is checked only against the short side and height only against the long side, so
        // with a 1080 short side, a 1200-pixel-wide image becomes type 2 even if it is short.
        val itemType =
            if (
                width <= DeviceInfo.shortSide && height <= DeviceInfo.longSide
            ) {
                1
            } else {
                2
            }
        Timber.d("itemType = %s", itemType)
        return itemType
    }
}
