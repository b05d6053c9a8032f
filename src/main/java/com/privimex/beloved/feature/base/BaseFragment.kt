package com.privimex.beloved.feature.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.observe.CallbackBooleanProperty
import org.greenrobot.eventbus.EventBus

/**
 * Base Fragment for handling visibility events in AndroidX.
 *
 * Detects visibility changes triggered by:
 * 1. onResume / onPause together with setUserVisibleHint
 * 2. Show/Hide lifecycle (onHiddenChanged)
 *
 * Each change is checked against the visibility of the direct parent fragment, if any.
 * onFragmentVisible / onFragmentInvisible are called when the state changes.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Every write goes through isParentVisible first. While the direct parent fragment is not
     * visible, a change is not applied and no hook runs.
     */
    private val fragmentVisible = CallbackBooleanProperty(
        initialValue = false,
        before = { current, next -> isParentVisible(this, current, next) },
        after = { previous, current -> onVisibilityChanged(this, previous, current) }
    )

    /**
     * Writes go through fragmentVisible, so onFragmentVisible and onFragmentInvisible only run
     * from its callbacks.
     */
    @set:JvmName("setFragmentVisibleValue")
    private var isFragmentVisible: Boolean by fragmentVisible

    private val mEventBusObserver: DefaultLifecycleObserver by lazy {
        createEventBusObserver(this)
    }

    /**
     * Override to return true if you want to auto register EventBus
     */
    open fun isEventBusEnabled(): Boolean = false

    private fun registerEventBusObserver() {
        if (isEventBusEnabled()) lifecycle.addObserver(mEventBusObserver)
    }

    /**
     * Sets the visibility state of the fragment.
     * Subclasses can call this explicitly.
     */
    fun setFragmentVisible(visible: Boolean) {
        isFragmentVisible = visible
    }

    /**
     * Called when the fragment becomes visible to the user.
     */
    open fun onFragmentVisible() = Unit

    /**
     * Called when the fragment is hidden from the user.
     */
    open fun onFragmentInvisible() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBusObserver()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This handles show and hide transactions, where onResume and onPause are not called.
        setFragmentVisible(!hidden)
    }

    override fun onPause() {
        super.onPause()
        // A fragment that is hidden or has a false userVisibleHint is already invisible, so
        // pausing it does not write false.
        if (userVisibleHint && !isHidden) {
            setFragmentVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // On resume, visibility is only claimed when both the hint and the hidden state allow it.
        if (userVisibleHint && !isHidden) {
            setFragmentVisible(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The comparison must run before super updates userVisibleHint.
        val stateChanged = isVisibleToUser != userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)

        // Before the fragment is resumed, onResume applies the hint instead.
        if (isResumed && stateChanged) {
            // The parent visibility check is applied by the delegate.
            setFragmentVisible(userVisibleHint)
        }
    }

    private companion object {
        private fun isParentVisible(
            fragment: BaseFragment,
            previousVisible: Boolean,
            nextVisible: Boolean
        ): Boolean {
            // Hiding and changes without a parent are always allowed
            val parent = fragment.parentFragment
            // Showing requires the parent to be added and not hidden; its view need not be
            // attached to a window yet.
            return !nextVisible || parent == null || (parent.isAdded && !parent.isHidden)
        }

        private fun onVisibilityChanged(
            fragment: BaseFragment,
            previousVisible: Boolean,
            nextVisible: Boolean
        ) {
            // Trigger hooks based on final outcome
            if (nextVisible) {
                fragment.onFragmentVisible()
            } else {
                fragment.onFragmentInvisible()
            }
        }

        private fun createEventBusObserver(fragment: BaseFragment): DefaultLifecycleObserver {
            return object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    if (!EventBus.getDefault().isRegistered(fragment)) {
                        EventBus.getDefault().register(fragment)
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (EventBus.getDefault().isRegistered(fragment)) {
                        EventBus.getDefault().unregister(fragment)
                    }
                }
            }
        }
    }
}
