/*
 * Drives the blitz screen under Robolectric and checks each game rule by reading its views: the
 * question text, the countdown label, the visible life icons, button tints and the dialogs on
 * show. Each test first calls openBlitz, then taps with click or clickIn and moves the clock with
 * idle. Every timing check therefore depends on how many milliseconds have passed since the
 * countdown last reset to 14. The button helper finds the question on screen in blitzQuestions to
 * pick the right or wrong answer. A dialog counts as shown only while it is a child fragment of
 * the blitz screen and its dialog is showing.
 */
package com.zenbebex.bestislamquiz

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ironsource.mediationsdk.IronSource
import com.zenbebex.bestislamquiz.fragments.BlitzFragment
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzGameOverDialogFragment
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzInfoDialogFragment
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzPrivilegesDialogFragment
import com.zenbebex.bestislamquiz.settings.SoundSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

class BlitzTest : AppTest() {
    /**
     * These are the tints compared against the answer buttons and the volume icon. The right
     * answer turns green whether it was tapped or revealed after a wrong tap.
     */
    private val green = Color.parseColor("#439F4B")
    private val red = Color.parseColor("#D84141")
    /**
     * This is the toast text expected when an ad button is tapped before any ad unit is marked
     * ready.
     */
    private val noAd = "Объявление еще не загрузилось. Попробуйте через несколько секунд"

    /**
     * The cast throws ClassCastException if the current fragment is not the blitz screen, so use
     * this only after openBlitz.
     */
    private val blitz get() = fragment as BlitzFragment
    private val question get() = view<TextView>(R.id.question_text).text.toString()
    private val time get() = view<TextView>(R.id.question_time).text.toString()
    /**
     * Counts how many of the three life icons are visible, so the value is 0 to 3. A lost life
     * must hide its icon, not remove the view, or view would fail.
     */
    private val lives
        get() = listOf(R.id.first_life, R.id.second_life, R.id.third_life)
            .count { view<View>(it).visibility == View.VISIBLE }

    private fun openBlitz() {
        start()
        // The screen (and its clock) comes with the next frame, a few milliseconds on. Each redraw
        // moves Robolectric's clock on by a frame too, so a blitz second lasts a little over 1000 ms
        // here and the checks below are taken halfway through a second.
        click(R.id.play_blitz_btn, 100)
        // Fails straight away if navigation stayed on the menu, as it does when the stored blitz
        // list is empty (see MenuTest).
        assertEquals(R.id.blitzFragment, destination)
    }

    /** The answer button that is right (or wrong) for the question on the screen. */
    private fun button(right: Boolean): Int {
        // Throws NoSuchElementException if the shown text is not in blitzQuestions, and uses the
        // first entry if a text repeats. correctAnswer is a Boolean: when it is true, yes is
        // right, so button(true) gives btn_yes and button(false) gives btn_no; when it is false,
        // the two swap.
        val yes = blitzQuestions.first { it.question == question }.correctAnswer
        return if (yes == right) R.id.btn_yes else R.id.btn_no
    }

    /** Answers and waits out the second in which the buttons show the result. */
    private fun answer(right: Boolean) = click(button(right), 1500)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * The !! fails if the button has no background tint list.
     */
    private fun tint(id: Int) = view<MaterialButton>(id).backgroundTintList!!.defaultColor

    /**
     * Gives the resource id that Robolectric's shadow recorded for the background drawable. It is
     * used to tell the normal privileges background from the red one.
     */
    private fun background(id: Int) = shadowOf(view<View>(id).background).createdFromResId

    /**
     * Returns null when no dialog of type T is showing. A dialog fragment that is still attached
     * but dismissed is ignored.
     */
    private inline fun <reified T : DialogFragment> shown(): T? =
        blitz.childFragmentManager.fragments.filterIsInstance<T>()
            .firstOrNull { it.dialog?.isShowing == true }

