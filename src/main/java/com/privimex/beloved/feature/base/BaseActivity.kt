/*
 * Base activity that passes pause and resume on to AdjustSdkDelegate. When a subclass returns true
 * from isEventBusEnabled, it also ties the activity's registration with the default EventBus to
 * its lifecycle. An observer added in onCreate registers the activity when it is created and
 * unregisters it when it is destroyed.
 */
package com.privimex.beloved.feature.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import app.track.AdjustSdkDelegate

/**
 * Base Activity
 * If EventBus is enabled, the registration will be handled automatically.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built lazily once for each activity, so every call to addObserver receives the same observer
     * instance.
     */
    val mEventBusObserver: DefaultLifecycleObserver by lazy {
        createEventBusObserver(this)
    }

    /**
     * Override to return true if you want to auto register EventBus
     */
    open fun isEventBusEnabled(): Boolean = false

    fun registerEventBusObserver() {
        // isEventBusEnabled is read during onCreate, so an override must not rely on state that is
        // set later.
        if (isEventBusEnabled()) lifecycle.addObserver(mEventBusObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBusObserver()
    }

    override fun onPause() {
        super.onPause()
        AdjustSdkDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdjustSdkDelegate.onResume()
    }

    companion object {
        private fun createEventBusObserver(activity: BaseActivity): DefaultLifecycleObserver {
            return object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    // The isRegistered check skips a second register call, which EventBus rejects
                    // for a subscriber that is already registered.
                    if (!EventBus.getDefault().isRegistered(activity)) {
                        EventBus.getDefault().register(activity)
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Unregisters only if registered, so an activity that was never registered is
                    // left alone.
                    if (EventBus.getDefault().isRegistered(activity)) {
                        EventBus.getDefault().unregister(activity)
                    }
                }
            }
        }
    }
}
