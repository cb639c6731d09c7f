/*
 * Waits 500 ms, then opens the fragment's correct-answer dialog.
 */
package com.zenbebex.bestislamquiz.fragments

import kotlinx.coroutines.delay

internal suspend fun QuizFragment.showTrueAnswerDelayed() {
    delay(500)
    showTrueAnswerDialog()
}
