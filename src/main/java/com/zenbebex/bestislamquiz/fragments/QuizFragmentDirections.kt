/*
 * Gives the quiz screen's navigation action to the start menu, delegating to graph-level
 * NavGraphDirections.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.navigation.NavDirections
import com.zenbebex.bestislamquiz.NavGraphDirections

class QuizFragmentDirections private constructor() {
  companion object {
    fun startMenuFragmentClear(): NavDirections = NavGraphDirections.startMenuFragmentClear()
  }
}
