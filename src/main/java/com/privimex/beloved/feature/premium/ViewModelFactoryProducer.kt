/*
 * Uses the host activity's default ViewModelProvider factory, so a view model requested from a
 * fragment is built as it would be for the activity.
 */
package com.privimex.beloved.feature.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(val f: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        f.requireActivity().defaultViewModelProviderFactory
}
