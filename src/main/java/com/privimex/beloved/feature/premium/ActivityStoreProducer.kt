/*
 * Makes the host activity's ViewModelStore the store for view models created through a fragment.
 */
package com.privimex.beloved.feature.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    val f: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = f.requireActivity().viewModelStore
}
