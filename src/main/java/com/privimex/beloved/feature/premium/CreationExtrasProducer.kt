/*
 * Supplies creation extras: the given producer's result if there is one, otherwise the host
 * activity's default extras, so view models are built as if the activity requested them.
 */
package com.privimex.beloved.feature.premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    val f: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: f.requireActivity().defaultViewModelCreationExtras
}
