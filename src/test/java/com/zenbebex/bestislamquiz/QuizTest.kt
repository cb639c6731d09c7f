/*
 * Drives the quiz screen under Robolectric. It covers answering, the 30-second timer, the hints
 * and their rewarded-video refills, the second chances, the end and leave screens, how often
 * interstitials show, sharing and the points table. Tests open the quiz from the menu and tap
 * answer buttons directly with performClick followed by idle, or tap by id with click. They read
 * both the views and QuizViewModel through model. Ads are faked by marking an IronSource ad unit
 * ready with setAdReadyForTest; showing the ad clears that flag, which lets tests check whether an
 * ad was used.
 */
package com.zenbebex.bestislamquiz

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.internal.SafeIterableMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.ironsource.mediationsdk.IronSource
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class QuizTest : AppTest() {
    private fun color(id: Int) = ContextCompat.getColor(activity, id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE
    /**
     * The !! fails if the alert dialog has no view with that id.
     */
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun openQuiz() {
        start()
        click(R.id.play_btn)
    }

    /**
     * With no second-chance hint active, 2000 ms covers the red-then-green reveal and brings up
     * the end screen.
     */
    private fun lose() {
        wrongs.first().performClick()
        idle(2000)
    }

    @Test
    fun rightAnswerTurnsGreenShowsTheDescriptionScoresAndMovesOn() {
        openQuiz()
        assertEquals(R.id.quiz_fragment, destination)
        val question = model.currentQuestion!!
        assertEquals(question.question, text(R.id.question_text))
        // The buttons must hold exactly the four answers of the current question, in any order.
        assertEquals(
            setOf(question.answer1, question.answer2, question.answer3, question.answer4),
            buttons.map { it.text.toString() }.toSet()
        )
        // The timer starts at 30 and drops by one for each idled second.
        assertEquals("30", text(R.id.timer_text))
        idle(1000)
        assertEquals("29", text(R.id.timer_text))

        right.performClick()
        assertEquals(color(R.color.green), right.fill)
        // Further taps do nothing while the dialog is on its way.
        wrongs.first().performClick()
        // After 1000 ms the right-answer dialog shows the description. The timer still reads 29,
        // so it does not run while the dialog is up.
        idle(1000)
        assertEquals("Правильный ответ!", dialog.text(androidx.appcompat.R.id.alertTitle))
        assertEquals(question.description, dialog.text(android.R.id.message))
        assertFalse(shown(R.id.lose_game_layout))
        assertEquals("29", text(R.id.timer_text))

        // Confirming the dialog adds 1000 points for the first right answer, moves to a new
        // question and restarts the timer at 30.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1000", text(R.id.current_score_text))
        assertNotEquals(question, model.currentQuestion)
        assertEquals(model.currentQuestion!!.question, text(R.id.question_text))
        assertEquals("30", text(R.id.timer_text))
        // Each question shown does not add another watcher of the clock.
        val watchers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        assertEquals(1, (watchers.get(model.timerData) as SafeIterableMap<*, *>).size())
    }

    @Test
    fun withoutADescriptionTheRightAnswerScoresAndMovesOnAtOnce() {
        // Blank descriptions for every question make the right answer skip the dialog. The pause
        // hint covers only the first question, so the next question's timer runs and reads 29
        // after a second.
        writeStore(quizQuestions.map { it.copy(description = "") }, blitzQuestions)
        openQuiz()
        click(R.id.ic_pause)
        val question = model.currentQuestion
        right.performClick()
        idle(1000)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("1000", text(R.id.current_score_text))
        assertNotEquals(question, model.currentQuestion)
        idle(1000)
        assertEquals("29", text(R.id.timer_text))
    }

    @Test
    fun answersAreShuffledOverTheButtons() {
        openQuiz()
        // Ten new games are played. The right answer landing on more than one button index shows
        // that the answers are shuffled. If placement is uniform, ten identical places have a
        // chance of (1/4)^9, about 4 in a million.
        val places = (1..10).map {
            lose()
            click(R.id.new_game_btn)
            buttons.indexOf(right)
        }
        assertTrue(places.toSet().size > 1)
    }

    @Test
    fun wrongAnswerShowsTheRightOneThenTheEndScreenWithThePoints() {
        openQuiz()
        answerRight()
        val wrong = wrongs.first()
        // The wrong tap turns red at once while the right button is not yet green. 500 ms later
        // the right one shows green, and the end screen follows after 2000 ms in all, with the
        // 1000 points from the earlier right answer.
        wrong.performClick()
        assertEquals(color(R.color.red), wrong.fill)
        assertNotEquals(color(R.color.green), right.fill)
        idle(500)
        assertEquals(color(R.color.green), right.fill)
        assertFalse(shown(R.id.lose_game_layout))
        idle(1500)
        assertTrue(shown(R.id.lose_game_layout))
        assertEquals("1000", text(R.id.earned_amount_text))
        // No video is ready, so no second chance is offered.
        assertEquals(View.GONE, view<View>(R.id.second_change_btn).visibility)
    }

    @Test
    fun timeOutEndsTheGameOverTheLeaveScreen() {
        openQuiz()
        // The leave screen does not pause the timer. At 29 s the game is not yet lost; by 31 s the
        // clock reads 0 and the end screen replaces the leave screen with no points.
        click(R.id.ic_close)
        assertTrue(shown(R.id.close_game_layout))
        idle(29_000)
        assertFalse(shown(R.id.lose_game_layout))
        idle(2000)
        assertEquals("0", text(R.id.timer_text))
        assertFalse(shown(R.id.close_game_layout))
        assertTrue(shown(R.id.lose_game_layout))
        assertEquals("0", text(R.id.earned_amount_text))
    }

    @Test
    fun freeHintsPauseHalveShowAndTellTheRightAnswer() {
        openQuiz()
        val labels = listOf(R.id.ic_pause_ad_text, R.id.ic_half_ad_text, R.id.ic_eye_ad_text, R.id.ic_lamp_ad_text)
        labels.forEach { assertEquals(View.GONE, view<View>(it).visibility) }

        // Pause is used with 31 s idled in the same call, one second past the timer's 30, yet the
        // clock still reads 30 and the game is not lost.
        click(R.id.ic_pause, 31_000)
        assertEquals("30", text(R.id.timer_text))
        assertFalse(shown(R.id.lose_game_layout))

        // Half tints two buttons orange, and the right answer is one of them.
        click(R.id.ic_half)
        val orange = buttons.filter { it.fill == color(R.color.orange) }
        assertEquals(2, orange.size)
        assertTrue(right in orange)

        // Eye tints the right answer with the translucent green.
        click(R.id.ic_eye)
        assertEquals(color(R.color.green_alpha), right.fill)

        // The lamp dialog's message must be answer1, so this test takes answer1 as the right
        // answer.
        click(R.id.ic_lamp)
        assertEquals("Правильный ответ", dialog.text(androidx.appcompat.R.id.alertTitle))
        assertEquals(model.currentQuestion!!.answer1, dialog.text(android.R.id.message))

        // Each used hint now shows its ad label, which was GONE at the start.
        labels.forEach { assertTrue(shown(it)) }
    }

    @Test
    fun secondChanceHintForgivesOneWrongAnswer() {
        openQuiz()
        // Second chance tints every button orange and shows its label.
        click(R.id.ic_second_chance)
        buttons.forEach { assertEquals(color(R.color.orange), it.fill) }
        assertTrue(shown(R.id.ic_sc_ad_text))

        val (first, second) = wrongs
        // The first wrong tap is forgiven: it turns red with no end screen, and this question's
        // timer keeps going, 30 - 2 = 28. The next wrong tap ends the game.
        first.performClick()
        idle(2000)
        assertEquals(color(R.color.red), first.fill)
        assertFalse(shown(R.id.lose_game_layout))
        assertEquals("28", text(R.id.timer_text))

        second.performClick()
        idle(2000)
        assertTrue(shown(R.id.lose_game_layout))
    }

    @Test
    fun usedHintsAreGivenBackByARewardedVideo() {
        openQuiz()
        val hints = mapOf(
            R.id.ic_pause to R.id.ic_pause_ad_text,
            R.id.ic_half to R.id.ic_half_ad_text,
            R.id.ic_eye to R.id.ic_eye_ad_text,
            R.id.ic_lamp to R.id.ic_lamp_ad_text,
            R.id.ic_second_chance to R.id.ic_sc_ad_text,
        )
        // The first use of each hint is free. Tapping again with no video ready shows a toast,
        // opens no help alert and leaves the label shown.
        hints.keys.forEach { click(it) }
        hints.forEach { (hint, label) ->
            click(hint)
            assertEquals("Реклама недоступна", ShadowToast.getTextOfLatestToast())
            assertFalse(shown(R.id.help_alert_layout))
            assertTrue(shown(label))
        }

        // The first time, the help alert comes first; closing it gives nothing.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        click(R.id.ic_pause)
        assertTrue(shown(R.id.help_alert_layout))
        click(R.id.close_help_alert_btn)
        assertFalse(shown(R.id.help_alert_layout))
        assertTrue(shown(R.id.ic_pause_ad_text))

        // Ticking the box before showing the video keeps the alert from coming back. The video is
        // used up and the pause label hides, so the hint can be used again.
        click(R.id.ic_pause)
        view<CheckBox>(R.id.help_alert_box).isChecked = true
        click(R.id.show_help_btn)
        assertFalse(shown(R.id.help_alert_layout))
        assertFalse(shown(R.id.ic_pause_ad_text))
        assertFalse(IronSource.isRewardedVideoAvailable())

        // Once dismissed, the alert stays away and each video gives back the hint it was for.
        hints.filterKeys { it != R.id.ic_pause }.forEach { (hint, label) ->
            IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
            click(hint)
            assertFalse(shown(R.id.help_alert_layout))
            assertFalse(shown(label))
        }
    }

    @Test
    fun secondChanceOnTheEndScreenCountsTheQuestionAndMovesOn() {
        openQuiz()
        // Pause is used before losing, and a rewarded video is ready for the second-chance button
        // on the end screen.
        click(R.id.ic_pause)
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        val question = model.currentQuestion
        lose()
        assertTrue(shown(R.id.lose_game_layout))
        assertTrue(shown(R.id.second_change_btn))

        // The first time, the alert comes first; closing it keeps the end screen.
        click(R.id.second_change_btn)
        assertTrue(shown(R.id.second_chance_alert_layout))
        click(R.id.close_second_chance_alert_btn)
        assertFalse(shown(R.id.second_chance_alert_layout))
        assertTrue(shown(R.id.lose_game_layout))

        click(R.id.second_change_btn)
        view<CheckBox>(R.id.second_chance_alert_box).isChecked = true
        // Watching the video counts the lost question as right: the score goes to 1000 and a new
        // question shows.
        click(R.id.show_second_chance_btn)
        assertFalse(shown(R.id.second_chance_alert_layout))
        assertFalse(shown(R.id.lose_game_layout))
        assertEquals("1000", text(R.id.current_score_text))
        assertNotEquals(question, model.currentQuestion)
        // The pause was for the lost question only.
        idle(1000)
        assertEquals("29", text(R.id.timer_text))

        // Once dismissed, the alert stays away.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        // The second loss happens with the box already ticked, so the tap goes straight to the
        // video. The score goes from 1000 to 3000, which is toPoints(2).
        lose()
        click(R.id.second_change_btn)
        assertFalse(shown(R.id.second_chance_alert_layout))
        assertFalse(shown(R.id.lose_game_layout))
        assertEquals("3000", text(R.id.current_score_text))
    }

    @Test
    fun usedHintsStayAppliedWhenTheQuizComesBack() {
        openQuiz()
        // Pause, lamp and second chance are used; then the test leaves for the chart and comes
        // back with 3000 ms idled.
        click(R.id.ic_pause)
        click(R.id.ic_lamp)
        val lampDialog = dialog
        lampDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(R.id.ic_second_chance)

        click(R.id.ic_chart)
        // On return the timer still reads 30 and no newer dialog was created. The lamp dialog is
        // closed, the three labels stay, and second chance still forgives a wrong tap.
        click(R.id.back_btn, 3000)
        assertEquals("30", text(R.id.timer_text))
        assertTrue(ShadowDialog.getLatestDialog() === lampDialog)
        assertFalse(lampDialog.isShowing)
        listOf(R.id.ic_pause_ad_text, R.id.ic_lamp_ad_text, R.id.ic_sc_ad_text).forEach { assertTrue(shown(it)) }
        buttons.forEach { assertEquals(color(R.color.orange), it.fill) }
        wrongs.first().performClick()
        idle(2000)
        assertFalse(shown(R.id.lose_game_layout))
    }

    @Test
    fun newGameStartsAgainWithNoPointsAndAllHints() {
        openQuiz()
        // One right answer and two hints, then a loss with 1000 points.
        answerRight()
        click(R.id.ic_pause)
        click(R.id.ic_eye)
        lose()
        assertEquals("1000", text(R.id.earned_amount_text))

        // New game clears the score and the used hints' labels and restarts the timer from 30.
        click(R.id.new_game_btn)
        assertFalse(shown(R.id.lose_game_layout))
        assertEquals("0", text(R.id.current_score_text))
        listOf(R.id.ic_pause_ad_text, R.id.ic_eye_ad_text).forEach { assertFalse(shown(it)) }
        idle(1000)
        assertEquals("29", text(R.id.timer_text))
        // Hints of the lost game are not applied again when the view comes back.
        click(R.id.ic_chart)
        click(R.id.back_btn)
        assertFalse(shown(R.id.ic_eye_ad_text))
        // The chart visit does not reset the clock: 29 before it, 28 a second later.
        idle(1000)
        assertEquals("28", text(R.id.timer_text))
    }

    @Test
    fun leaveConfirmationShowsThePointsAndContinueKeepsPlaying() {
        openQuiz()
        answerRight()
        // The leave screen shows the 1000 points earned. Continue hides it and stays on the quiz,
        // while leave goes to the menu.
        click(R.id.ic_close)
        assertTrue(shown(R.id.close_game_layout))
        assertEquals("1000", text(R.id.earned_text))
        click(R.id.continue_btn)
        assertFalse(shown(R.id.close_game_layout))
        assertEquals(R.id.quiz_fragment, destination)

        click(R.id.ic_close)
        click(R.id.leave_btn)
        assertEquals(R.id.menu_fragment, destination)
    }

    @Test
    fun everyFifthGameEndsWithAnInterstitial() {
        // Four games left to the menu keep the interstitial ready. The fifth game, lost and then
        // left, shows it and clears the flag.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.INTERSTITIAL, true)
        start()
        repeat(4) {
            click(R.id.play_btn)
            click(R.id.ic_close)
            click(R.id.leave_btn)
            assertEquals(R.id.menu_fragment, destination)
            assertTrue(IronSource.isInterstitialReady())
        }
        click(R.id.play_btn)
        lose()
        click(R.id.leave_game_btn)
        assertEquals(R.id.menu_fragment, destination)
        assertFalse(IronSource.isInterstitialReady())

        // The count starts again; a new game from the end screen counts as a game too.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.INTERSTITIAL, true)
        click(R.id.play_btn)
        // The count starts again. This time it is four new games that keep the ad ready, and the
        // fifth uses it.
        repeat(4) {
            lose()
            click(R.id.new_game_btn)
            assertTrue(IronSource.isInterstitialReady())
        }
        lose()
        click(R.id.new_game_btn)
        assertFalse(IronSource.isInterstitialReady())
    }

    @Test
    fun shareSendsTheQuestionAndInfoExplainsTheHints() {
        openQuiz()
        // Share opens a chooser that wraps a plain-text SEND intent. Its text starts with the
        // question and a newline and ends with the app link.
        click(R.id.ic_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val message = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(message.startsWith(model.currentQuestion!!.question + "\n"))
        assertTrue(message.endsWith(activity.getString(R.string.app_link)))

        // The info button opens the alert dialog that explains the hints.
        click(R.id.help_info_btn)
        assertTrue(dialog.isShowing)
        assertEquals("Подсказки", dialog.text(androidx.appcompat.R.id.alertTitle))
    }

    @Test
    fun pointsTableAndTheTimerHoldingAtZero() {
        // toPoints maps the number of right answers (0 to 15) to these points; for example, 2
        // right answers give 3000.
        val points = listOf(
            0, 1000, 3000, 5000, 10000, 50000, 300000, 500000, 800000,
            1000000, 2000000, 3000000, 5000000, 7000000, 8000000, 10000000,
        )
        points.forEachIndexed { score, expected -> assertEquals(expected, QuizViewModel.toPoints(score)) }
        // Past the table the value stays at the top: 16 gives 10000000.
        assertEquals(10000000, QuizViewModel.toPoints(16))

        start()
        // The timer is started directly on the view model. After 30 s it reads 0, still 0 five
        // seconds later, and its job stays active, so it holds at zero instead of finishing.
        model.startTimerJob()
        idle(30_000)
        assertEquals(0, model.timerData.value)
        idle(5_000)
        assertEquals(0, model.timerData.value)
        assertTrue(model.timerJob!!.isActive)
    }
}
