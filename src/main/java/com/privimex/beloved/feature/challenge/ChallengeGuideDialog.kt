/*
 * A dialog that plays a PAG guide animation from assets and keeps its close button locked behind a
 * three-second countdown. bindViews attaches the click listener, loads and starts the animation,
 * then starts the countdown. onDestroyView disposes the countdown subscription and stops the
 * animation, so ticks stop writing to the button once the view is gone. The close button is the
 * only exit handled here, and it dismisses with state loss allowed.
 */
package com.privimex.beloved.feature.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogChallengeGuideBinding
import com.privimex.beloved.feature.base.SimpleDialog
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import org.libpag.PAGFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ChallengeGuideDialog : SimpleDialog<DialogChallengeGuideBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            ChallengeGuideDialog().show(fragmentManager, "PremiumRestoreDialog")
        }
    }

    /**
     * Holds the running interval subscription, or null when none is active.
     */
    private var countdownDisposable: Disposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChallengeGuideBinding {
        return DialogChallengeGuideBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    /**
     * Can be called more than once: disposal is wrapped in runCatching and the field is cleared
     * either way.
     */
    fun disposeCountdown() {
        runCatching {
            countdownDisposable?.dispose()
        }
        countdownDisposable = null
    }

    override fun DialogChallengeGuideBinding.bindViews() {
        binding.tvClose.setOnClickListener(this@ChallengeGuideDialog)
        // Without a context the animation is skipped, but the countdown still starts.
        context?.let {
            binding.pagView.setComposition(
                PAGFile.Load(
                    it.getAssets(),
                    "pag/challenge/challenge_guide.pag"
                )
            )
            binding.pagView.setRepeatCount(0)
            binding.pagView.setScaleMode(1)
            binding.pagView.play()
        }
        startCountdown()
    }

    override fun DialogChallengeGuideBinding.onBindingClick(view: View?) {
        if (view?.id == R.id.tv_close) {
            // Allowing state loss means a tap after the state has been saved does not throw.
            dismissAllowingStateLoss()
        }
    }

    private fun releaseResources() {
        disposeCountdown()
        binding.pagView.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    // The close button stays disabled during a three-second countdown
    fun startCountdown() {
        binding.tvClose.isEnabled = false
        // Disposing first keeps two intervals from writing to the button when the countdown is
        // started again.
        disposeCountdown()
        // The first tick fires at once and is delivered on the main thread.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    onTick(t)
                }

                private fun onTick(it: Long) {
                    // Ticks 0, 1 and 2 show 3, 2 and 1. At tick 3, remaining is 0, so the button
                    // is enabled and shows got_it; later ticks give negative values and repeat
                    // that branch until the subscription is disposed.
                    val remaining = (3 - it).toInt()
                    if (remaining <= 0) {
                        binding.tvClose.isEnabled = true
                        binding.tvClose.text = getString(R.string.got_it)
                        return
                    }
                    binding.tvClose.isEnabled = false
                    binding.tvClose.text = remaining.toString()
                }
            })
    }
}
