/*
 * Tests the question cache built on LocalDatabase and the app's handling of a missing quiz file.
 * The cache is read back through random draws, and bad JSON is planted straight into shared
 * preferences.
 */
package com.zenbebex.bestislamquiz

import android.content.Context
import com.zenbebex.bestislamquiz.db.LocalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class StoreTest : AppTest() {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A new LocalDatabase on each access, so every read goes through what was stored, not through
     * an object's own state.
     */
    private val cache get() = LocalDatabase(app)

    @Test
    fun cacheGivesBackEveryStoredQuestionAndBlitzQuestion() {
        cache.setQuestions(quizQuestions)
        cache.setBlitzQuestions(blitzQuestions)
        // Sixty random draws are expected to hit every stored question at least once.
        assertEquals(quizQuestions.toSet(), List(60) { cache.getRandomQuestion() }.toSet())
        assertEquals(blitzQuestions.toSet(), List(60) { cache.getRandomBlitzQuestion() }.toSet())
    }

    @Test
    fun cacheGivesNullWhenNothingOrUnreadableJsonIsStored() {
        assertNull(cache.getRandomQuestion())
        assertNull(cache.getRandomBlitzQuestion())
        // Stores unreadable JSON under the cache's keys, bypassing the setters.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("questions", "{\"question\":")
            .putString("blitzQuestions", "not json")
            .commit()
        assertNull(cache.getRandomQuestion())
        assertNull(cache.getRandomBlitzQuestion())
    }

    @Test
    fun missingQuizFileToastsLeavesNoQuestionsAndPlayReloadsFromTheMenu() {
        // A null quiz list leaves the quiz file out, while blitz questions are still written.
        writeStore(null, blitzQuestions)
        start()
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/questions.json"))
        assertEquals(emptyList<Any>(), model.questions.value)
        assertNull(cache.getRandomQuestion())
        // With no questions, Play stays on the menu.
        click(R.id.play_btn)
        assertEquals(R.id.menu_fragment, destination)

        writeStore(quizQuestions, blitzQuestions)
        // The first Play after the file comes back still stays on the menu; the second one opens
        // the quiz.
        click(R.id.play_btn)
        assertEquals(R.id.menu_fragment, destination)
        click(R.id.play_btn)
        assertEquals(R.id.quiz_fragment, destination)
    }
}
