/*
 * Exposes one navigation action, which delegates to the graph-wide menu-clearing direction,
 * through a companion object on a class that cannot be instantiated.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.navigation.NavDirections

import com.zenbebex.bestislamquiz.NavGraphDirections

class MenuFragmentDirections private constructor() {
    companion object {
        fun startMenuFragmentClear(): NavDirections = NavGraphDirections.startMenuFragmentClear()
    }
}
