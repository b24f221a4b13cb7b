/*
 * Relays IronSource banner callbacks to the shared IronSourceNetwork. Clicks, load failures and
 * loads each hand a fixed label to network.analytics.a and pass the matching AdEvent to
 * network.bannerListener, which AdManager.loadAd sets before loading. The other callbacks only
 * log.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

// Listener for the different events of the IronSource banner
public final class IronSourceBannerListener implements LevelPlayBannerListener {
    /**
     * network.bannerListener must be set before IronSource calls back, or these methods throw
     * NullPointerException.
     */
    public final IronSourceNetwork network;

    public IronSourceBannerListener(IronSourceNetwork network) {
        this.network = network;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {

        Log.d("AdMgrLib:IronSourceNw", "onBannerClicked: Banner");
        network.analytics.a("banner_ad_opened");
        // This click counts toward AdManager's shared limit, so banner clicks can also disable
        // interstitials.
        network.bannerListener.onAdEvent(AdEvent.AD_CLICKED, AdType.BANNER);
    }


    @Override
    public final void onAdLeftApplication(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onBannerAdLeftApplication");

    }

    @Override
    public final void onAdScreenPresented(AdInfo adInfo) {

        Log.d("AdMgrLib:IronSourceNw", "onBannerAdScreenPresented");
    }

    @Override
    public final void onAdScreenDismissed(AdInfo adInfo) {
        Log.d("AdMgrLib:IronSourceNw", "onBannerAdScreenDismissed");
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        network.analytics.a("banner_ad_loading_err");
        Log.i("AdMgrLib:IronSourceNw", "Banner ad failed to load:" + ironSourceError.toString());
        // AdManager's listener ignores this event; only the analytics label and the log record it.
        network.bannerListener.onAdEvent(AdEvent.AD_FAILED_TO_LOAD, AdType.BANNER);
    }

    @Override
    public final void onAdLoaded(AdInfo adInfo) {
        network.analytics.a("banner_ad_loaded");
        network.bannerListener.onAdEvent(AdEvent.AD_LOADED, AdType.BANNER);
    }
}
