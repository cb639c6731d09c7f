package com.zenbebex.bestislamquiz

import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.zenbebex.bestislamquiz.model.BlitzQuestionData
import com.zenbebex.bestislamquiz.model.Question
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Runs the app as it joins itself: App and MainActivity from the manifest, Hilt, the real
 * fragments and navigation, with the questions a test writes into the question store's folder and
 * the ad stand-in at "no ad" unless the test makes one ready.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val store = TemporaryFolder()

    lateinit var activity: MainActivity

    val quizQuestions = listOf(
        Question("Q1", "right1", "wrong1a", "wrong1b", "wrong1c", "about1"),
        Question("Q2", "right2", "wrong2a", "wrong2b", "wrong2c", "about2"),
        Question("Q3", "right3", "wrong3a", "wrong3b", "wrong3c", "about3"),
    )
    val blitzQuestions = listOf(
        BlitzQuestionData("B1", true),
        BlitzQuestionData("B2", false),
        BlitzQuestionData("B3", true),
    )

    @Before
    fun host() {
        // The host's part: Robolectric's media player plays only sources it is told about.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        System.setProperty("firestore.dir", store.root.path)
        writeStore(quizQuestions, blitzQuestions)
    }

    @After
    fun noAds() {
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.INTERSTITIAL, false)
        IronSource.setAdReadyForTest(IronSource.AD_UNIT.REWARDED_VIDEO, false)
    }

    fun writeStore(quiz: List<Question>?, blitz: List<BlitzQuestionData>?) {
        File(store.root, "questions.json").apply { if (quiz == null) delete() else writeText(Gson().toJson(quiz)) }
        File(store.root, "blitzQuestions.json").apply { if (blitz == null) delete() else writeText(Gson().toJson(blitz)) }
    }

    /** Starts the app and lets the store answer and the splash pass. */
    fun start(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(5000)
        return activity
    }

    fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int, millis: Long = 0) {
        view<View>(id).performClick()
        idle(millis)
    }

    val navController get() = activity.findNavController(R.id.nav_host_fragment)

    val destination get() = navController.currentDestination!!.id

    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    val model get() = ViewModelProvider(activity)[QuizViewModel::class.java]

    val buttons
        get() = listOf(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4).map { view<Button>(it) }
    val right get() = buttons.first { it.text == model.currentQuestion!!.answer1 }
    val wrongs get() = buttons.filter { it.text != model.currentQuestion!!.answer1 }

    /** The fill MaterialButton gives its background colour to (setBackgroundColor tints it). */
    val Button.fill
        get() = (((background as LayerDrawable).getDrawable(0) as InsetDrawable).drawable as LayerDrawable)
            .getDrawable(1).let { (it as MaterialShapeDrawable).tintList!!.defaultColor }

    val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps the right answer of the quiz and the OK of its description dialog. */
    fun answerRight() {
        right.performClick()
        idle(1000)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
