/*
 * Builds the shared ad settings object. On construction it gets a remote configuration handle and
 * reads key/value pairs from the app's defaults XML resource into a map. It then hands that map
 * over and starts the remote task whose completion listener, RemoteConfigFetchListener, fills the
 * public fields. Until that listener succeeds, the field initial values stay in effect: IronSource
 * off, two clicks and one hour. AdManager reads these fields when deciding whether to load ads.
 */
package app.ads;

import a8.j_2;
import a8.o;

import adconfig.ConfigFetchedListener;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.zennemex.old.t9.keyboard.R;

import java.io.IOException;
import java.util.HashMap;

import k6.p_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * AdConfig is a Singleton class to record the state of remote config and read those values
 * It also contains logic for defining various parameters for Remote Config.
 */

public final class AdConfig {
    /**
     * Shared object. AdManager creates it only when this is null, so later AdManager objects reuse
     * it along with the callback of the first one.
     */
    public static AdConfig instance;
    public a8.d_2 remoteConfig;
    /**
     * Stays false until RemoteConfigFetchListener succeeds, and while false AdManager.loadAd
     * returns false for every ad type.
     */
    public boolean fetched = false;
    public boolean facebookEnabled = true;
    public boolean admobEnabled = false;
    public boolean ironSourceEnabled = false;
    /**
     * Checked with String.contains against Build.MODEL, so a model found anywhere in this text
     * disables ads; e.g. "A1,B2" blocks model "B2" and also model "A".
     */
    public String disabledDevices = "NONE";
    public int clicksBeforeDisable = 2; //Ads are disabled after this many clicks
    public String bannerAdId = "", interstitialAdId = "";
    /**
     * Seconds that ads stay off after the click limit; loadAd compares it with the seconds elapsed
     * since the saved timestamp.
     */
    public Long disableDurationSeconds = 3600L;
    public String prefix;
    public String appKey = "";
    public ConfigFetchedListener initCallback = null;

    public AdConfig(ConfigFetchedListener initCallback) {
        String manufacturer = Build.MANUFACTURER;
        String  model = Build.MODEL;
        Log.d("AdMgrLib:Rules","Rules: Constructor");
        prefix = "";
        this.initCallback = initCallback;

        // remoteConfig has no initializer, so on a new object this is null and the block always
        // runs.
        if (remoteConfig == null) {
            remoteConfig = y5.e_2.c().b(o.class).a("firebase");
            j_2.a_2 settingsBuilder = new j_2.a_2();
            settingsBuilder.a(3600L);
            j_2 settings = new j_2(settingsBuilder);
            Tasks.call(remoteConfig.c, new a8.c_2(remoteConfig, settings));

            // Read the key/value entries of the defaults XML
            Context configContext = remoteConfig.a;
            HashMap<String, String> defaults = new HashMap<>();
            try {
                Resources resources = configContext.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = parser.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Text is kept only while inside a key or value tag, and every end tag clears
                    // tagName, so whitespace between tags is skipped. For
                    // <entry><key>A</key><value>B</value></entry> the map gains A to B when
                    // </entry> is reached.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (parser.getName().equals("entry")) {
                                // An entry missing its key or value is dropped with a warning.
                                // Both are reset so they cannot carry over into the next entry.
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error stops reading, but entries committed before it stay in defaults
                // and are still used below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            // Stays null if the map cannot be turned into JSON, which skips the call that follows.
            b8.f_2 defaultsContainer = null;
            try {
                defaultsContainer = new b8.f_2(new JSONObject(defaults), b8.f_2.g, new JSONArray(), new JSONObject(), 0L);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }
            if (defaultsContainer != null) {
                remoteConfig.f.c(defaultsContainer).onSuccessTask(p_2.INSTANCE, y5.g_2.c);
            }

            Log.d("AdMgrLib:Rules","Rules: FetchAndActivate");
            // The listener receives this object and fills its public fields when the task
            // completes, so the constructor returns with fetched still false.
            remoteConfig.a()
                    .addOnCompleteListener(new RemoteConfigFetchListener(this));
        }
    }

    public final boolean isIronSourceEnabled() {
        Log.d("AdMgrLib:Rules", "isIronSourceEnabled:" + ironSourceEnabled);
        return ironSourceEnabled;
    }
}
