package com.zenbebex.bestislamquiz.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zenbebex.bestislamquiz.MainActivity
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.databinding.FragmentQuizBinding
import com.zenbebex.bestislamquiz.databinding.HintsLayoutBinding
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.settings.SoundSettings.Companion.setSoundClickListener
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class QuizFragment : Hilt_QuizFragment() {
    /**
     * Read for two one-time alerts: needHelpAlert/dismissHelpAlert before a hint video and
     * needScAlert/dismissScAlert before a second-chance video.
     */
    @Inject
    lateinit var localDatabase: LocalDatabase

    /**
     * Shared on/off sound flag. Every sound here plays only when isSoundEnabled is true, and the
     * timeout path turns it off for a while.
     */
    @Inject
    lateinit var soundSettings: SoundSettings
    /**
     * Armed by hint 4. While true, the answer buttons stay orange and one wrong tap only marks
     * that button red instead of ending the game. It is cleared by a right answer, by the used-up
     * wrong tap, by a new game and by a second chance bought on the end screen.
     */
    private var secondChance: Boolean = false
    /**
     * Index 0 to 4 of the hint that the next rewarded video buys back; onAdRewarded writes
     * model.hints[rewardId] = true. It is set just before startHelpProcess, so the last hint
     * tapped is the one restored.
     */
    private var rewardId: Int = 0
    // True while the sound is off only because the time ran out; an end-screen button turns it on.
    private var mutedByTimeOut = false

    /**
     * Scoped to the activity, so score, hints, currentHints and the timer outlive this fragment's
     * view. This is the case, for example, when the chart opens the score screen and the user
     * comes back.
     */
    private val model: QuizViewModel by activityViewModels()
    internal lateinit var binding: FragmentQuizBinding
    /**
     * Same order as button1 to button4. showQuestion writes answers[0..3] in this order, and the
     * hints find the right button by its text, not its position.
     */
    internal lateinit var buttonsList: List<Button>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the FragmentManager
        // adds it to the container.
        binding = FragmentQuizBinding.inflate(inflater, container, false)
        buttonsList = listOf(binding.button1, binding.button2, binding.button3, binding.button4)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers both ad listeners before any hint or end-screen button can ask for a video, so
        // a reward is handled by this fragment.
        loadAds()

        binding.icChart.setSoundClickListener {
            findNavController().navigate(R.id.score_fragment)
        }

        binding.icClose.setSoundClickListener {
            // beginDelayedTransition must run before the visibility change so the panel change is
            // animated.
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.closeGameLayout.visibility = View.VISIBLE
            // Points come from toPoints, the same conversion used for the running score and the
            // end screen.
            binding.earnedText.text = QuizViewModel.toPoints(model.score).toString()
            (requireActivity() as MainActivity).detachBanner()
            // Android's addView throws for a view that still has a parent, so the detachBanner
            // call above has to stay before it.
            binding.leaveBannerLayout.addView((requireActivity() as MainActivity).banner)
            // Continue only hides the panel and takes the banner back; the quiz and its running
            // timer are left as they were.
            binding.continueBtn.setSoundClickListener {
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.closeGameLayout.visibility = View.GONE
                (requireActivity() as MainActivity).detachBanner()
            }
            binding.leaveBtn.setSoundClickListener {
                // Leaving pops this screen off the back stack. The interstitial is shown only when
                // quizCount is exactly 5, and then the count goes back to 0; since quizCount rises
                // once per new game, the ad appears about every fifth game.
                findNavController().popBackStack()
                if (model.quizCount == 5) {
                    Log.d("Interstitial", "showEndQuizDialog: ")
                    // Interstitial
                    IronSource.showInterstitial()
                    model.quizCount = 0
                }
                (requireActivity() as MainActivity).detachBanner()
            }
        }

        binding.icSound.setOnClickListener {
            // Flips the shared sound flag and redraws the speaker icon to match.
            soundSettings.isSoundEnabled = !soundSettings.isSoundEnabled
            updateSoundBtn()
        }

        binding.helpInfoBtn.setSoundClickListener {
            // The hints dialog has only an OK button that cancels it; nothing else changes.
            MaterialAlertDialogBuilder(requireContext())
                .setView(HintsLayoutBinding.inflate(layoutInflater).root)
                .setTitle("Подсказки")
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    dialog.cancel()
                }
                .show()
        }

        binding.icShare.setOnClickListener {
            // The share text is the current question followed by the app link. currentQuestion is
            // read with !!, so this throws if no question is loaded.
            val message =
                model.currentQuestion!!.question + "\nЗайдите в приложение и ответьте на вопрос!\n\n" +
                    getString(R.string.app_link)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            sendIntent.type = "text/plain"
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // createChooser with a null title leaves the system's default chooser title.
            startActivity(Intent.createChooser(sendIntent, null))
        }

        // Icons, hint colours and the question are drawn first. showQuestion also starts the timer
        // and attaches the timer observer for this view.
        updateSoundBtn()
        updateHints()
        showQuestion()

        // HINTS
        binding.icPause.setSoundClickListener {
            // hints[i] true means hint i can be used now: it is recorded in currentHints and
            // applied. False means it was spent, and tapping asks for a rewarded video that sets
            // it back to true; the user must then tap again to use it.
            if (model.hints[0]) {
                model.currentHints.add(0)
                processHint0()
            } else {
                // rewardId tells onAdRewarded which hint to restore. If no video is ready, only a
                // short toast is shown and nothing changes.
                rewardId = 0
                if (IronSource.isRewardedVideoAvailable()) {
                    startHelpProcess()
                } else {
                    Toast
                        .makeText(requireContext(), "Реклама недоступна", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        binding.icHalf.setSoundClickListener {
            // Same flow as the first hint, for index 1, which paints the right answer and one
            // random wrong one.
            if (model.hints[1]) {
                model.currentHints.add(1)
                processHint1()
            } else {
                rewardId = 1
                if (IronSource.isRewardedVideoAvailable()) {
                    startHelpProcess()
                } else {
                    Toast
                        .makeText(requireContext(), "Реклама недоступна", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        binding.icEye.setSoundClickListener {
            // Same flow for index 2, which tints the right answer.
            if (model.hints[2]) {
                model.currentHints.add(2)
                processHint2()
            } else {
                rewardId = 2
                if (IronSource.isRewardedVideoAvailable()) {
                    startHelpProcess()
                } else {
                    Toast
                        .makeText(requireContext(), "Реклама недоступна", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        binding.icLamp.setSoundClickListener {
            // Same flow for index 3, which shows the right answer in a dialog.
            if (model.hints[3]) {
                model.currentHints.add(3)
                processHint3()
            } else {
                rewardId = 3
                if (IronSource.isRewardedVideoAvailable()) {
                    startHelpProcess()
                } else {
                    Toast
                        .makeText(requireContext(), "Реклама недоступна", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        binding.icSecondChance.setSoundClickListener {
            // Same flow for index 4, which arms the second chance.
            if (model.hints[4]) {
                model.currentHints.add(4)
                processHint4()
            } else {
                rewardId = 4
                if (IronSource.isRewardedVideoAvailable()) {
                    startHelpProcess()
                } else {
                    Toast
                        .makeText(requireContext(), "Реклама недоступна", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // Re-applies hints already used on this question after the view is rebuilt, because the
        // model keeps currentHints while the views are new. Each processHint call sets its hint
        // false again, which it already is.
        model.currentHints.forEach {
            when (it) {
                0 -> processHint0()
                1 -> processHint1()
                2 -> processHint2()
                3 -> processHint3()
                4 -> processHint4()
            }
        }
    }

    /**
     * Hint 0 stops the countdown for this question; showQuestion skips starting the timer while
     * currentHints contains 0.
     */
    private fun processHint0() {
        model.hints[0] = false
        model.cancelTimerJob()
        updateHints()
    }

    private fun processHint1() {
        model.hints[1] = false
        // The code treats answer1 as the right answer and finds its button by text, because
        // showQuestion shuffles positions. first throws NoSuchElementException if no button shows
        // answer1.
        val correct = buttonsList.first { it.text == model.currentQuestion!!.answer1 }
        // One of the three wrong buttons is picked at random. With the right one, two orange
        // candidates remain, e.g. right on button3 and the random wrong one on button1.
        val wrong = buttonsList.filter { it != correct }.random()
        correct.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange))
        wrong.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange))
        updateHints()
    }

    private fun processHint2() {
        model.hints[2] = false
        val correct = buttonsList.first { it.text == model.currentQuestion!!.answer1 }
        // Only the right button is tinted; the other three keep their colours.
        correct.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_alpha))
        updateHints()
    }

    private fun processHint3() {
        model.hints[3] = false
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Правильный ответ")
            .setMessage(model.currentQuestion!!.answer1)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                dialog.cancel()
            }
            .show()
        updateHints()
        // Removed from currentHints so the replay in onViewCreated does not pop the answer dialog
        // again on a rebuilt view.
        model.currentHints.remove(3)
    }

    private fun processHint4() {
        model.hints[4] = false
        // Orange on all four buttons marks the armed chance; showQuestion repaints them orange
        // while secondChance stays true.
        secondChance = true
        buttonsList.forEach {
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange))
        }
        updateHints()
    }

    private fun loadAds() {
        (requireActivity() as MainActivity).detachBanner()
        Log.d("Interstitial", "loadAds: ")
        // Preloads an interstitial for the fifth-game check. Every callback of its listener is
        // empty.
        IronSource.loadInterstitial()
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo) {
            }

            override fun onAdLoadFailed(error: IronSourceError) {
            }

            override fun onAdOpened(adInfo: AdInfo) {
            }

            override fun onAdShowSucceeded(adInfo: AdInfo) {
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
            }

            override fun onAdClicked(adInfo: AdInfo) {
            }

            override fun onAdClosed(adInfo: AdInfo) {
            }
        })

        // A rewarded video is requested only if none is ready yet, and again after each close, so
        // the hint and second-chance buttons usually find one.
        if (!IronSource.isRewardedVideoAvailable()) {
            IronSource.loadRewardedVideo()
        }

        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdOpened(adInfo: AdInfo) {
            }

            // One reward callback serves both uses. While the end screen is hidden, the reward
            // restores the hint in rewardId; while it is shown, the reward is a second chance that
            // resumes the game.
            override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                if (binding.loseGameLayout.visibility != View.VISIBLE) {
                    model.hints[rewardId] = true
                    updateHints()
                } else {
                    resumeGameAfterChance()
                }
            }

            override fun onAdClosed(adInfo: AdInfo) {
                // Loads the next video as soon as this one closes, so the next hint or second
                // chance has one ready.
                IronSource.loadRewardedVideo()
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
            }

            override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
            }

            override fun onAdAvailable(adInfo: AdInfo) {

            }

            override fun onAdUnavailable() {

            }
        })
    }

    /**
     * A green icon with a hidden ad label means the hint is free; red with the label shown means
     * it costs a rewarded video. The five blocks differ only in index and views.
     */
    private fun updateHints() {
        binding.icPause.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (model.hints[0]) R.color.green else R.color.red
            )
        )
        binding.icPauseAdText.visibility = if (model.hints[0]) View.GONE else View.VISIBLE

        binding.icHalf.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (model.hints[1]) R.color.green else R.color.red
            )
        )
        binding.icHalfAdText.visibility = if (model.hints[1]) View.GONE else View.VISIBLE

        binding.icEye.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (model.hints[2]) R.color.green else R.color.red
            )
        )
        binding.icEyeAdText.visibility = if (model.hints[2]) View.GONE else View.VISIBLE

        binding.icLamp.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (model.hints[3]) R.color.green else R.color.red
            )
        )
        binding.icLampAdText.visibility = if (model.hints[3]) View.GONE else View.VISIBLE

        binding.icSecondChance.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (model.hints[4]) R.color.green else R.color.red
            )
        )
        binding.icScAdText.visibility = if (model.hints[4]) View.GONE else View.VISIBLE
    }

    private fun updateSoundBtn() {
        if (soundSettings.isSoundEnabled) {
            binding.icSound.setImageResource(R.drawable.speaker_icon)
        } else {
            binding.icSound.setImageResource(R.drawable.speaker_disabled_icon)
        }
    }

    /**
     * Sets up one question: it fills the buttons, wires the answer taps, starts the timer if
     * needed and binds the timer display. It runs on view creation, on each next question and on a
     * new game, always on the same view.
     */
    private fun showQuestion() {
        buttonsList.forEach {
            it.isClickable = true
        }
        binding.questionText.text = model.currentQuestion!!.question
        // The right answer is kept as text. After shuffling it may sit on any button; e.g. answers
        // = [answer3, answer1, answer4, answer2] puts it on button2.
        val rightAnswer = model.currentQuestion!!.answer1
        val answers = listOf(
            model.currentQuestion!!.answer1,
            model.currentQuestion!!.answer2,
            model.currentQuestion!!.answer3,
            model.currentQuestion!!.answer4
        ).shuffled()

        binding.button1.text = answers[0]
        binding.button2.text = answers[1]
        binding.button3.text = answers[2]
        binding.button4.text = answers[3]

        // Each button gets a colour: orange while a second chance is armed, otherwise the theme's
        // colorSurface, with surface_day as fallback if the theme lacks it.
        buttonsList.forEach { button ->
            if (secondChance) {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange))
            } else {
                button.setBackgroundColor(
                    MaterialColors.getColor(
                        requireContext(), com.google.android.material.R.attr.colorSurface,
                        ContextCompat.getColor(requireContext(), R.color.surface_day)
                    )
                )
            }
            button.setOnClickListener {
                // A tap is judged by comparing the button text with the kept right answer.
                if (button.text == rightAnswer) {
                    secondChance = false
                    // The timer stops first so it cannot reach zero and open the end screen during
                    // the one-second pause before the answer dialog.
                    model.cancelTimerJob()
                    button.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.green
                        )
                    )
                    if (soundSettings.isSoundEnabled) {
                        // Each MediaPlayer releases itself in its completion listener, so no
                        // reference is kept here.
                        MediaPlayer.create(requireContext(), R.raw.sound_win).apply { setOnCompletionListener { it.release() } }.start()
                    }
                    // Listeners are cleared so taps during the delay do nothing; the next
                    // showQuestion sets new ones.
                    buttonsList.forEach {
                        it.setOnClickListener(null)
                    }
                    // Launched in the view's lifecycle scope, so the delayed dialog is dropped if
                    // the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        showTrueAnswerDialog()
                    }
                } else {
                    // With a chance armed, the first wrong tap costs only the chance. The button
                    // turns red, the timer keeps running and every button still responds.
                    if (secondChance) {
                        if (soundSettings.isSoundEnabled) {
                            MediaPlayer.create(requireContext(), R.raw.lose_sound).apply { setOnCompletionListener { it.release() } }.start()
                        }
                        secondChance = false
                        button.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.red)
                        )
                        buttonsList.forEach {
                            it.isClickable = true
                        }
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1000)
                            // After a second the hint icons are redrawn; hint 4 is already false
                            // from processHint4.
                            updateHints()
                        }
                        // Removing 4 stops the replay in onViewCreated from arming the chance
                        // again on a rebuilt view.
                        model.currentHints.remove(4)
                    } else {
                        // Without a chance the game ends. The timer stops and the tapped button
                        // turns red, the right one turns green after 500 ms, and lose opens the
                        // end screen at about two seconds.
                        model.cancelTimerJob()
                        button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                        val correctButton =
                            buttonsList.first { button -> button.text == rightAnswer }
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(500)
                            correctButton.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.green)
                            )
                        }
                        buttonsList.forEach {
                            it.setOnClickListener(null)
                        }
                        lose()
                    }
                }
            }
        }

        // Timer
        if (model.timerJob?.isActive != true && !model.currentHints.contains(0)) {
            model.startTimerJob()
        }
        // One observer at a time: this runs again for every question on the same view.
        model.timerData.removeObservers(viewLifecycleOwner)
        model.timerData.observe(viewLifecycleOwner) {
            // Each emitted value goes both to the text and to the indicator's progress.
            binding.timerText.text = it.toString()
            binding.timerIndicator.progress = it
            // Zero means time ran out: the lose sound plays, the end screen opens and then the
            // timer job is cancelled.
            if (it == 0) {
                if (soundSettings.isSoundEnabled) {
                    MediaPlayer.create(requireContext(), R.raw.lose_sound).apply { setOnCompletionListener { it.release() } }.start()
                    // Sound stays off while the end screen is up; an end-screen button turns it
                    // back on.
                    soundSettings.isSoundEnabled = false
                    // Set only when sound was on, so an end-screen button turns back on only sound
                    // that this timeout turned off.
                    mutedByTimeOut = true
                }
                showEndQuizDialog()
                model.cancelTimerJob()
            }
        }
        // toPoints converts the raw score, which rises by one per right answer.
        binding.currentScoreText.text = QuizViewModel.toPoints(model.score).toString()
    }

    /**
     * The end screen waits two seconds, leaving time for the red and green marks to be seen.
     */
    private fun lose() {
        if (soundSettings.isSoundEnabled) {
            MediaPlayer.create(requireContext(), R.raw.lose_sound).apply { setOnCompletionListener { it.release() } }.start()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            showEndQuizDialog()
        }
    }

    /**
     * Builds the end screen. It is reached from a wrong answer through lose and from the timer
     * reaching zero.
     */
    private fun showEndQuizDialog() {
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        // If the leave panel is open it is closed and its banner taken back, so the end screen can
        // hold the banner.
        if (binding.closeGameLayout.visibility == View.VISIBLE) {
            binding.closeGameLayout.visibility = View.GONE
            (requireActivity() as MainActivity).detachBanner()
        }
        binding.loseGameLayout.visibility = View.VISIBLE
        binding.earnedAmountText.text = QuizViewModel.toPoints(model.score).toString()
        (requireActivity() as MainActivity).detachBanner()
        binding.endBannerLayout.addView((requireActivity() as MainActivity).banner)
        // The second-chance button is offered only if a rewarded video is ready when the screen
        // opens.
        binding.secondChangeBtn.visibility = if (IronSource.isRewardedVideoAvailable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Each of the three end-screen buttons first clears the timeout muting, restoring sound if
        // the timeout had turned it off.
        binding.secondChangeBtn.setSoundClickListener {
            if (mutedByTimeOut) soundSettings.isSoundEnabled = true
            mutedByTimeOut = false
            // Until the user ticks the box and continues, an explanation panel comes before the
            // video; after dismissScAlert the video starts at once.
            if (localDatabase.needScAlert()) {
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.secondChanceAlertLayout.visibility = View.VISIBLE
                binding.closeSecondChanceAlertBtn.setOnClickListener {
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    binding.secondChanceAlertLayout.visibility = View.GONE
                }
                binding.showSecondChanceBtn.setOnClickListener {
                    if (binding.secondChanceAlertBox.isChecked) {
                        localDatabase.dismissScAlert()
                    }
                    // The reward arrives in onAdRewarded while loseGameLayout is still visible,
                    // which sends it to resumeGameAfterChance.
                    IronSource.showRewardedVideo()
                    binding.secondChanceAlertLayout.visibility = View.GONE
                }
            } else {
                IronSource.showRewardedVideo()
            }
        }
        binding.newGameBtn.setSoundClickListener {
            if (mutedByTimeOut) soundSettings.isSoundEnabled = true
            mutedByTimeOut = false
            // A second chance armed in the lost game is not carried into the new one.
            secondChance = false
            // The check runs before the counter is raised, so the ad shows on the new game started
            // while quizCount reads 5.
            if (model.quizCount == 5) {
                Log.d("Interstitial", "showEndQuizDialog: ")
                // Interstitial
                IronSource.showInterstitial()
                model.quizCount = 0
            }
            (requireActivity() as MainActivity).detachBanner()
            // nextQuestion and newGame run before quizCount counts this game; showQuestion then
            // draws whatever question the model holds.
            model.nextQuestion()
            model.newGame()
            model.quizCount++
            updateSoundBtn()
            // The hint and speaker icons are redrawn because sound and hints may have changed on
            // the end screen.
            updateHints()
            showQuestion()
            // The end screen is hidden only after the new question is drawn.
            binding.loseGameLayout.visibility = View.GONE
        }

        binding.leaveGameBtn.setSoundClickListener {
            if (mutedByTimeOut) soundSettings.isSoundEnabled = true
            mutedByTimeOut = false
            // Same exit as the leave button on the close panel, including the fifth-game
            // interstitial check.
            findNavController().popBackStack()
            if (model.quizCount == 5) {
                Log.d("Interstitial", "showEndQuizDialog: ")
                // Interstitial
                IronSource.showInterstitial()
                model.quizCount = 0
            }
            (requireActivity() as MainActivity).detachBanner()
        }
    }

    /**
     * A second chance bought on the end screen counts the missed question as won (score + 1) and
     * moves on to a fresh question, or to the reward at 15 points.
     */
    private fun resumeGameAfterChance() {
        // Hidden before moving on, so later rewards count as hint purchases again.
        binding.loseGameLayout.visibility = View.GONE
        secondChance = false
        // The timer was already cancelled on both losing paths; cancelling again before moving on
        // keeps it stopped.
        model.cancelTimerJob()
        addPointAndMoveOn()
    }

    /**
     * Adds the point; reaching 15 points ends the run with a reward instead of loading another
     * question.
     */
    private fun addPointAndMoveOn() {
        // Example: a score of 14 becomes 15, sets isRewarded and hands over to the activity's
        // checkReward. A score of 9 becomes 10 and the next question is shown.
        model.score += 1
        if (model.score >= 15) {
            model.isRewarded = true
            (requireActivity() as MainActivity).checkReward()
        } else {
            model.nextQuestion()
            showQuestion()
        }
    }


    /**
     * Called one second after a right answer has been marked green.
     */
    fun showTrueAnswerDialog() {
        // Without a description there is no dialog: the point is added and the next question, or
        // the reward at 15 points, shown at once.
        if (model.currentQuestion!!.description.isNotEmpty()) {
            // Not cancelable, so the only way out is OK, and that is what adds the point.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Правильный ответ!")
                .setMessage(model.currentQuestion!!.description)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok)) { dialog, which ->
                    addPointAndMoveOn()
                    // The dialog closes after addPointAndMoveOn has already drawn the next
                    // question.
                    dialog.cancel()
                }
                .show()
        } else {
            addPointAndMoveOn()
        }
    }

    /**
     * Same alert-then-video pattern as the second chance, using the help alert flags; onAdRewarded
     * applies the reward to the hint in rewardId.
     */
    private fun startHelpProcess() {
        if (localDatabase.needHelpAlert()) {
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.helpAlertLayout.visibility = View.VISIBLE
            binding.closeHelpAlertBtn.setOnClickListener {
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.helpAlertLayout.visibility = View.GONE
            }
            binding.showHelpBtn.setOnClickListener {
                if (binding.helpAlertBox.isChecked) {
                    // Ticking the box before continuing stores the dismissal, so later requests go
                    // straight to the video.
                    localDatabase.dismissHelpAlert()
                }
                IronSource.showRewardedVideo()
                binding.helpAlertLayout.visibility = View.GONE
            }
        } else {
            IronSource.showRewardedVideo()
        }
    }
}
