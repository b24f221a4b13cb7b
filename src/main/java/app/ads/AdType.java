package app.ads;

/**
 *  AdType is The enum for Type of ads, e.g Banner, Interstitial, Native
 */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    /**
     * destroyBanner accepts this type, but loadAd has no case for it.
     */
    APP_OPEN_SPLASH
}
