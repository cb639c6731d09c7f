/*
 * Single host activity that sets up IronSource ads, the navigation host and back handling, and
 * starts the daily question alarm. onCreate initializes the ad SDK and loads a banner before it
 * inflates the layout; it does not add the banner to the view hierarchy. detachBanner and
 * onDestroy remove the banner from whatever FrameLayout holds it. The public checkReward reads and
 * clears the reward flag in QuizViewModel, shows the win overlay with the earned points, and
 * drives navigation back to the menu. onResume and onPause forward lifecycle events to IronSource.
 */
package com.zenbebex.bestislamquiz

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.zenbebex.bestislamquiz.AlarmReceiver.Companion.showPush
import com.zenbebex.bestislamquiz.databinding.ActivityMainBinding
import com.zenbebex.bestislamquiz.settings.SoundSettings
import com.zenbebex.bestislamquiz.viewmodels.QuizViewModel
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * This is assigned in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var banner: IronSourceBannerLayout

    /**
     * Scoped to the activity, so it survives configuration changes and outlives individual
     * fragments.
     */
    private val model by viewModels<QuizViewModel>()

    /**
     * Hilt injects this when onCreate starts, so it is ready before any click handler or
     * checkReward runs.
     */
    @Inject
    lateinit var soundSettings: SoundSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appKey = "YOUR_IRONSOURCE_APP_KEY"
        IronSource.init(this, appKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER)
        // Checks the IronSource integration and reports the result to the log.
        IntegrationHelper.validateIntegration(this)

        banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        banner.levelPlayBannerListener = object : LevelPlayBannerListener {
                // All callbacks are empty, so load failures and clicks get no handling here.
                override fun onAdLoaded(adInfo: AdInfo) {}

                override fun onAdLoadFailed(error: IronSourceError) {}

                override fun onAdClicked(adInfo: AdInfo) {}

                override fun onAdScreenPresented(adInfo: AdInfo) {}

                override fun onAdScreenDismissed(adInfo: AdInfo) {}

                override fun onAdLeftApplication(adInfo: AdInfo) {}
            }

        IronSource.loadBanner(banner)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout must be set first, or the NavHost with this id cannot be found.
        val navController = findNavController(R.id.nav_host_fragment)
        // Back pops the nav stack while there is an earlier entry. At the root it sends the task
        // to the background instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                moveTaskToBack(true)
            }
        }
        // Each launch reschedules the question alarm, which pushes the next notification to 24
        // hours from now.
        showPush()
        binding.closeBtn.setOnClickListener {
            binding.winLayout.visibility = View.GONE
        }
    }

    fun detachBanner() {
        try {
            // The cast expects a FrameLayout parent. Any other parent type throws, and the catch
            // prints the stack trace instead of crashing.
            banner.parent?.let { (it as FrameLayout).removeView(banner) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    fun checkReward() {
        // The flag is cleared first, so a second call does nothing until the flag is set again.
        if (model.isRewarded) {
            model.isRewarded = false
            binding.winLayout.visibility = View.VISIBLE
            // A score of 15 or more shows the final-prize text; any lower score shows the amount
            // that toPoints derives from it.
            binding.earnedAmountTitle.text = if (model.score >= 15) {
                "Вы дошли до финала и выиграли 10 миллионов. Поздравляю!"
            } else {
                "Вы забрали несгораемую сумму ${QuizViewModel.toPoints(model.score)} очков. Поздравляю!"
            }
            if (soundSettings.isSoundEnabled) {
                // Each player releases itself when playback completes, so finished sounds do not
                // keep holding media resources.
                MediaPlayer.create(this, R.raw.sound_win_prize).apply { setOnCompletionListener { it.release() } }.start()
            }
            val navController = findNavController(R.id.nav_host_fragment)
            lifecycleScope.launch {
                // keep navigating until the menu screen is on top
                while (navController.currentBackStackEntry?.destination?.id != R.id.menu_fragment) {
                    // This is retried every 500 ms. The coroutine ends only once menu_fragment is
                    // the current destination, or when the activity's lifecycle scope is
                    // cancelled.
                    navController.navigate(NavGraphDirections.startMenuFragmentClear())
                    delay(500)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is destroyed in the SDK before it is detached from its parent, with the same
        // FrameLayout cast as detachBanner.
        IronSource.destroyBanner(banner)
        try {
            banner.parent?.let { (it as FrameLayout).removeView(banner) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
