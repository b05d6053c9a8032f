/*
 * Resolves a ViewModel scoped to the image viewer dialog fragment, so views inside the viewer
 * share state with that fragment.
 */
package imageviewer.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.iielse.imageviewer.ImageViewerDialogFragment

internal object ImageViewerViewModels {

    fun <VM : ViewModel> getViewerViewModel(view: View, clazz: Class<VM>): VM? {
        // Gives null when the context holds no FragmentActivity or no viewer fragment is attached.
        val fragment = view.findActivity()
            ?.let { it as? FragmentActivity }
            ?.supportFragmentManager
            ?.fragments
            ?.firstOrNull { it is ImageViewerDialogFragment }
            ?: return null
        return ViewModelProvider(fragment).get(clazz)
    }
}
