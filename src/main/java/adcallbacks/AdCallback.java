package adcallbacks;

/**
 * Receives the events of one ad requested through AdManager.loadAd. Every method does nothing
 * unless overridden.
 */
public abstract class AdCallback {
    // ad is the loaded ad's view (the banner layout) or null
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClosed() {
    }

    // Ads were switched off after too many clicks
    public void onAdsDisabled() {
    }
}
