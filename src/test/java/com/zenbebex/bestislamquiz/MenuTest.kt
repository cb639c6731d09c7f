/*
 * Checks the main menu: the start splash, the loading of the stored question lists into the view
 * models and LocalDatabase, and navigation to the quiz and blitz games. It also covers the sound
 * toggle and how it is kept, the button click sound, and the rate and share links. Tests either
 * build MainActivity directly or call start(), tap with click, and read the screen reached from
 * destination. Links are checked through the next activity intent that Robolectric recorded.
 */
package com.zenbebex.bestislamquiz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.viewmodels.BlitzViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

class MenuTest : AppTest() {
    private val splash get() = view<View>(R.id.splash).visibility

    /**
     * Gives the resource id the sound button's current drawable came from, which tells the two
     * speaker icons apart.
     */
    private val soundIcon get() = shadowOf(view<ImageView>(R.id.sound_btn).drawable).createdFromResId

    /**
     * Reads the next started activity, so each call uses up one recorded intent. It fails unless
     * that intent is a VIEW intent with a data URI.
     */
    private fun openedUrl(): String {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun splashHidesAfterFiveSecondsAndPlayAndBlitzOpenTheirGames() {
        // The activity is built directly instead of through start(), so the splash can be timed
        // from creation: still visible at 4900 ms, and GONE by 5100 ms.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(4900)
        assertEquals(View.VISIBLE, splash)
        idle(200)
        assertEquals(View.GONE, splash)
        // By the time the splash is gone, both stored lists are in their view models and cached in
        // LocalDatabase, and the random picks come from them.
        assertEquals(quizQuestions, model.questions.value)
        assertEquals(blitzQuestions, ViewModelProvider(activity)[BlitzViewModel::class.java].blitzQuestions.value)
        assertTrue(LocalDatabase(activity).getRandomQuestion() in quizQuestions)
        assertTrue(LocalDatabase(activity).getRandomBlitzQuestion() in blitzQuestions)

        click(R.id.play_btn)
        assertEquals(R.id.quiz_fragment, destination)
        navController.popBackStack()
        idle()
        // Back on the menu the splash is not shown again.
        assertEquals(View.GONE, splash)
        click(R.id.play_blitz_btn)
        assertEquals(R.id.blitzFragment, destination)
    }

    @Test
    fun emptyBlitzListReloadsOnClickInsteadOfOpeningBlitz() {
        // With an empty blitz list stored, the tap stays on the menu. Storing the list does not
        // change the very next tap either; only the tap after it opens blitz.
        writeStore(quizQuestions, emptyList())
        start()
        click(R.id.play_blitz_btn)
        assertEquals(R.id.menu_fragment, destination)
        writeStore(quizQuestions, blitzQuestions)
        click(R.id.play_blitz_btn)
        assertEquals(R.id.menu_fragment, destination)
        click(R.id.play_blitz_btn)
        assertEquals(R.id.blitzFragment, destination)
    }

    @Test
    fun soundToggleFlipsIconAndSettingAndIsKeptAcrossStarts() {
        start()
        assertEquals(R.drawable.speaker_icon, soundIcon)
        click(R.id.sound_btn)
        assertEquals(R.drawable.speaker_disabled_icon, soundIcon)
        assertFalse(SoundSettings(activity).isSoundEnabled)

        // A fresh start() shows the setting kept from the run before, and the toggle works back
        // the other way.
        start()
        assertEquals(R.drawable.speaker_disabled_icon, soundIcon)
        click(R.id.sound_btn)
        assertEquals(R.drawable.speaker_icon, soundIcon)
        assertTrue(SoundSettings(activity).isSoundEnabled)
    }

    @Test
    fun soundButtonsClickOnlyWhileSoundIsOn() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        start()
        // With sound off, the tap that opens the quiz creates no player at all.
        click(R.id.sound_btn)
        click(R.id.play_btn)
        assertEquals(R.id.quiz_fragment, destination)
        assertEquals(0, players.size)

        navController.popBackStack()
        idle()
        // With sound back on, opening blitz creates exactly one player, for btn_press, and it is
        // already started when the tap returns.
        click(R.id.sound_btn)
        click(R.id.play_blitz_btn)
        assertEquals(listOf(R.raw.btn_press), players.map { it.sourceResId })
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // Once played, the click's player is released.
        idle(500)
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun rateAndShareLinksOpenTheirPages() {
        start()
        // The rate button opens the app_link string as a VIEW intent.
        click(R.id.star_btn)
        assertEquals(activity.getString(R.string.app_link), openedUrl())

        click(R.id.share_btn)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        mapOf(
            R.id.instagram_layout to "instagram.com",
            R.id.youtube_layout to "youtube.com",
            R.id.telegram_layout to "t.me",
            R.id.facebook_layout to "facebook.com",
            R.id.vk_layout to "vk.com"
        ).forEach { (id, host) ->
            dialog.findViewById<View>(id).performClick()
            assertEquals(host, Uri.parse(openedUrl()).host!!.removePrefix("www."))
        }
    }
}
