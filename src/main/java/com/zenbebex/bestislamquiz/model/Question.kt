/*
 * Holds question text, four answer strings and a description, all empty by default.
 */
package com.zenbebex.bestislamquiz.model

data class Question(
    val question: String = "",
    val answer1: String = "",
    val answer2: String = "",
    val answer3: String = "",
    val answer4: String = "",
    val description: String = ""
)
