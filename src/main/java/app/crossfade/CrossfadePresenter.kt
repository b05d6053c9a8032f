/*
 * Wraps the target's current drawable and the result's drawable in a Coil CrossfadeDrawable, then
 * passes it to the target's success or error callback. target and state must be set before show().
 */
package app.crossfade

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class CrossfadePresenter : Presenter {
	
	lateinit var target: Target
	lateinit var state: ImageResult
	
	var duration: Int = 0
	
	var preview: Boolean = false
	
	override fun show() {
		val state = state
		// The start drawable fades out unless the result is a sampled success.
		val drawable = CrossfadeDrawable(
			start = target.drawable,
			end = state.drawable,
			scale = state.request.scale,
			durationMillis = duration,
			fadeStart = state !is SuccessResult || !state.isSampled,
			preferExactIntrinsicSize = preview
		)
		when (state) {
			is SuccessResult -> target.onSuccess(drawable)
			is ErrorResult -> target.onError(drawable)
		}
	}
}
