/*
 * Hands out the hosting activity's default ViewModel factory; requireActivity throws if the
 * fragment is not attached yet.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
