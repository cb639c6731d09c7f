/*
 * Supplies an argument-free navigation action, which checkReward uses to return to the menu
 * screen.
 */
package com.zenbebex.bestislamquiz

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    companion object {
        fun startMenuFragmentClear(): NavDirections = ActionOnlyNavDirections(R.id.start_menu_fragment_clear)
    }
}