    /**
     * Taps a view inside the dialog's own layout, then runs the pending main-looper work, so the
     * dialog's effects are in place before the next assertion.
     */
    private fun clickIn(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun rightAnswerTurnsGreenKeepsTheLivesAndBringsTheNextQuestion() {
        // Collects every MediaPlayer the app creates during the test, so the win sound's player
        // can be picked out by its source resource afterwards.
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        openBlitz()
        assertTrue(blitzQuestions.any { it.question == question })
        // The countdown starts at 14, and openBlitz has only let 100 ms of the first second pass.
        // After 3500 ms more, three ticks have gone by: 14 -> 11.
        assertEquals("14", time)
        assertEquals(3, lives)
        idle(3500)
        assertEquals("11", time)

        val first = question
        val right = button(true)
        // The tap alone must tint the button green and disable it, before any clock time passes.
        click(right)
        assertEquals(green, tint(right))
        assertFalse(view<View>(right).isEnabled)
        // After the 1500 ms result period the buttons work again and a new question is shown. The
        // countdown is back at 14 and the lives are unchanged.
        idle(1500)
        assertTrue(view<View>(right).isEnabled)
        assertNotEquals(first, question)
        assertEquals("14", time)
        assertEquals(3, lives)
        // The answer's sound is released once played.
        assertEquals(ShadowMediaPlayer.State.END, players.single { it.sourceResId == R.raw.sound_win }.state)
    }

    @Test
    fun wrongAnswerAndTimeOutEachCostALifeAndTheQuestionTurnsRedUnderFiveSeconds() {
        openBlitz()
        val wrong = button(false)
        val right = button(true)
        // A wrong tap turns the tapped button red and also shows the right button in green.
        click(wrong)
        assertEquals(red, tint(wrong))
        assertEquals(green, tint(right))
        idle(1500)
        assertEquals(2, lives)
        assertEquals("14", time)

        val next = question
        // Ten seconds after the new question's 14, the label reads 14 - 10 = 4. That is under
        // five, so the question text takes the red colour resource.
        idle(10_000)
        assertEquals("4", time)
        assertEquals(ContextCompat.getColor(activity, R.color.red), view<TextView>(R.id.question_text).currentTextColor)
        // Four more seconds run out the clock. The time out costs a life (2 -> 1), brings a new
        // question, and resets both the count and the text colour.
        idle(4000)
        assertEquals(1, lives)
        assertNotEquals(next, question)
        assertEquals("14", time)
        assertEquals(ContextCompat.getColor(activity, R.color.question_text), view<TextView>(R.id.question_text).currentTextColor)
    }

    @Test
    fun atZeroLivesPlayGoesOnAndOnlyTheNextMissEndsTheGameUntilExit() {
        openBlitz()
        // Three wrong answers use up all three lives, yet no game-over dialog appears and the
        // question stays visible.
        repeat(3) { answer(false) }
        assertEquals(0, lives)
        assertNull(shown<BlitzGameOverDialogFragment>())
        assertEquals(View.VISIBLE, view<View>(R.id.question_text).visibility)
        // The clock still runs at zero lives: one tick after the reset to 14, it reads 13.
        idle(1500)
        assertEquals("13", time)

        // The first miss with no life left ends the game. It hides the question and the timer and
        // opens the game-over dialog with its second-chance button.
        answer(false)
        val over = shown<BlitzGameOverDialogFragment>()!!
        assertEquals(View.INVISIBLE, view<View>(R.id.question_text).visibility)
        assertEquals(View.INVISIBLE, view<View>(R.id.question_time).visibility)
        assertEquals(View.VISIBLE, over.requireView().findViewById<View>(R.id.btn_second_chance).visibility)
        // The clock is stopped: no time out takes a further life behind the dialog.
        val stopped = time
        idle(20_000)
        assertEquals(stopped, time)
        assertSame(over, shown<BlitzGameOverDialogFragment>())

        // Exit in the game-over dialog goes back to the menu.
        clickIn(over, R.id.btn_exit)
        assertEquals(R.id.menu_fragment, destination)
    }

    @Test
    fun newGameResetsLivesAndFreeTries() {
        openBlitz()
        // Both free +5 taps and one free next-question tap are used before losing. This way, the
        // reset below can be seen on both counters and on the +5 background.
        click(R.id.plus_five_second_container)
        click(R.id.plus_five_second_container)
        click(R.id.next_question_container)
        repeat(4) { answer(false) }

        // New game closes the dialog and restores three lives, both views, two free tries for each
        // privilege, the normal background, and a clock that runs again from 14.
        clickIn(shown<BlitzGameOverDialogFragment>()!!, R.id.btn_new_game)
        assertNull(shown<BlitzGameOverDialogFragment>())
        assertEquals(3, lives)
        assertEquals(View.VISIBLE, view<View>(R.id.question_text).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.question_time).visibility)
        assertEquals("2", text(R.id.plus_five_second_free_try_text))
        assertEquals("2", text(R.id.next_question_free_try_text))
        assertEquals(R.drawable.privileges_container_background, background(R.id.plus_five_second_container))
        assertEquals("14", time)
        idle(1500)
        assertEquals("13", time)
    }

