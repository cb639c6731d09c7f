/*
 * Gives the hosting activity's ViewModelStore, letting fragments share activity-scoped ViewModels.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
