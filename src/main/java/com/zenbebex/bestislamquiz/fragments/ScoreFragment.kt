/*
 * Shows the quiz's points ladder with the reached level highlighted, hosts the activity's shared
 * banner, and offers a rewarded video to claim the prize. onCreateView inflates the binding, then
 * onViewCreated moves MainActivity's banner into this layout, colours the fifteen ladder buttons
 * against the current score, starts rewarded-video loading and wires the back and give buttons. A
 * reward is granted in two ways: from the video's onAdRewarded callback, or at once when no video
 * is available. Either way model.isRewarded is set to true and MainActivity.checkReward is called,
 * so the activity-scoped QuizViewModel is the state this screen shares.
 */
package com.zenbebex.bestislamquiz.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenbebex.bestislamquiz.MainActivity
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.databinding.FragmentScoreBinding
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.settings.SoundSettings.Companion.setSoundClickListener
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ScoreFragment : Hilt_ScoreFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentScoreBinding

    @Inject
    lateinit var soundSettings: SoundSettings

    private val TAG = "ScoreFragment"
    /**
     * Scoped to the activity, so score and isRewarded are the same instance MainActivity and the
     * other fragments see.
     */
    private val model by activityViewModels<QuizViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: ")

        (requireActivity() as MainActivity).detachBanner()
        // The banner view is owned by MainActivity and attached here after detachBanner runs.
        binding.bannerLayout.addView((requireActivity() as MainActivity).banner)

        // Listed in ladder order, and every button gets an explicit colour below, so none keeps a
        // highlight from an earlier state.
        val btns: Array<MaterialButton> = arrayOf(
            binding.score1Btn,
            binding.score2Btn,
            binding.score3Btn,
            binding.score4Btn,
            binding.score5Btn,
            binding.score6Btn,
            binding.score7Btn,
            binding.score8Btn,
            binding.score9Btn,
            binding.score10Btn,
            binding.score11Btn,
            binding.score12Btn,
            binding.score13Btn,
            binding.score14Btn,
            binding.score15Btn,
        )
        // Highlight the button whose label matches the points reached
        btns.forEach {
            // Matching is exact string equality with toPoints(score).toString(), so a label
            // formatted differently, such as with spaces, is never highlighted. Other buttons use
            // the theme's colorSurface, falling back to surface_day.
            it.setBackgroundColor(
                if (it.text.toString() == QuizViewModel.toPoints(model.score).toString()
                ) ContextCompat.getColor(
                    requireContext(),
                    R.color.green
                )
                else MaterialColors.getColor(
                    requireContext(),
                    com.google.android.material.R.attr.colorSurface,
                    ContextCompat.getColor(requireContext(), R.color.surface_day)
                )
            )
        }

        // Runs before the listeners are wired, so a video may already be loaded by the time
        // giveBtn is tapped.
        loadAds()

        binding.backBtn.setSoundClickListener {
            (requireActivity() as MainActivity).detachBanner()
            // The banner is detached first, because a view that still has a parent cannot be added
            // to another layout.
            findNavController().popBackStack()
        }

        binding.giveBtn.setSoundClickListener {
            // Confirmation dialog; only the positive button leads to a reward.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Хотите забрать несгораемую сумму?")
                .setPositiveButton("Да") { dialog, _ ->

                    if (IronSource.isRewardedVideoAvailable())
                        // No reward is granted here; it arrives later through onAdRewarded.
                        IronSource.showRewardedVideo()
                    else {
                        // With no video loaded, the reward is granted directly, without an ad.
                        model.isRewarded = true
                        (requireActivity() as MainActivity).checkReward()
                    }
                    // Reached in both branches, so the dialog always closes after a positive
                    // answer.
                    dialog.cancel()
                }
                .setNegativeButton("Нет") { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }

    private fun loadAds() {
        if (!IronSource.isRewardedVideoAvailable()) IronSource.loadRewardedVideo()
        // Registered on the SDK singleton, so this listener replaces any earlier one and receives
        // all later rewarded-video callbacks.
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdAvailable(adInfo: AdInfo) {
            }

            override fun onAdUnavailable() {
            }

            override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
            }

            override fun onAdOpened(adInfo: AdInfo) {
            }

            override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                Log.d(TAG, "onAdRewarded: ")
                // Same state change as the no-video branch, so checkReward sees a single flag
                // whichever path granted it.
                model.isRewarded = true
                (requireActivity() as MainActivity).checkReward()
            }

            override fun onAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "onAdClosed: ")
                // Preloads the next video so that a later tap can show one.
                IronSource.loadRewardedVideo()
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
            }
        })
    }
}