    @Test
    fun secondChanceNeedsAnAdGivesThreeLivesAndIsOfferedOnlyOnce() {
        openBlitz()
        repeat(4) { answer(false) }
        val over = shown<BlitzGameOverDialogFragment>()!!
        // With no rewarded video ready, second chance only shows the no-ad toast, and the dialog
        // stays open.
        clickIn(over, R.id.btn_second_chance)
        assertEquals(noAd, ShadowToast.getTextOfLatestToast())
        assertTrue(over.dialog!!.isShowing)

        // Marks a rewarded video as ready through the IronSource test hook, so the next tap plays
        // it and grants the second chance.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        clickIn(over, R.id.btn_second_chance)
        assertNull(shown<BlitzGameOverDialogFragment>())
        assertEquals(3, lives)
        assertEquals(View.VISIBLE, view<View>(R.id.question_text).visibility)
        assertEquals("14", time)
        idle(1500)
        assertEquals("13", time)

        // After the second game over, the second-chance button is GONE, so a game gets it only
        // once.
        repeat(4) { answer(false) }
        val again = shown<BlitzGameOverDialogFragment>()!!
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.btn_second_chance).visibility)
    }

    @Test
    fun secondChanceAfterAPlusFiveTapOnTheLastQuestionStillGivesTheLives() {
        openBlitz()
        repeat(3) { answer(false) }
        // The +5 tap on the last question uses one free try. The second chance that follows must
        // still restore all three lives and leave that counter at 1 instead of resetting it.
        click(R.id.plus_five_second_container)
        answer(false)

        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, true)
        clickIn(shown<BlitzGameOverDialogFragment>()!!, R.id.btn_second_chance)
        assertEquals(3, lives)
        assertEquals(View.VISIBLE, view<View>(R.id.question_text).visibility)
        assertEquals("1", text(R.id.plus_five_second_free_try_text))
    }

    @Test
    fun plusFiveAndNextQuestionAreFreeTwiceThenOpenTheOffer() {
        openBlitz()
        // openBlitz idled 100 ms and this adds 4500 ms, so four ticks bring 14 -> 10. The +5 tap
        // then shows 15.
        idle(4500)
        assertEquals("10", time)
        click(R.id.plus_five_second_container)
        assertEquals("15", time)
        assertEquals("1", text(R.id.plus_five_second_free_try_text))
        // The second free use leaves 0 tries and switches the container to its red background.
        click(R.id.plus_five_second_container)
        assertEquals("0", text(R.id.plus_five_second_free_try_text))
        assertEquals(R.drawable.privileges_container_red_background, background(R.id.plus_five_second_container))

        val first = question
        // Three seconds later the count is lower. A next-question tap must bring a new question at
        // 14 without costing a life.
        idle(3000)
        click(R.id.next_question_container)
        assertNotEquals(first, question)
        assertEquals("14", time)
        assertEquals(3, lives)
        assertEquals("1", text(R.id.next_question_free_try_text))
        click(R.id.next_question_container)
        assertEquals("0", text(R.id.next_question_free_try_text))
        assertEquals(R.drawable.privileges_container_red_background, background(R.id.next_question_container))

        // A third +5 tap with no free tries opens the privileges offer. While the offer shows,
        // both privilege containers are unclickable and the countdown is frozen.
        click(R.id.plus_five_second_container)
        assertNotNull(shown<BlitzPrivilegesDialogFragment>())
        assertFalse(view<View>(R.id.plus_five_second_container).isClickable)
        assertFalse(view<View>(R.id.next_question_container).isClickable)
        val paused = time
        idle(3000)
        assertEquals(paused, time)
    }

    @Test
    fun offerGivesOneTryBackAfterAnAdAndTellsWhenThereIsNone() {
        openBlitz()
        // The first two taps use the free tries; the third opens the offer.
        repeat(3) { click(R.id.plus_five_second_container) }
        // Accepting with no interstitial ready shows the no-ad toast and closes the offer. It
        // makes the containers clickable again and gives no try back, and the clock runs again,
        // reaching 13 after 1500 ms.
        clickIn(shown<BlitzPrivilegesDialogFragment>()!!, R.id.btn_yes)
        assertEquals(noAd, ShadowToast.getTextOfLatestToast())
        assertNull(shown<BlitzPrivilegesDialogFragment>())
        assertTrue(view<View>(R.id.plus_five_second_container).isClickable)
        assertEquals("0", text(R.id.plus_five_second_free_try_text))
        idle(1500)
        assertEquals("13", time)

        // The privileges offer is paid with an interstitial, while the second chance uses a
        // rewarded video. Once the interstitial plays, exactly one try comes back with the normal
        // background, and the next tap spends that try directly instead of opening the offer.
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.INTERSTITIAL, true)
        click(R.id.plus_five_second_container)
        clickIn(shown<BlitzPrivilegesDialogFragment>()!!, R.id.btn_yes)
        assertNull(shown<BlitzPrivilegesDialogFragment>())
        assertEquals("1", text(R.id.plus_five_second_free_try_text))
        assertEquals(R.drawable.privileges_container_background, background(R.id.plus_five_second_container))
        click(R.id.plus_five_second_container)
        assertNull(shown<BlitzPrivilegesDialogFragment>())
        assertEquals("0", text(R.id.plus_five_second_free_try_text))
    }

    @Test
    fun infoDialogPausesTheTimerEveryTimeItIsOpened() {
        openBlitz()
        // Runs twice, so a pause that worked only on the first opening would fail on the second.
        repeat(2) {
            idle(2000)
            click(R.id.btn_info)
            val info = shown<BlitzInfoDialogFragment>()
            assertNotNull(info)
            val paused = time
            idle(3000)
            assertEquals(paused, time)

            // Cancelling the dialog restarts the countdown from 14. After 1500 ms it reads 13 each
            // time, whatever it showed when paused.
            info!!.dialog!!.cancel()
            idle()
            assertNull(shown<BlitzInfoDialogFragment>())
            idle(1500)
            assertEquals("13", time)
        }
    }

    @Test
    fun soundToggleFlipsTheSettingAndTheTint() {
        openBlitz()
        val volume = view<ImageView>(R.id.btn_volume)
        // Green means sound is on. Each tap flips the stored SoundSettings value and the tint
        // together.
        assertEquals(green, volume.imageTintList!!.defaultColor)
        click(R.id.btn_volume)
        assertFalse(SoundSettings(activity).isSoundEnabled)
        assertEquals(red, volume.imageTintList!!.defaultColor)
        click(R.id.btn_volume)
        assertTrue(SoundSettings(activity).isSoundEnabled)
        assertEquals(green, volume.imageTintList!!.defaultColor)
    }

    @Test
    fun closeGoesBackToTheMenu() {
        openBlitz()
        click(R.id.btn_close)
        assertEquals(R.id.menu_fragment, destination)
    }

    @Test
    fun blitzTimerPublishesThirteenToZeroOncePerSecondAndStops() {
        openBlitz()
        val viewModel = blitz.viewModel
        // Off the blitz screen nothing restarts the clock at 0, so its own end shows.
        click(R.id.btn_close)
        val seen = mutableListOf<Int>()
        // The observer is added after the timer starts, so 14 is seen only because observeForever
        // delivers the current value at once.
        viewModel.startBlitzTimer()
        viewModel.blitzTimerValues.observeForever { seen += it }
        idle(1500)
        assertEquals(listOf(14, 13), seen)
        // Twenty more seconds is well past the end, yet the list stops at 0 with no repeats: 15
        // values from 14 down.
        idle(20_000)
        assertEquals((14 downTo 0).toList(), seen)
    }
}
