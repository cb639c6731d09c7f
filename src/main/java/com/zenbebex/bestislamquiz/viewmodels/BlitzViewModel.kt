/*
 * Holds the state of a timed blitz quiz round. Questions are loaded once from the repository and
 * copied into the local database. It also tracks a one-second countdown, the remaining lives and
 * two free-try counters. Starting a countdown cancels any earlier one, so only one timer job runs.
 * newGame resets the counters and clears the three dialog flags.
 */
package com.zenbebex.bestislamquiz.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbebex.bestislamquiz.Repository
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.model.BlitzQuestionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.max

class BlitzViewModel(
    private val repository: Repository,
    private val localDatabase: LocalDatabase
) : ViewModel() {

    val blitzQuestions = MutableLiveData<List<BlitzQuestionData>>(listOf())
    var currentBlitzQuestion: BlitzQuestionData? = null
    var blitzTimer: Job? = null
    var blitzTimerValues = MutableLiveData<Int>(14)
    var lifeCount = MutableLiveData<Int>(3)
    var hasGivedSecondChance = MutableLiveData<Boolean>(false)
    var plusFiveSecondsFreeTry = MutableLiveData<Int>(2)
    var nextQuestionFreeTry = MutableLiveData<Int>(2)
    var gameOverDialog = MutableStateFlow(false)
    var privilegesDialog = MutableStateFlow(false)
    var infoDialog = MutableStateFlow(false)

    fun startBlitzTimer(seconds: Int = 14) {
        blitzTimer?.cancel()
        blitzTimerValues.value = seconds

        blitzTimer = viewModelScope.launch {
            var newValue = blitzTimerValues.value
            var isRunning = true

            // Counts down once per second; stops without publishing -1
            while (isRunning) {
                delay(1000)
                // Example: from 1, the next tick publishes 0; the tick after yields -1, which ends
                // the loop, so observers last see 0.
                newValue = max(-1, newValue!! - 1)

                if (newValue == -1) {
                    isRunning = false
                } else {
                    blitzTimerValues.value = newValue
                }
            }

        }
    }

    fun removeOneLife() {
        lifeCount.value = lifeCount.value!! - 1
    }

    fun cancelBlitzTimer() {
        blitzTimer?.cancel()
    }

    fun nextBlitzQuestion() {
        // Picks randomly among questions other than the current one; random() throws if none
        // remain, as with a pool of one.
        currentBlitzQuestion = blitzQuestions.value!!.filter {
            it != currentBlitzQuestion
        }.random()
    }

    fun loadBlitzQuestions() {
        viewModelScope.launch {

            // Returns early once questions are present, so repeated calls keep the existing pool.
            if (blitzQuestions.value?.isNotEmpty() == true) return@launch
            blitzQuestions.value = repository.getBlitzQuestions()

            localDatabase.setBlitzQuestions(blitzQuestions.value ?: listOf())
        }
    }

    /**
     * Leaves a running timer and the question pool untouched.
     */
    fun newGame() {
        blitzTimerValues.value = 14
        lifeCount.value = 3
        hasGivedSecondChance.value = false
        plusFiveSecondsFreeTry.value = 2
        nextQuestionFreeTry.value = 2
        gameOverDialog.tryEmit(false)
        privilegesDialog.tryEmit(false)
        infoDialog.tryEmit(false)
    }
}
