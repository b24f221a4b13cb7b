package app.ads;

import adevents.AdEventListener;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * IronSourceNetwork is a singleton holding the IronSource banner layout,
 * the ad event listeners and the analytics used by the IronSource callbacks.
 */
public final class IronSourceNetwork {

    public static IronSourceNetwork instance;
    /**
     * Static, set by AdManager.initListener and used for IronSource init and createBanner.
     */
    public static Activity activity;
    public IronSourceBannerLayout bannerLayout = null;

    // Listener for Adnetwork to communicate with controller (adManager)
    public AdEventListener bannerListener =  null;
    public AdEventListener interstitialListener = null;
    /**
     * The initializer reads the static activity at construction, so whatever activity holds then
     * is what getInstance receives.
     */
    public FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);


    /**
     * Drops the reference to the banner layout when the type is BANNER
     *
     * @param type Type of ad/ad format to destroy
     */
    public final void destroyBanner(AdType type) {
        switch (type) {
            case BANNER:
                if (bannerLayout != null) {
                    bannerLayout = null;
                }
                break;
            case APP_OPEN_SPLASH:
                break;
            case INTERSTITIAL:
                break;
            case NATIVE:
                break;
            default:
                break;
        }
    }
}
