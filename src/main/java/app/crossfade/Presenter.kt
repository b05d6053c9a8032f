/*
 * A main-thread presenter, plus a factory building one from a target and result, defaulting to
 * DirectPresenter.
 */
package app.crossfade

import androidx.annotation.MainThread
import coil.request.ImageResult

interface Presenter {
	
	@MainThread
	fun show()
	
	fun interface Factory {
		
		fun create(target: Target, state: ImageResult): Presenter
		
		companion object {
			@JvmField
			val defaultFactory: Factory = DirectPresenter.DirectFactory()
		}
	}
}
