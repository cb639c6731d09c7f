/*
 * Runs a timed yes/no quiz round with three lives, two limited helpers and refills paid for by
 * watching an ad. All game state lives in an activity-scoped BlitzViewModel, and this fragment
 * only renders that state and routes input. A tap on yes or no goes through checkAnswer, which
 * either moves to a new question with the timer reset to 14 or takes a life; updateUiByLifeCount
 * then redraws the hearts and loads the next question or opens game over. The timer observer takes
 * a life when the count reaches zero, so running out of time follows the same path as a wrong
 * answer. Dialogs are shown and hidden by flags emitted on the view model and collected here, and
 * each dialog's dismiss listener restarts the timer that opening it cancelled. The shared
 * privilegesAndGameOverState field decides, when either kind of ad closes, whether the reward is a
 * helper refill or a fresh set of lives.
 */
package com.zenbebex.bestislamquiz.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.Repository
import com.zenbebex.bestislamquiz.databinding.FragmentBlitzBinding
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzGameOverDialogFragment
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzInfoDialogFragment
import com.zenbebex.bestislamquiz.fragments.dialog.BlitzPrivilegesDialogFragment
import com.zenbebex.bestislamquiz.model.BlitzQuestionData
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.settings.SoundSettings.Companion.setSoundClickListener
import com.zenbebex.bestislamquiz.utils.showMessage
import com.zenbebex.bestislamquiz.viewmodels.BlitzViewModel
import com.zenbebex.bestislamquiz.viewmodels.BlitzViewModelFactory
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class BlitzFragment : Hilt_BlitzFragment(R.layout.fragment_blitz) {

    /**
     * Backing view binding, non-null only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentBlitzBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, for example from a coroutine
     * still running after the view is destroyed.
     */
    private val binding get() = _binding!!

    private lateinit var localDatabase: LocalDatabase

    /**
     * Obtained from the activity's ViewModelStore, so lives, helper counts and the timer carry
     * over when this fragment's view is recreated within the same activity.
     */
    internal lateinit var viewModel: BlitzViewModel
    private lateinit var repository: Repository
    /**
     * The three dialogs are created once per view in initValues and reused for every show; their
     * listeners are attached in initListeners.
     */
    private lateinit var blitzPrivilegesDialog: BlitzPrivilegesDialogFragment
    private lateinit var blitzGameOverDialog: BlitzGameOverDialogFragment
    private lateinit var blitzInfoDialog: BlitzInfoDialogFragment

    /**
     * The answer the player just chose, true for yes; checkAnswer compares it with the current
     * question's correct answer.
     */
    private var currentClickedAnswer: Boolean = false

    // What a closed ad rewards: 1 = plus five seconds, 2 = next question, otherwise a second chance
    private var privilegesAndGameOverState = 0

    /**
     * Injected by Hilt; read on every tap that plays a sound and when tinting the volume button.
     */
    @Inject
    lateinit var soundSettings: SoundSettings

    private val TAG = "VVVV"

    /**
     * Order matters: initValues must run first because initViews, initListeners and
     * initObservables all read the lateinit viewModel and dialogs, and the dialog listeners are
     * attached before any flag collector can show a dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentBlitzBinding.bind(view)

        loadAds()

        initValues(binding)
        initViews(binding)
        initListeners(binding)
        initObservables(binding)

        // Requested last, after initViews has drawn lives and helper counts from the view model's
        // current values.
        viewModel.loadBlitzQuestions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The ad SDK outlives this view; its listeners read the binding.
        IronSource.setLevelPlayInterstitialListener(null)
        IronSource.setLevelPlayRewardedVideoListener(null)
    }

    /**
     * Requests each kind of ad only when it is not already loaded, so calling this again after
     * every closed ad keeps one of each queued without extra load requests.
     */
    private fun loadAds() {
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
        }

        if (!IronSource.isRewardedVideoAvailable()) {
            IronSource.loadRewardedVideo()
        }
    }

    /**
     * Builds the repository and database passed to the factory; ViewModelProvider uses the factory
     * only when the activity holds no BlitzViewModel yet, otherwise it returns the existing
     * instance with its state.
     */
    private fun initValues(binding: FragmentBlitzBinding) {
        repository = Repository(requireContext())
        localDatabase = LocalDatabase(requireContext())

        val factory = BlitzViewModelFactory(repository, localDatabase)
        viewModel = ViewModelProvider(requireActivity(), factory).get(BlitzViewModel::class.java)

        blitzPrivilegesDialog = BlitzPrivilegesDialogFragment()
        blitzGameOverDialog = BlitzGameOverDialogFragment()
        blitzInfoDialog = BlitzInfoDialogFragment()
    }

    /**
     * Starts one question. It clears any pending helper reward, so a later ad close restores lives
     * unless a helper is tapped again. It then restarts the timer, restores the normal text colour
     * after the red warning, asks the view model for the next question and shows its text.
     */
    private fun updateBlitzQuiz(binding: FragmentBlitzBinding) {
        privilegesAndGameOverState = 0
        viewModel.startBlitzTimer()

        binding.questionText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.question_text
            )
        )

        makeRandomBlitzQuestions()

        val currentBlitzQuestion = getCurrentBlitzQuestion()
        // With no current question the safe call yields null, which clears the text.
        binding.questionText.text = currentBlitzQuestion?.question

    }

    /**
     * The answer buttons only record the choice and delegate to checkAnswer, while the helper
     * containers and dialog buttons change view model values and the shared reward state.
     */
    private fun initListeners(binding: FragmentBlitzBinding) {
        binding.btnYes.setOnClickListener {
            currentClickedAnswer = true
            checkAnswer(binding)
        }

        binding.btnNo.setOnClickListener {
            currentClickedAnswer = false
            checkAnswer(binding)
        }

        binding.btnClose.setSoundClickListener {
            findNavController().popBackStack()
        }

        binding.btnVolume.setSoundClickListener {
            soundSettings.isSoundEnabled = !soundSettings.isSoundEnabled
            if (soundSettings.isSoundEnabled) {
                binding.btnVolume.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
            } else {
                binding.btnVolume.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
            }
        }

        // Adds five seconds: with 7 seconds left the timer restarts at 12. State 1 is set before
        // the check so that, if no free tries remain and the player accepts an ad, closing it
        // refills this helper.
        binding.plusFiveSecondContainer.setSoundClickListener {
            privilegesAndGameOverState = 1
            if (viewModel.plusFiveSecondsFreeTry.value != 0) {
                viewModel.startBlitzTimer(viewModel.blitzTimerValues.value!! + 5)

                // Free tries count down, for example from 1 to 0; at 0 the container turns red and
                // the next tap opens the privileges dialog instead.
                viewModel.plusFiveSecondsFreeTry.value =
                    viewModel.plusFiveSecondsFreeTry.value!! - 1
                updateUiByPrivilegesPlusFiveSecond(
                    binding,
                    viewModel.plusFiveSecondsFreeTry.value!!
                )

                if (viewModel.plusFiveSecondsFreeTry.value == 0) {
                    binding.plusFiveSecondContainer.setBackgroundResource(R.drawable.privileges_container_red_background)
                }
            } else {
                showBlitzPrivilegesDialogAndMakePrivilegesContainerIsClickableFalse(binding)
            }
        }

        // Skips the current question without costing a life, with the timer back at 14. State 2
        // only lasts on the path with no free tries left, because updateBlitzQuiz resets it to 0
        // on the other path; there it makes a later ad close refill this helper.
        binding.nextQuestionContainer.setSoundClickListener {
            privilegesAndGameOverState = 2
            if (viewModel.nextQuestionFreeTry.value != 0) {
                viewModel.blitzTimerValues.value = 14
                viewModel.startBlitzTimer()
                updateBlitzQuiz(binding)

                viewModel.nextQuestionFreeTry.value = viewModel.nextQuestionFreeTry.value!! - 1
                updateUiByPrivilegesNextQuestion(
                    binding,
                    viewModel.nextQuestionFreeTry.value!!
                )

                if (viewModel.nextQuestionFreeTry.value == 0) {
                    binding.nextQuestionContainer.setBackgroundResource(R.drawable.privileges_container_red_background)
                }
            } else {
                showBlitzPrivilegesDialogAndMakePrivilegesContainerIsClickableFalse(binding)
            }
        }

        // Pauses the timer while the info dialog is open; its dismiss listener restarts it.
        binding.btnInfo.setSoundClickListener {
            viewModel.infoDialog.tryEmit(true)
            viewModel.cancelBlitzTimer()
        }

        // Accepting shows an ad first and then hides the dialog; the reward is decided later in
        // onAdClosed from privilegesAndGameOverState.
        blitzPrivilegesDialog.setOnYesButtonClickListener {
            showAdsWhenReady()
            viewModel.privilegesDialog.tryEmit(false)
        }

        blitzPrivilegesDialog.setOnNoButtonClickListener {
            viewModel.privilegesDialog.tryEmit(false)
        }

        // Runs on any dismissal, accepted or declined. It undoes
        // showBlitzPrivilegesDialogAndMakePrivilegesContainerIsClickableFalse: both helpers become
        // tappable again and the timer resumes.
        blitzPrivilegesDialog.setOnDismissListener {
            binding.plusFiveSecondContainer.isClickable = true
            binding.nextQuestionContainer.isClickable = true

            viewModel.startBlitzTimer()
        }

        // Emits false to hide the dialog and leaves this screen through the dialog's navigation
        // controller.
        blitzGameOverDialog.setOnExitButtonClickListener {
            viewModel.gameOverDialog.tryEmit(false)
            blitzGameOverDialog.findNavController().popBackStack()
        }

        // Resets the round in the view model, then undoes the red helper backgrounds and the
        // hidden question and timer views left by the previous round.
        blitzGameOverDialog.setOnNewGameButtonClickListener {
            viewModel.newGame()
            binding.plusFiveSecondContainer.setBackgroundResource(R.drawable.privileges_container_background)
            binding.nextQuestionContainer.setBackgroundResource(R.drawable.privileges_container_background)
            binding.questionText.visibility = View.VISIBLE
            binding.questionTime.visibility = View.VISIBLE

            updateUiByPrivilegesPlusFiveSecond(binding, viewModel.plusFiveSecondsFreeTry.value!!)
            updateUiByPrivilegesNextQuestion(binding, viewModel.nextQuestionFreeTry.value!!)
            // Three lives load the next question.
            updateUiByLifeCount(binding, viewModel.lifeCount.value!!)

            viewModel.gameOverDialog.tryEmit(false)
        }

        blitzGameOverDialog.setOnSecondChanceButtonClickListener {
            // Marks the second chance as used; the next game-over dialog receives this flag in its
            // arguments under "hasGivedSecondChance".
            viewModel.hasGivedSecondChance.value = true
            // A privilege tapped on the last question must not take this ad's reward.
            privilegesAndGameOverState = 0
            showAdsWhenReady()
        }

        // Like the privileges dismissal: both helpers become tappable again and the timer resumes.
        blitzGameOverDialog.setOnDismissListener {
            binding.plusFiveSecondContainer.isClickable = true
            binding.nextQuestionContainer.isClickable = true

            viewModel.startBlitzTimer()
        }

        blitzInfoDialog.setOnDismissListener {
            // Cleared so the next tap on btn_info shows the dialog again.
            viewModel.infoDialog.tryEmit(false)
            viewModel.startBlitzTimer()
        }

        // Opening an ad pauses the timer, and closing one queues new ads, applies the reward named
        // by privilegesAndGameOverState and restarts the timer. Load, show-failure and click
        // events are ignored.
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {}

            override fun onAdLoadFailed(error: IronSourceError?) {}

            override fun onAdOpened(adInfo: AdInfo?) {
                viewModel.cancelBlitzTimer()
            }

            override fun onAdShowSucceeded(adInfo: AdInfo?) {}

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {}

            override fun onAdClicked(adInfo: AdInfo?) {}

            // The reward is applied on close. State 1 sets plus five seconds to exactly one try
            // and state 2 does the same for next question, each with the normal background
            // restored. Any other state restores three lives, shows the question and timer again
            // and sets the timer to 14 before updateUiByLifeCount(3) loads a new question.
            override fun onAdClosed(adInfo: AdInfo?) {
                loadAds()

                if (privilegesAndGameOverState == 1) {
                    viewModel.plusFiveSecondsFreeTry.value = 1
                    updateUiByPrivilegesPlusFiveSecond(
                        binding,
                        viewModel.plusFiveSecondsFreeTry.value!!
                    )
                    binding.plusFiveSecondContainer.setBackgroundResource(R.drawable.privileges_container_background)
                } else if (privilegesAndGameOverState == 2) {
                    viewModel.nextQuestionFreeTry.value = 1
                    updateUiByPrivilegesNextQuestion(
                        binding,
                        viewModel.nextQuestionFreeTry.value!!
                    )
                    binding.nextQuestionContainer.setBackgroundResource(R.drawable.privileges_container_background)
                } else {
                    viewModel.lifeCount.value = 3
                    binding.questionText.visibility = View.VISIBLE
                    binding.questionTime.visibility = View.VISIBLE
                    viewModel.blitzTimerValues.value = 14

                    updateUiByLifeCount(binding, 3)
                }

                // Resumes the timer that onAdOpened cancelled.
                viewModel.startBlitzTimer()
            }
        })

        // Mirrors the interstitial listener, so the reward is the same whichever kind of ad
        // showAdsWhenReady picked; onAdRewarded is empty, so the reward depends only on the ad
        // being closed.
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdAvailable(adInfo: AdInfo?) {}

            override fun onAdUnavailable() {}

            override fun onAdOpened(adInfo: AdInfo?) {
                viewModel.cancelBlitzTimer()
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {}

            override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {}

            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {}

            override fun onAdClosed(adInfo: AdInfo?) {
                loadAds()

                if (privilegesAndGameOverState == 1) {
                    viewModel.plusFiveSecondsFreeTry.value = 1
                    updateUiByPrivilegesPlusFiveSecond(
                        binding,
                        viewModel.plusFiveSecondsFreeTry.value!!
                    )
                    binding.plusFiveSecondContainer.setBackgroundResource(R.drawable.privileges_container_background)
                } else if (privilegesAndGameOverState == 2) {
                    viewModel.nextQuestionFreeTry.value = 1
                    updateUiByPrivilegesNextQuestion(
                        binding,
                        viewModel.nextQuestionFreeTry.value!!
                    )
                    binding.nextQuestionContainer.setBackgroundResource(R.drawable.privileges_container_background)
                } else {
                    viewModel.lifeCount.value = 3
                    binding.questionText.visibility = View.VISIBLE
                    binding.questionTime.visibility = View.VISIBLE
                    viewModel.blitzTimerValues.value = 14

                    updateUiByLifeCount(binding, 3)
                }

                viewModel.startBlitzTimer()
            }
        })
    }

    /**
     * Offers an ad when a helper has no tries left. Both helpers are made untappable so further
     * taps cannot stack dialogs, and the timer is paused until the dialog's dismiss listener
     * restores both.
     */
    private fun showBlitzPrivilegesDialogAndMakePrivilegesContainerIsClickableFalse(binding: FragmentBlitzBinding) {
        viewModel.privilegesDialog.tryEmit(true)
        binding.plusFiveSecondContainer.isClickable = false
        binding.nextQuestionContainer.isClickable = false
        viewModel.cancelBlitzTimer()
    }

    /**
     * Launched on the fragment's lifecycleScope so the one-second feedback pause does not block
     * the main thread. The answer is right when the choice equals the correct answer: yes on a
     * true question or no on a false one is right, and yes on a false question is wrong.
     */
    private fun checkAnswer(binding: FragmentBlitzBinding) = lifecycleScope.launch {
        if (currentClickedAnswer && getCurrentCorrectAnswer() || !currentClickedAnswer && !getCurrentCorrectAnswer()) {
            // Each sound gets its own MediaPlayer that releases itself when playback completes.
            if (soundSettings.isSoundEnabled) {
                val winSound =
                    MediaPlayer.create(requireContext(), R.raw.sound_win)
                winSound.setOnCompletionListener { it.release() }
                winSound.start()
            }

            updateAnswerButtonsUi(binding, currentClickedAnswer, true)
            // Both buttons stay disabled during the pause so a second tap cannot be scored for the
            // same question.
            setAnswerButtonsEnabled(binding, false)

            delay(1000)

            setAnswerButtonsEnabled(binding, true)
            setAnswerButtonsDefaultUi(binding)

            // A right answer resets the timer to 14 and loads the next question without touching
            // lives.
            viewModel.blitzTimerValues.value = 14
            updateBlitzQuiz(binding)
        } else {
            if (soundSettings.isSoundEnabled) {
                val loseSound =
                    MediaPlayer.create(requireContext(), R.raw.lose_sound)
                loseSound.setOnCompletionListener { it.release() }
                loseSound.start()
            }

            // The life is taken at once, but the hearts are redrawn only after the pause. Example:
            // with 1 life a miss leaves 0, all hearts are hidden and play continues; a further
            // miss gives -1 and game over.
            viewModel.lifeCount.value = viewModel.lifeCount.value!! - 1
            updateAnswerButtonsUi(binding, currentClickedAnswer, false)
            setAnswerButtonsEnabled(binding, false)

            delay(1000)

            updateUiByLifeCount(binding, viewModel.lifeCount.value!!)

            setAnswerButtonsEnabled(binding, true)
            setAnswerButtonsDefaultUi(binding)
        }
    }

    /**
     * Colours the pair after an answer. In all four cases the button matching the correct answer
     * gets "#439F4B" and the other gets "#D84141". Choosing yes wrongly, for instance, marks yes
     * with "#D84141" and no with "#439F4B".
     */
    private fun updateAnswerButtonsUi(
        binding: FragmentBlitzBinding,
        currentClickedAnswer: Boolean,
        hasCorrectAnswer: Boolean
    ) {
        if (currentClickedAnswer) {
            if (hasCorrectAnswer) {
                binding.btnYes.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
                binding.btnYes.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))

                binding.btnNo.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
                binding.btnNo.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
            } else {
                binding.btnYes.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
                binding.btnYes.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))

                binding.btnNo.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
                binding.btnNo.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
            }
        } else {
            if (hasCorrectAnswer) {
                binding.btnNo.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
                binding.btnNo.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))

                binding.btnYes.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
                binding.btnYes.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
            } else {
                binding.btnNo.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))
                binding.btnNo.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#D84141"))

                binding.btnYes.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
                binding.btnYes.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#439F4B"))
            }
        }
    }

    /**
     * Shows as many hearts as lives remain, from 3 down to 0, and loads a new question for each of
     * those counts, so zero lives still allows one more question. Any other value, in practice -1
     * after a miss at zero, ends the round: game over is emitted, the question and timer are
     * hidden and the timer is cancelled.
     */
    private fun updateUiByLifeCount(binding: FragmentBlitzBinding, lifeCount: Int) {
        when (lifeCount) {
            3 -> {
                binding.firstLife.visibility = View.VISIBLE
                binding.secondLife.visibility = View.VISIBLE
                binding.thirdLife.visibility = View.VISIBLE
                updateBlitzQuiz(binding)
            }

            2 -> {
                binding.firstLife.visibility = View.VISIBLE
                binding.secondLife.visibility = View.VISIBLE
                binding.thirdLife.visibility = View.INVISIBLE
                updateBlitzQuiz(binding)
            }

            1 -> {
                binding.firstLife.visibility = View.VISIBLE
                binding.secondLife.visibility = View.INVISIBLE
                binding.thirdLife.visibility = View.INVISIBLE
                updateBlitzQuiz(binding)
            }

            0 -> {
                binding.firstLife.visibility = View.INVISIBLE
                binding.secondLife.visibility = View.INVISIBLE
                binding.thirdLife.visibility = View.INVISIBLE
                updateBlitzQuiz(binding)
            }

            else -> {
                viewModel.gameOverDialog.tryEmit(true)
                binding.questionText.visibility = View.INVISIBLE
                binding.questionTime.visibility = View.INVISIBLE
                viewModel.cancelBlitzTimer()
            }
        }
    }

    /**
     * Draws the screen from the view model's current values, so a recreated view keeps the sound
     * setting, shows exhausted helpers in red and keeps the same lives.
     */
    private fun initViews(binding: FragmentBlitzBinding) {
        if (soundSettings.isSoundEnabled) {
            binding.btnVolume.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#439F4B"))
        } else {
            binding.btnVolume.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#D84141"))
        }

        if (viewModel.plusFiveSecondsFreeTry.value == 0) {
            binding.plusFiveSecondContainer.setBackgroundResource(R.drawable.privileges_container_red_background)
        }
        if (viewModel.nextQuestionFreeTry.value == 0) {
            binding.nextQuestionContainer.setBackgroundResource(R.drawable.privileges_container_red_background)

        }

        updateUiByPrivilegesPlusFiveSecond(binding, viewModel.plusFiveSecondsFreeTry.value!!)
        updateUiByPrivilegesNextQuestion(binding, viewModel.nextQuestionFreeTry.value!!)

        // Loads the question too, or shows game over.
        updateUiByLifeCount(binding, viewModel.lifeCount.value!!)
    }

    /**
     * Restores the neutral look: a "#439F4B" stroke on both buttons and the question_container
     * fill.
     */
    private fun setAnswerButtonsDefaultUi(binding: FragmentBlitzBinding) {
        binding.btnYes.strokeColor = ColorStateList.valueOf(Color.parseColor("#439F4B"))
        binding.btnYes.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.question_container
                )
            )

        binding.btnNo.strokeColor = ColorStateList.valueOf(Color.parseColor("#439F4B"))
        binding.btnNo.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.question_container
                )
            )
    }

    /**
     * Both answer buttons always switch together.
     */
    private fun setAnswerButtonsEnabled(binding: FragmentBlitzBinding, state: Boolean) {
        if (state) {
            binding.btnYes.isEnabled = true
            binding.btnNo.isEnabled = true
        } else {
            binding.btnYes.isEnabled = false
            binding.btnNo.isEnabled = false
        }
    }

    /**
     * The timer observer is tied to the view lifecycle, while the three dialog-flag collectors run
     * on the fragment's lifecycleScope.
     */
    private fun initObservables(binding: FragmentBlitzBinding) {
        viewModel.blitzTimerValues.observe(viewLifecycleOwner) { value ->
            binding.questionTime.text = value.toString()

            // From 5 down to 1 the question text turns red as a warning; any value above 5
            // restores the normal colour.
            if (value in 1..5) {
                binding.questionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
            } else if (value == 0) {
                // Time ran out: removeOneLife takes a life, then the same path as a wrong answer
                // redraws the hearts and loads the next question or shows game over.
                viewModel.removeOneLife()
                updateUiByLifeCount(binding, viewModel.lifeCount.value!!)
            } else {
                binding.questionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.question_text
                    )
                )
            }
        }

        // All three dialogs follow the same pattern: true shows the dialog, and false dismisses it
        // only if it is visible, so emitting false for a hidden dialog does nothing.
        viewModel.gameOverDialog.onEach { isVisible ->
            if (isVisible) {
                // Arguments are set before show so the dialog knows whether the second chance was
                // already used.
                val bundle = Bundle()
                bundle.putBoolean("hasGivedSecondChance", viewModel.hasGivedSecondChance.value!!)
                blitzGameOverDialog.arguments = bundle

                blitzGameOverDialog.show(childFragmentManager, blitzGameOverDialog.tag)
            } else {
                if (blitzGameOverDialog.isVisible) {
                    blitzGameOverDialog.dismiss()
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.infoDialog.onEach { isVisible ->
            if (isVisible) {
                blitzInfoDialog.show(childFragmentManager, blitzInfoDialog.tag)
            } else {
                if (blitzInfoDialog.isVisible) {
                    blitzInfoDialog.dismiss()
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.privilegesDialog.onEach { isVisible ->
            if (isVisible) {
                blitzPrivilegesDialog.show(childFragmentManager, blitzPrivilegesDialog.tag)
            } else {
                if (blitzPrivilegesDialog.isVisible) {
                    blitzPrivilegesDialog.dismiss()
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun makeRandomBlitzQuestions() {
        // Advances the view model to its next question; currentBlitzQuestion reflects the change.
        viewModel.nextBlitzQuestion()
    }

    private fun getCurrentBlitzQuestion(): BlitzQuestionData? {
        return viewModel.currentBlitzQuestion
    }

    private fun getCurrentCorrectAnswer(): Boolean {
        // The !! throws a NullPointerException when no question is loaded.
        return viewModel.currentBlitzQuestion?.correctAnswer!!
    }

    /**
     * Prefers an interstitial and falls back to a rewarded video; either way the game-over dialog
     * is hidden as the ad starts. If neither is loaded, only a message is shown and the game-over
     * dialog stays open.
     */
    private fun showAdsWhenReady() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
            viewModel.gameOverDialog.tryEmit(false)
        } else {
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo()
                viewModel.gameOverDialog.tryEmit(false)
            } else {
                showMessage("Объявление еще не загрузилось. Попробуйте через несколько секунд")
            }
        }
    }

    private fun updateUiByPrivilegesPlusFiveSecond(
        binding: FragmentBlitzBinding,
        plusFiveSecondsFreeTry: Int
    ) {
        // Writes the remaining free tries as text.
        binding.plusFiveSecondFreeTryText.setText(plusFiveSecondsFreeTry.toString())
    }

    private fun updateUiByPrivilegesNextQuestion(
        binding: FragmentBlitzBinding,
        nextQuestionFreeTry: Int
    ) {
        // Writes the remaining free tries as text.
        binding.nextQuestionFreeTryText.setText(nextQuestionFreeTry.toString())
    }

}
