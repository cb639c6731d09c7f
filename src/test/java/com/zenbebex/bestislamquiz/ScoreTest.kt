/*
 * Drives the quiz screens under Robolectric through the helpers inherited from AppTest, checking
 * the score ladder, the guaranteed-sum dialog, the win layout and the prize sound. Each test
 * starts the app, answers a set number of questions right, and then reads the current navigation
 * destination and views. A MediaPlayer create listener installed before each test records every
 * player, so a test can count or inspect prize sounds. The rewarded-video path is enabled with the
 * ad stub's setAdReadyForTest hook before the action that would show the video.
 */
package com.zenbebex.bestislamquiz

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ironsource.mediationsdk.IronSource
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer

class ScoreTest : AppTest() {
    /**
     * JUnit builds a fresh test instance for each test, so this list starts empty every time.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /**
     * Read through a getter, so the buttons are looked up again each time in whatever screen is
     * showing; index 0 is the first rung.
     */
    private val ladder
        get() = listOf(
            R.id.score_1_btn, R.id.score_2_btn, R.id.score_3_btn, R.id.score_4_btn, R.id.score_5_btn,
            R.id.score_6_btn, R.id.score_7_btn, R.id.score_8_btn, R.id.score_9_btn, R.id.score_10_btn,
            R.id.score_11_btn, R.id.score_12_btn, R.id.score_13_btn, R.id.score_14_btn, R.id.score_15_btn,
        ).map { view<Button>(it) }

    private val green get() = ContextCompat.getColor(activity, R.color.green)
    private val winLayout get() = view<View>(R.id.win_layout)
    private val winMessage get() = winLayout.findViewById<TextView>(R.id.earned_amount_title).text.toString()
    /**
     * Keeps only the recorded players whose source is the prize sound, ignoring any other sounds
     * the app plays.
     */
    private val prizeSounds get() = players.filter { it.sourceResId == R.raw.sound_win_prize }

    /**
     * Registered before each test so that players created as early as start() are captured.
     */
    @Before
    fun recordSounds() = ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }

    /**
     * points is how many questions are answered right after Play; 0 leaves the first question
     * open.
     */
    private fun openQuiz(points: Int) {
        start()
        click(R.id.play_btn)
        repeat(points) { answerRight() }
    }

    /**
     * answer is a DialogInterface button constant; the dialog title is checked before the button
     * is pressed, and idle lets the posted work run.
     */
    private fun takeTheSum(answer: Int) {
        click(R.id.give_btn)
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        assertEquals("Хотите забрать несгораемую сумму?", title)
        dialog.getButton(answer).performClick()
        idle()
    }

    @Test
    fun ladderMarksTheReachedAmountAndBackReturnsToTheGame() {
        openQuiz(0)
        click(R.id.ic_chart)
        assertEquals(R.id.score_fragment, destination)
        // Before any answer, rung i shows toPoints(i + 1) and no rung is green.
        ladder.forEachIndexed { i, button ->
            assertEquals(QuizViewModel.toPoints(i + 1).toString(), button.text.toString())
            assertNotEquals(green, button.fill)
        }
        click(R.id.back_btn)

        repeat(2) { answerRight() }
        val question = model.currentQuestion
        click(R.id.ic_chart)
        // After two right answers exactly one rung is green, the one at index 1.
        ladder.forEachIndexed { i, button -> assertEquals(i == 1, button.fill == green) }

        click(R.id.back_btn)
        assertEquals(R.id.quiz_fragment, destination)
        // The same question object comes back, so looking at the ladder does not move the quiz on.
        assertEquals(question, model.currentQuestion)
        assertEquals("3000", view<TextView>(R.id.current_score_text).text.toString())
    }

    @Test
    fun takingTheGuaranteedSumShowsThePrizeThenTheMenu() {
        openQuiz(3)
        click(R.id.ic_chart)
        // Declining leaves the ladder open and the win layout hidden.
        takeTheSum(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(View.GONE, winLayout.visibility)
        assertEquals(R.id.score_fragment, destination)

        takeTheSum(DialogInterface.BUTTON_POSITIVE)
        assertEquals(View.VISIBLE, winLayout.visibility)
        assertEquals("Вы забрали несгораемую сумму 5000 очков. Поздравляю!", winMessage)
        // single() also fails unless exactly one prize player was created.
        assertEquals(ShadowMediaPlayer.State.STARTED, prizeSounds.single().state)
        assertEquals(R.id.menu_fragment, destination)
        // No earlier back-stack entry means the menu is the only entry left.
        assertNull(navController.previousBackStackEntry)

        click(R.id.close_btn)
        assertEquals(View.GONE, winLayout.visibility)
    }

    @Test
    fun withAReadyVideoTheSumIsGivenByTheVideo() {
        openQuiz(1)
        // Set after the answers and before the ladder opens, so the dialog's positive button takes
        // the video path.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        click(R.id.ic_chart)
        takeTheSum(DialogInterface.BUTTON_POSITIVE)
        // The stub clears readiness when the video is shown, so false here proves it was played.
        assertFalse(IronSource.isRewardedVideoAvailable())
        assertEquals(View.VISIBLE, winLayout.visibility)
        assertEquals("Вы забрали несгораемую сумму 1000 очков. Поздравляю!", winMessage)
        assertEquals(1, prizeSounds.size)
        assertEquals(R.id.menu_fragment, destination)
    }

    @Test
    fun fifteenPointsWinTheFinal() {
        openQuiz(14)
        assertEquals(R.id.quiz_fragment, destination)
        assertEquals(View.GONE, winLayout.visibility)
        // With the sound off the prize comes silently.
        click(R.id.ic_sound)
        answerRight()
        assertEquals(View.VISIBLE, winLayout.visibility)
        assertEquals("Вы дошли до финала и выиграли 10 миллионов. Поздравляю!", winMessage)
        // No prize player was created at all.
        assertTrue(prizeSounds.isEmpty())
        assertEquals(R.id.menu_fragment, destination)

        click(R.id.close_btn)
        assertEquals(View.GONE, winLayout.visibility)
    }

    @Test
    fun theFifteenthPointWinsWhicheverWayItIsScored() {
        // Without a description the point is scored at once.
        writeStore(quizQuestions.map { it.copy(description = "") }, blitzQuestions)
        openQuiz(0)
        // Fifteen right answers with no description reach the final win.
        repeat(15) {
            right.performClick()
            idle(1000)
        }
        assertEquals(View.VISIBLE, winLayout.visibility)
        assertEquals(R.id.menu_fragment, destination)
        click(R.id.close_btn, 500)

        // A second chance bought on the end screen scores the lost question.
        click(R.id.play_btn)
        repeat(14) {
            right.performClick()
            idle(1000)
        }
        // With a video ready, one wrong answer after fourteen right ones leads to the end screen,
        // where the second chance is bought.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        wrongs.first().performClick()
        idle(2000)
        click(R.id.second_change_btn)
        click(R.id.show_second_chance_btn)
        assertEquals(View.VISIBLE, winLayout.visibility)
        assertEquals("Вы дошли до финала и выиграли 10 миллионов. Поздравляю!", winMessage)
        assertEquals(R.id.menu_fragment, destination)
    }
}
