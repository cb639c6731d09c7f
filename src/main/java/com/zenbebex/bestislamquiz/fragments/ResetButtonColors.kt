/*
 * Restores every button in buttonsList to the theme surface color and makes it clickable again,
 * after a 500 ms pause that keeps the previous highlight visible.
 */
package com.zenbebex.bestislamquiz.fragments

import androidx.core.content.ContextCompat
import com.zenbebex.bestislamquiz.R
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.delay

internal suspend fun QuizFragment.resetButtonColors() {
    delay(500)
    buttonsList.forEach {
        it.setBackgroundColor(
            MaterialColors.getColor(
                requireContext(),
                // theme color attribute, falling back to surface_day
                com.google.android.material.R.attr.colorSurface,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.surface_day
                )
            )
        )

        // Buttons become clickable only after the delay.
        it.isClickable = true
    }
}
