/*
 * Decides whether ads may be shown and, if so, loads IronSource banner or interstitial ads and
 * relays their events to caller callbacks. The constructor ensures the shared AdConfig exists and
 * registers initListener, so IronSource is initialized with the app key once remote values arrive.
 * loadAd checks fetch state, the model list and the time since ads were disabled, then attaches
 * the matching listener to the shared IronSourceNetwork. Reaching the click limit notifies the
 * stored callbacks and saves a timestamp that blocks loadAd for a while.
 */
package app.ads;

import adcallbacks.AdCallback;
import adconfig.ConfigFetchedListener;
import adevents.AdEventListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.zennemex.old.t9.keyboard.R;

/**
 * <pre>
 * Ad Manager includes the logic for loading Ads based on the results from Remote Config.
 * </pre>
 */
public final class AdManager {
    public static AdManager instance;
    /**
     * Static, so every AdManager shares it. initListener casts it to Activity, so it must be an
     * Activity for IronSource.init to run.
     */
    public static Context context;
    /**
     * One counter covers banner, native and interstitial clicks and is never reset here. With
     * clicksBeforeDisable 2, the second click of any type disables ads, and each later click
     * repeats that.
     */
    public int clickCount = 0; //saves number of clicks so far
    public String bannerAdId, interstitialAdId;
    /**
     * Each holds the callback from the latest loadAd call of its type; notifyAdsDisabled reaches
     * only the ones that are set.
     */
    public AdCallback bannerCallback, nativeCallback, interstitialCallback;
    // IronSource network state
    public IronSourceNetwork adNetwork = null;
    public final AdConfig config;

    /**
     * Field initializers, including initListener declared below, run before this body, so the
     * listener handed to AdConfig is already set. If AdConfig.instance already exists, this
     * object's initListener is never registered.
     */
    public AdManager(Context contxt) {
        context = contxt;
        FirebaseAnalytics.getInstance(contxt);
        if (AdConfig.instance == null) {
            AdConfig.instance = new AdConfig(initListener);
        }
        config = AdConfig.instance;
    }

    public final AdEventListener bannerListener = new AdEventListener() {
        @Override
        public final void onAdEvent(AdEvent adEvent, AdType adType) {
            switch (adEvent) {
                case AD_LOADED:
                    if (bannerCallback != null) {
                        // bannerLayout is assigned in loadAd before the banner loads, so the
                        // caller receives the view to place.
                        bannerCallback.onAdLoaded(adNetwork.bannerLayout);
                    }
                    break;
                case AD_FAILED_TO_LOAD:
                    break;
                case AD_CLICKED:
                    clickCount++;
                    // Callbacks are notified before the time is saved; the saved time is what
                    // keeps loadAd refusing ads afterwards.
                    if (clickCount >= config.clicksBeforeDisable) {
                        notifyAdsDisabled(AdManager.this);
                        saveLoadTimestamp();
                    }
                    break;
                case AD_CLOSED:
                    break;
            }
        }
    };
    public final AdEventListener nativeListener = new AdEventListener() {
        @Override
        public final void onAdEvent(AdEvent adEvent, AdType adType) {
            switch (adEvent) {
                case AD_LOADED:
                    if (nativeCallback != null) {
                        // Native ads have no view here, so the callback gets null.
                        nativeCallback.onAdLoaded(null);
                    }
                    break;
                case AD_FAILED_TO_LOAD:
                    break;
                case AD_CLICKED:
                    clickCount++;
                    if (clickCount >= config.clicksBeforeDisable) {
                        notifyAdsDisabled(AdManager.this);
                        saveLoadTimestamp();
                    }
                    break;
                case AD_CLOSED:
                    break;
            }
        }
    };
    public final AdEventListener interstitialListener = new AdEventListener() {
        @Override
        public final void onAdEvent(AdEvent adEvent, AdType adType) {
            switch (adEvent) {
                case AD_LOADED:
                    if (interstitialCallback != null) {
                        interstitialCallback.onAdLoaded(null);
                    }
                    break;
                case AD_FAILED_TO_LOAD:
                    break;
                case AD_CLICKED:
                    clickCount++;
                    if (clickCount >= config.clicksBeforeDisable) {
                        notifyAdsDisabled(AdManager.this);
                        saveLoadTimestamp();
                    }
                    break;
                case AD_CLOSED:
                    // Only this listener forwards closes; the banner and native listeners ignore
                    // them.
                    Log.d("AdMgrLib:AdManager", "interstitial ad closed");
                    if (interstitialCallback != null) {
                        interstitialCallback.onAdClosed();
                    }
                    break;
            }
        }
    };
    /**
     * Called once the Remote Config values are fetched; initializes IronSource with the app key.
     */
    public final ConfigFetchedListener initListener = new ConfigFetchedListener() {
        @Override
        public final void onConfigFetched() {
            // Runs from RemoteConfigFetchListener right after fetched is set, so the activity is
            // stored before any loadAd call can pass its fetched check.
            Log.d("AdMgrLib:AdManager", "initializeAdNetworks: ");
            if (IronSourceNetwork.instance == null) {
                IronSourceNetwork.instance = new IronSourceNetwork();
            }
            adNetwork = IronSourceNetwork.instance;
            if (adNetwork != null) {
                // Initialize the Ad Network
                String appKey = config.appKey;
                // Only null is rejected; an empty app key still reaches IronSource.init.
                if (context != null && appKey != null) {
                    IronSourceNetwork.activity = (Activity) context;
                    IronSource.init(IronSourceNetwork.activity, appKey);
                } else {
                    Log.e("AdMgrLib:IronSourceNw", "IronsourceAdnetwork:initialize:params null");
                }
            } else {
                Log.e("AdMgrLib:AdManager", "Ad networks are not enabled. Check Remote Config");
            }
        }
    };

