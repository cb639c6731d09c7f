/*
 * Receives interstitial ad callbacks from the IronSource LevelPlay SDK; only ready and closed do
 * anything. Ready just logs, and closing an ad starts loading the next interstitial so one can be
 * ready for the next show.
 */
package com.zenbebex.bestislamquiz.fragments

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

class LoadAdsInterstitialListener : LevelPlayInterstitialListener {
    override fun onAdReady(adInfo: AdInfo) {
        Log.d("Interstitial", "adReady: ")
    }

    /**
     * Load failures are ignored here, so no retry starts from this listener.
     */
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

    // Preload the next interstitial once the current one is dismissed
    override fun onAdClosed(adInfo: AdInfo) {
        Log.d("Interstitial", "loadAds: ")
        IronSource.loadInterstitial()
    }
}
