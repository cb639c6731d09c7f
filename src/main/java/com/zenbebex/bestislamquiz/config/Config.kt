/*
 * Names of the Firestore collections that Repository reads questions from.
 */
package com.zenbebex.bestislamquiz.config

const val QUESTIONS_COLLECTION = "questions"
const val QUESTIONS_BLITZ_COLLECTION = "blitzQuestions"
