/*
 * Exposes ScoreFragment's navigation actions; the only one forwards to the graph-wide
 * startMenuFragmentClear action.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.navigation.NavDirections
import com.zenbebex.bestislamquiz.NavGraphDirections

class ScoreFragmentDirections private constructor() {
  companion object {
    fun startMenuFragmentClear(): NavDirections =
        NavGraphDirections.startMenuFragmentClear()
  }
}
