// Stand-in for the IronSource SDK: ads come from nowhere, so every load succeeds with the placeholder.
// Loads report onAdLoaded / onAdReady on the main looper; showing a ready interstitial reports opened, then
// closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSource {
    static LevelPlayInterstitialListener interstitialListener;
    static boolean interstitialReady = false;

    public static void init(Activity activity, String appKey) {
        Log.d("IronSource", "init with app key " + appKey);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (banner.a != null) {
                    banner.a.onAdLoaded(new AdInfo());
                }
            }
        });
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = true;
                if (interstitialListener != null) {
                    interstitialListener.onAdReady(new AdInfo());
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        final LevelPlayInterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened(new AdInfo());
                    listener.onAdClosed(new AdInfo());
                }
            }
        });
    }

    public static void onResume(Activity activity) {
        // No ad is playing here, so there is nothing to resume.
    }

    public static void onPause(Activity activity) {
        // No ad is playing here, so there is nothing to pause.
    }
}
