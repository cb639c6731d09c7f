/*
 * Supplies CreationExtras for a fragment's ViewModel, using the given producer when present,
 * otherwise the hosting activity's default extras.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
