/*
 * Shows a guide dialog that plays a PAG animation from assets and keeps its message button locked
 * behind a short countdown. bindViews starts the animation when a context is available, then the
 * countdown, which rewrites the button on the main thread each tick. onDestroyView stops both, and
 * tapping the enabled button dismisses the dialog.
 */
package com.privimex.beloved.feature.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogFavoriteGuideBinding
import com.privimex.beloved.feature.base.SimpleDialog
import java.util.concurrent.TimeUnit
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.libpag.PAGFile

class FavoriteGuideDialog : SimpleDialog<DialogFavoriteGuideBinding>() {

    /**
     * Holds the running countdown subscription, or null when none is active; startCountdown
     * replaces it and cancelCountdown disposes and clears it.
     */
    private var countdown: Disposable? = null

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            FavoriteGuideDialog().show(fragmentManager, "FavoriteGuideDialog")
        }
    }

    private fun cancelCountdown() {
        // Any exception from dispose is swallowed, so the field is still reset to null afterwards.
        runCatching {
            countdown?.dispose()
        }
        countdown = null
    }

    private fun stopAnimation() {
        cancelCountdown()
        val binding = binding
        if (binding.animationView.isPlaying) {
            binding.animationView.stop()
        }
    }

    // Ticks once per second; the button stays disabled until three seconds have passed
    private fun startCountdown() {
        binding.messageText.isEnabled = false
        cancelCountdown()
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                val remaining = (3 - tick).toInt()
                // interval emits tick 0 at once, so remaining reads 3, 2, 1 on ticks 0 to 2 and
                // reaches 0 on tick 3, about three seconds in; later ticks stay at or below 0 and
                // keep the button enabled.
                if (remaining <= 0) {
                    binding.messageText.isEnabled = true
                    binding.messageText.text = getString(R.string.favorite_guide_enable_text)
                } else {
                    binding.messageText.isEnabled = false
                    binding.messageText.text = remaining.toString()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the subscriber from writing to the binding after the view is gone.
        stopAnimation()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFavoriteGuideBinding =
        DialogFavoriteGuideBinding.inflate(inflater, container, false)

    override fun DialogFavoriteGuideBinding.bindViews() {
        messageText.setOnClickListener(this@FavoriteGuideDialog)

        context?.let {
            val pagFile = PAGFile.Load(it.assets, "pag/favorite/favorite_guide.pag")
            animationView.setComposition(pagFile)
            animationView.setRepeatCount(0)
            animationView.setScaleMode(1)
            animationView.play()
        }
        startCountdown()
    }

    override fun DialogFavoriteGuideBinding.onBindingClick(view: View?) {
        when (view?.id) {
            // A disabled view does not fire its click listener, so this dismissal can only happen
            // once the countdown has enabled the button.
            R.id.message_text -> dismissAllowingStateLoss()
        }
    }
}
