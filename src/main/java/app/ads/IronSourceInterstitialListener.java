/*
 * Relays IronSource interstitial callbacks to the shared IronSourceNetwork's interstitialListener,
 * which AdManager.loadAd sets. Clicks, readiness and load failures also hand a fixed label to
 * network.analytics.a, while closes are forwarded without one. Opening, show success and show
 * failure only log.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

// Listener for the different events of the IronSource interstitial
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final IronSourceNetwork network;

    public IronSourceInterstitialListener(IronSourceNetwork network) {
        this.network = network;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onInterstitialClicked:");
        network.analytics.a("interstitial_ad_clicked");
        // Counted in AdManager's shared click total, which can disable every ad type.
        network.interstitialListener.onAdEvent(AdEvent.AD_CLICKED, AdType.INTERSTITIAL);
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onInterstitialDismissed:");
        // AdManager turns this into onAdClosed on the interstitial callback.
        network.interstitialListener.onAdEvent(AdEvent.AD_CLOSED, AdType.INTERSTITIAL);
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        Log.i("AdMgrLib:IronSourceNw", "Interstitial failed to load:" + ironSourceError.toString());
        network.analytics.a("interstitial_ad_failed_to_load");
        network.interstitialListener.onAdEvent(AdEvent.AD_FAILED_TO_LOAD, AdType.INTERSTITIAL);
    }


    @Override
    public final void onAdReady(AdInfo adInfo) {
        network.analytics.a("interstitial_ad_loaded");
        // Readiness is reported as AD_LOADED, which makes AdManager call onAdLoaded with null.
        network.interstitialListener.onAdEvent(AdEvent.AD_LOADED, AdType.INTERSTITIAL);
        Log.i("AdMgrLib:IronSourceNw", "onAdLoaded");
    }


    @Override
    public final void onAdOpened(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onInterstitialAdOpened");
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {

        // A failed show reaches no callback, so the caller is not told.
        Log.d("AdMgrLib:IronSourceNw", "onInterstitialAdShowFailed");

    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onInterstitialAdShowSucceeded");
    }

}
