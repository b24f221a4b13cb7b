/*
 * Handles completion of the remote task started by AdConfig. On success it copies the availability
 * flags, the IronSource app key and ad ids, the click limit and the disable duration into the
 * AdConfig given to the constructor. It then sets fetched and calls initCallback. On failure it
 * only clears fetched, so the fields keep their earlier values and no callback runs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener to check the status of the remote config fetch, and if successful, then we process it,
 * else the config is marked as not fetched
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
        public final AdConfig config;
       public RemoteConfigFetchListener(AdConfig config) {
           this.config = config;
       }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The Boolean result is only logged below, and unboxing it assumes the successful task
            // has a non-null result.
            boolean updated = task.getResult();

            // ---- Read Availability Flags ---- //
            config.facebookEnabled = config.remoteConfig.c("FAN_Enabled");
            Log.d("AdMgrLib:Rules", "readParams: mFacebookEnabled:" + config.facebookEnabled);
            config.admobEnabled = config.remoteConfig.c("Admob_Enabled");
            Log.d("AdMgrLib:Rules", "readParams: mAdMobEnabled:" + config.admobEnabled);
            config.ironSourceEnabled = config.remoteConfig.c("IronSource_Enabled");
            Log.d("AdMgrLib:Rules", "readParams: mIronSourceEnabled:" + config.ironSourceEnabled);
            config.disabledDevices = config.remoteConfig.f("Disabled_Devices");
            config.remoteConfig.c("preload_ads");

            // ---- Read Account Ids/Ad Ids/Disable duration/clicks ---- //
            if (config.prefix != null)
            {
                // AdConfig sets prefix to the empty string, so this reads IronSource_app_key, the
                // same key as the else branch.
                config.appKey = config.remoteConfig.f(config.prefix + "IronSource_app_key");
                Log.d("AdMgrLib:Rules", config.prefix+ "IronSource_app_key:"+ config.appKey);
                config.bannerAdId = config.remoteConfig.f(config.prefix + "IronSource_banner_ad_id");
                config.interstitialAdId = config.remoteConfig.f(config.prefix + "IronSource_interstitial_ad_id");
                config.remoteConfig.f(config.prefix + "admob_appopen_ad_id");
            }
            else {
                config.appKey = config.remoteConfig.f("IronSource_app_key");
                Log.d("AdMgrLib:Rules", "IronSource_app_key:" + config.appKey);
                config.bannerAdId = config.remoteConfig.f("IronSource_banner_ad_id");
                config.interstitialAdId = config.remoteConfig.f("IronSource_interstitial_ad_id");
                config.remoteConfig.f("admob_appopen_ad_id");
            }
            // The click limit is narrowed to int with a cast, while the duration keeps its full
            // value in seconds.
            config.clicksBeforeDisable = (int) config.remoteConfig.e("disable_ads_on_x_num_of_clicks");
            config.disableDurationSeconds = config.remoteConfig.e("disable_for_x_seconds");

            // fetched is set before initCallback runs, so a loadAd made from inside the callback
            // passes the fetched check.
            config.fetched = true;
            Log.d("AdMgrLib:Rules", "Config params updated: " + updated);
            if (config.initCallback != null) {
                config.initCallback.onConfigFetched();
            }
        } else {
            Log.e("AdMgrLib:Rules", "Remote Config: ERROR: Could not fetch remote values ");
            config.fetched = false;
        }
    }
}
