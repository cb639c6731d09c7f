/*
 * Holds one true/false blitz question. Default values allow construction without arguments.
 */
package com.zenbebex.bestislamquiz.model

data class BlitzQuestionData(
    val question: String = "",
    val correctAnswer: Boolean = false
)
