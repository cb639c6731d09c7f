/*
 * Runs a correct-answer highlight on one quiz button as a suspend extension of QuizFragment,
 * switching between green and the theme surface color with pauses between steps. The sequence is
 * green 600 ms, surface 100 ms, green 600 ms, surface 100 ms, then green, about 1.4 seconds before
 * the final color is set. It must run in a coroutine while the fragment is attached, since
 * requireContext throws otherwise.
 */
package com.zenbebex.bestislamquiz.fragments

import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zenbebex.bestislamquiz.R
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.delay

// Blinks the button green twice and leaves it green
internal suspend fun QuizFragment.flashAnswerButton(button: Button) {
    // Each transition starts before its color change so AutoTransition can capture the layout
    // before the change.
    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
    button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
    delay(600)

    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
    // Uses the theme's colorSurface, or surface_day when the attribute does not resolve.
    button.setBackgroundColor(
        MaterialColors.getColor(
            requireContext(),
            com.google.android.material.R.attr.colorSurface,
            ContextCompat.getColor(
                requireContext(),
                R.color.surface_day
            )
        )
    )
    delay(100)

    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
    button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
    delay(600)

    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
    button.setBackgroundColor(
        MaterialColors.getColor(
            requireContext(),
            com.google.android.material.R.attr.colorSurface,
            ContextCompat.getColor(
                requireContext(),
                R.color.surface_day
            )
        )
    )
    delay(100)

    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
    button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
}
