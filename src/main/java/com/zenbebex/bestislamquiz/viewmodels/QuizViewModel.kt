/*
 * Holds the quiz state behind a screen: a question list fetched once and mirrored into the local
 * database, a randomly picked current question with its used hints, five hint flags and a score
 * that newGame resets, and a countdown published through timerData. loadQuestions must have filled
 * the list before nextQuestion can pick from it.
 */
package com.zenbebex.bestislamquiz.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbebex.bestislamquiz.Repository
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.model.Question
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuizViewModel @Inject constructor(
    private val repository: Repository,
    private val localDatabase: LocalDatabase,

    ) : ViewModel() {

    var timerJob: Job? = null
    var isFirstStart = true
    val questions = MutableLiveData(emptyList<Question>())
    var hints = mutableListOf(true, true, true, true, true)
    var currentHints = mutableSetOf<Int>()
    var isRewarded = false
    var currentQuestion: Question? = null
    var score = 0
    val timerData = MutableLiveData(30)
    var quizCount = 0

    fun startTimerJob() {
        // Cancelling the previous countdown first keeps only one coroutine writing timerData.
        timerJob?.cancel()
        timerData.value = 30
        timerJob = viewModelScope.launch {
            var i = 30
            // Counts down once per second from 30 to 0, then keeps emitting 0 until cancelled.
            while (true) {
                timerData.value = i
                delay(1000)
                i = max(0, i - 1)
            }
        }
    }


    fun cancelTimerJob() {
        timerJob?.cancel()
    }

    fun nextQuestion() {
        // Leaving out the current question avoids showing it twice in a row; if no other question
        // remains, random() throws.
        val filteredQuestions = questions.value?.filter {
            it != currentQuestion
        }
        this.currentQuestion = filteredQuestions!!.random()
        currentHints.clear()
    }

    fun loadQuestions() {
        viewModelScope.launch {
            // Only fetches when the list is empty, so repeated calls do not refetch.
            if (questions.value.isNullOrEmpty()) {
                questions.value = repository.getAllQuestions()
                localDatabase.setQuestions(questions.value ?: emptyList())
            }

        }
    }


    fun newGame() {
        this.hints = mutableListOf(true, true, true, true, true)
        score = 0
    }

    companion object {
        /**
         * Maps the number of correct answers to points, for example 4 gives 10000; 15 or more, or
         * any negative value, gives 10000000.
         */
        fun toPoints(score: Int): Int {
            return when (score) {
                0 -> 0
                1 -> 1000
                2 -> 3000
                3 -> 5000
                4 -> 10000
                5 -> 50000
                6 -> 300000
                7 -> 500000
                8 -> 800000
                9 -> 1000000
                10 -> 2000000
                11 -> 3000000
                12 -> 5000000
                13 -> 7000000
                14 -> 8000000
                else -> 10000000
            }
        }
    }


}
