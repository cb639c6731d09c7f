// Stand-in for the ironSource / LevelPlay ad SDK, which no registry here serves: a plain
// replacement with no ad network. Loading does nothing, and no interstitial or rewarded video is
// ever ready unless a test calls setAdReadyForTest.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static boolean interstitialReady;
    private static boolean rewardedVideoReady;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    // Banner

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    // Interstitial

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows the ready interstitial once (opened, show succeeded, closed), or reports a failure. */
    public static void showInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            if (listener != null) {
                post(() -> listener.onAdShowFailed(noAdError(), new AdInfo()));
            }
            return;
        }
        interstitialReady = false;
        if (listener != null) {
            final AdInfo adInfo = new AdInfo();
            post(() -> listener.onAdOpened(adInfo));
            post(() -> listener.onAdShowSucceeded(adInfo));
            post(() -> listener.onAdClosed(adInfo));
        }
    }

    // Rewarded video

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    /** Shows the ready video once (opened, rewarded, closed), or reports a failure. */
    public static void showRewardedVideo() {
        final LevelPlayRewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoReady) {
            if (listener != null) {
                post(() -> listener.onAdShowFailed(noAdError(), new AdInfo()));
            }
            return;
        }
        rewardedVideoReady = false;
        if (listener != null) {
            final AdInfo adInfo = new AdInfo();
            post(() -> listener.onAdOpened(adInfo));
            post(() -> listener.onAdRewarded(new Placement(), adInfo));
            post(() -> listener.onAdClosed(adInfo));
        }
    }

    /**
     * Test hook, not part of the real SDK: makes an interstitial or a rewarded video ready (or
     * not). Other ad units are ignored.
     */
    public static void setAdReadyForTest(AD_UNIT unit, boolean ready) {
        if (unit == AD_UNIT.INTERSTITIAL) {
            interstitialReady = ready;
        } else if (unit == AD_UNIT.REWARDED_VIDEO) {
            rewardedVideoReady = ready;
        }
    }

    private static IronSourceError noAdError() {
        return new IronSourceError(509, "No ads to show");
    }

    // Like a real SDK, callbacks arrive later on the UI thread.
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
