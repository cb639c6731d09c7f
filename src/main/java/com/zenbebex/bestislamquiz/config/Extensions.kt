/*
 * Fragment helpers that resolve a color resource through the fragment's context and set it on the
 * host activity's window bars; the fragment must be attached.
 */
package com.zenbebex.bestislamquiz.config

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.setStatusBarColor(@ColorRes statusBarColor: Int) {
    return requireActivity().window.setStatusBarColor(
        ContextCompat.getColor(requireContext(), statusBarColor))
}

fun Fragment.setNavigationBarColor(@ColorRes navigationBarColor: Int) {
    return requireActivity().window.setNavigationBarColor(
        ContextCompat.getColor(requireContext(), navigationBarColor))
}
