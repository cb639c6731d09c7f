/*
 * Drives the quiz's main menu. It inflates the layout, wires up two view models and routes taps
 * into either the regular quiz or blitz mode. On view creation it builds a Repository and
 * LocalDatabase, uses them for the activity-scoped BlitzViewModel and starts question loading for
 * both modes. Each play button then either finds a filled list or retries the load. The
 * QuizViewModel is shared at activity scope, so its first-start flag and game state outlive this
 * view. The fragment also toggles the injected sound setting, opens external links, moves the
 * activity's banner view into this layout and fades out a first-start splash overlay.
 */
package com.zenbebex.bestislamquiz.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.zenbebex.bestislamquiz.MainActivity
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.Repository
import com.zenbebex.bestislamquiz.databinding.FragmentMenuBinding
import com.zenbebex.bestislamquiz.databinding.LayoutSocialBinding
import com.zenbebex.bestislamquiz.db.LocalDatabase
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.settings.SoundSettings.Companion.setSoundClickListener
import com.zenbebex.bestislamquiz.viewmodels.BlitzViewModel
import com.zenbebex.bestislamquiz.viewmodels.BlitzViewModelFactory
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MenuFragment : Hilt_MenuFragment() {

    private val TAG = "MenuFragment"
    private lateinit var binding: FragmentMenuBinding
    private lateinit var repository: Repository
    private lateinit var localDatabase: LocalDatabase
    /**
     * Scoped to the activity, so every fragment that requests it from the same activity gets this
     * instance, including its isFirstStart flag.
     */
    private val model: QuizViewModel by activityViewModels()
    /**
     * Not created by a delegate because its factory needs a Repository and LocalDatabase, which
     * exist only once onViewCreated runs.
     */
    private lateinit var blitzViewModel: BlitzViewModel

    /**
     * Hilt injects this before onViewCreated, where updateSoundBtn reads it immediately.
     */
    @Inject
    lateinit var soundSettings: SoundSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the icon to the current setting each time the view is recreated, before any
        // listener exists.
        updateSoundBtn()

        repository = Repository(requireContext())
        localDatabase = LocalDatabase(requireContext())
        // Keyed on the activity, so the factory is used only when no BlitzViewModel exists yet for
        // it; later calls return the existing instance.
        blitzViewModel = ViewModelProvider(
            requireActivity(),
            BlitzViewModelFactory(repository, localDatabase)
        )[BlitzViewModel::class.java]
        // Loading starts here so the questions can be ready by the time a play button is tapped.
        blitzViewModel.loadBlitzQuestions()

        model.loadQuestions()

        binding.playBtn.setSoundClickListener {
            // questions.value must be non-null or !! throws. An empty list means no data has
            // arrived yet, so the tap retries the load instead of navigating.
            if (model.questions.value!!.isNotEmpty()) {
                // Before navigating, the game is reset in this order: advance to a question, start
                // a new game, count the quiz, stop any running timer and drop hints left from a
                // previous game.
                model.nextQuestion()
                model.newGame()
                model.quizCount++
                model.cancelTimerJob()
                model.currentHints.clear()
                findNavController().navigate(R.id.quiz_fragment)
            } else {
                model.loadQuestions()
            }
        }

        binding.playBlitzBtn.setSoundClickListener {
            // Same guard as the regular quiz: an empty blitz list retries loading instead of
            // opening the blitz screen, and a non-empty one resets the game and timer first.
            if (blitzViewModel.blitzQuestions.value!!.isNotEmpty()) {
                blitzViewModel.newGame()
                blitzViewModel.cancelBlitzTimer()
                findNavController().navigate(R.id.blitzFragment)
            } else {
                blitzViewModel.loadBlitzQuestions()
            }
        }

        binding.soundBtn.setOnClickListener {
            // Toggles the shared flag, then refreshes the icon; this button uses a plain listener
            // rather than the sound click listener.
            soundSettings.isSoundEnabled = !soundSettings.isSoundEnabled
            updateSoundBtn()
        }

        binding.starBtn.setOnClickListener {
            openUrl(getString(R.string.app_link))
        }

        binding.shareBtn.setOnClickListener {
            // A fresh layout is inflated on each tap, so each dialog gets its own click handlers;
            // the OK button only cancels the dialog.
            val layoutBinding = LayoutSocialBinding.inflate(layoutInflater)
            MaterialAlertDialogBuilder(requireContext()).setView(layoutBinding.root)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                .show()

            layoutBinding.instagramLayout.setOnClickListener {
                openUrl("https://www.instagram.com/sampleapp/")
            }
            layoutBinding.youtubeLayout.setOnClickListener {
                openUrl("https://www.youtube.com/c/Sample")
            }
            layoutBinding.telegramLayout.setOnClickListener {
                openUrl("https://t.me/Sample")
            }
            layoutBinding.facebookLayout.setOnClickListener {
                openUrl("https://www.facebook.com/SamplePage")
            }
            layoutBinding.vkLayout.setOnClickListener {
                openUrl("https://vk.com/sample_group")
            }
        }

        (requireActivity() as MainActivity).detachBanner()
        // The shared banner view is reattached to this layout on every view creation, and addView
        // requires it to have no parent at that point.
        val banner = (requireActivity() as MainActivity).banner

        binding.bannerLayout.addView(banner)

        // The splash shows only on the activity's first menu visit. Clearing the flag right after
        // stops it from reappearing when navigation returns here.
        binding.splash.visibility = if (model.isFirstStart) View.VISIBLE else View.GONE

        model.isFirstStart = false
        // Hide the splash overlay after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on the view's lifecycle scope, so the job is cancelled if the view is
            // destroyed before the 5000 ms pass. If the splash is already GONE, the transition
            // changes nothing.
            delay(5000)
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.splash.visibility = View.GONE
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets the viewer run as its own task, and CLEAR_TOP only affects an existing
        // instance of the target activity. startActivity throws if no app handles the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Changes only the icon; the flag itself lives in SoundSettings.
     */
    private fun updateSoundBtn() {
        if (soundSettings.isSoundEnabled) {
            binding.soundBtn.setImageResource(R.drawable.speaker_icon)
        } else {
            binding.soundBtn.setImageResource(R.drawable.speaker_disabled_icon)
        }
    }
}
