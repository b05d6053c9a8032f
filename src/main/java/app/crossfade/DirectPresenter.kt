/*
 * Passes the result's drawable straight to the target with no transition, choosing the success or
 * error callback by result type.
 */
package app.crossfade

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class DirectPresenter(
    val target: Target,
    val state: ImageResult
) : Presenter {
	
	override fun show() {
		when (state) {
			is SuccessResult -> target.onSuccess(state.drawable)
			is ErrorResult -> target.onError(state.drawable)
		}
	}
	
	class DirectFactory : Presenter.Factory {
		override fun create(target: Target, state: ImageResult): Presenter =
			DirectPresenter(target, state)
		
		/**
		 * Holds no state, so all instances are equal, with a matching hashCode.
		 */
		override fun equals(other: Any?) = other is DirectFactory
		
		override fun hashCode() = DirectFactory::class.java.hashCode()
	}
}