    /**
     * Checks conditions and loads ad based on type i.e. Banner/Interstitial/Native
     *
     * @param type the ad type to show e.g. Banner/Interstitial/Native
     * @param callback receives the events of the requested ad
     * @return true if ads are enabled and IronSource is on,
     * false otherwise (e.g. if availability flags are off)
     */
    public final boolean loadAd(AdType type, AdCallback callback) {

        // Starts as disabled, so a null config makes loadAd return false.
        boolean adsDisabled = true;

        if (config != null) {
            SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
            long prevLoadTime = 0;
            if(prefs != null) {
                // With no saved timestamp, the default 0 makes the elapsed time equal the current
                // epoch seconds, far above any duration, so the first run is not blocked.
                prevLoadTime = prefs.getLong(context.getString(R.string.saved_timestamp_key), 0L);
            }
            // These values are seconds: saved 1000, now 2800 gives 1800, below the default 3600, so
            // ads stay off.
            long currentTime = System.currentTimeMillis() / 1000L;
            long secondsSinceLastTime = currentTime - prevLoadTime;
            // The checks run in order and the first match keeps ads off: not fetched, then model
            // listed, then still inside the disable window.
            if (!config.fetched) {
                Log.d("AdMgrLib:AdManager", "isAdsDisabled: Config not Fetched: returning true");
            } else if (config.disabledDevices.contains(Build.MODEL)) {
                Log.d("AdMgrLib:AdManager", "isAdsDisabled: Disabled Device Model: returning true");
            } else if (secondsSinceLastTime < config.disableDurationSeconds) {
                Log.d("AdMgrLib:AdManager", "isAdsDisabled: durationToDisableAds: returning true");
            } else {
                adsDisabled = false;
            }
        }

        if (adsDisabled) {
            return false;
        }

        // Ads being allowed is not enough: with the IronSource flag off, loadAd still returns
        // false.
        if (config != null && config.isIronSourceEnabled()) {
            if (IronSourceNetwork.instance == null) {
                IronSourceNetwork.instance = new IronSourceNetwork();
            }
            adNetwork = IronSourceNetwork.instance;
            // The ids are copied on each call, so values from the latest fetch are used.
            bannerAdId = config.bannerAdId;
            interstitialAdId = config.interstitialAdId;

            if (adNetwork == null) {
                return true;
            }

            switch (type) {
                case BANNER:
                    // The callback is stored before the id check, so it stays registered even when
                    // nothing is loaded.
                    bannerCallback = callback;
                    if (bannerAdId != null && bannerListener != null) {
                        adNetwork.bannerListener = bannerListener;
                        Log.d("AdMgrLib:IronSourceNw", "createBannerAd");
                        IronSourceBannerLayout layout = IronSource.createBanner(IronSourceNetwork.activity, ISBannerSize.BANNER);
                        adNetwork.bannerLayout = layout;
                        if (layout != null) {
                            // This listener wraps the shared network, whose bannerListener was
                            // just set, so banner events reach bannerListener above.
                            layout.setLevelPlayBannerListener(new IronSourceBannerListener(adNetwork));
                            IronSource.loadBanner(adNetwork.bannerLayout);
                        }
                    } else {
                        Log.e("AdMgrLib:IronSourceNw", "ad_id/callback is null");
                    }
                    break;
                case INTERSTITIAL:
                    interstitialCallback = callback;
                    if (interstitialAdId != null && interstitialListener != null) {
                        adNetwork.interstitialListener = interstitialListener;
                        // This global listener is set again on each call and replaces any earlier
                        // one.
                        IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(adNetwork));
                        IronSource.loadInterstitial();
                    } else {
                        Log.e("AdMgrLib:IronSourceNw", "ad_id/callback is null");
                    }
                    break;
                case NATIVE:
                    // Native only records the callback and makes no request, yet loadAd still
                    // returns true.
                    nativeCallback = callback;
                    break;
            }

            // true means a request was started, not that an ad loaded; results arrive through the
            // callback.
            return true;
        }
        return false;
    }

    /**
     * Notifies each registered ad callback that ads are disabled and releases the network's ad of that type
     *
     * @param adManager instance of adManager
     */
    public static void notifyAdsDisabled(AdManager adManager) {
        // Each callback is told only while adNetwork is set. destroyBanner clears the layout
        // reference only for BANNER.
        if (adManager.bannerCallback != null && adManager.adNetwork != null) {
            adManager.bannerCallback.onAdsDisabled();
            adManager.adNetwork.destroyBanner(AdType.BANNER);
        }
        if (adManager.interstitialCallback != null && adManager.adNetwork != null) {
            adManager.interstitialCallback.onAdsDisabled();
            adManager.adNetwork.destroyBanner(AdType.INTERSTITIAL);
        }
        if (adManager.nativeCallback != null && adManager.adNetwork != null) {
            adManager.nativeCallback.onAdsDisabled();
            adManager.adNetwork.destroyBanner(AdType.NATIVE);
        }
    }

    public final void saveLoadTimestamp() {
        // Now get a handle to your SharedPreferences editor
        long currentTime = System.currentTimeMillis() / 1000L;
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if(editor != null) {
                editor.putLong(context.getString(R.string.saved_timestamp_key), currentTime);
                editor.apply();
            }
        }
    }

}
