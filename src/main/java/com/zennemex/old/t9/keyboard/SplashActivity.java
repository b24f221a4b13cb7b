/*
 * Shows a full-screen splash for four seconds and then sends the user to one of three screens. On
 * creation it sets up the shared AdManager and logs which ad network its config enables. It also
 * starts background copies of t9dict.db and en_pred.db when those files are missing. The
 * navigation Runnable is kept in a field so onStop can cancel it and onRestart can post it again,
 * and the static navigated flag lets only the first of navigation or a back press take effect.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdConfig;
import app.ads.AdManager;
import tasks.PredictionDbCopier;
import tasks.T9DictCopier;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance. onCreate resets it to false, and whichever comes
     * first, the delayed navigation or a back press, sets it to true.
     */
    public static boolean navigated;
    public Handler handler = null;
    public Runnable navigation = null;

    @Override
    public final void onBackPressed() {
        Log.d("SplashActivity", "onBackPressed: ");
        navigated = true;
        // Removing all callbacks and messages cancels the pending navigation before the activity
        // finishes.
        this.handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigated = false;
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.splash_layout);
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        // context is updated on every creation, even when the instance already existed.
        AdManager.context = this;
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            // Priority order: AdMob gives 1, else Facebook gives 2, else IronSource gives 3. The
            // value stays 4 when none is enabled or config is null, and it is only written to the
            // log.
            int adType = 4;
            AdConfig config = adManager.config;
            if (config != null) {
                Log.d("AdMgrLib:Rules", "isAdMobEnabled:" + config.admobEnabled);
                if (config.admobEnabled) {
                    adType = 1;
                } else {
                    AdConfig fanConfig = adManager.config;
                    Log.d("AdMgrLib:Rules", "isFANenabled:" + fanConfig.facebookEnabled);
                    if (fanConfig.facebookEnabled) {
                        adType = 2;
                    } else if (adManager.config.isIronSourceEnabled()) {
                        adType = 3;
                    }
                }
            }
            Log.d("SplashActivity", String.valueOf(adType));
        }
        if (!DictionaryUtils.getInstance(this).checkDatabaseFile("t9dict.db")) {
            Log.d("SplashActivity", "t9dict.db Database does not exist, so copying from assets");
            // The copy runs on its own thread so onCreate is not blocked; the four-second delay
            // does not wait for it to finish.
            new Thread(new T9DictCopier(this, 1)).start();
        } else {
            Log.d("SplashActivity", "t9dict.db Database exists, so not copying from assets");
        }
        if (!DictionaryUtils.getInstance(this).checkDatabaseFile("en_pred.db")) {
            Log.d("SplashActivity", "en_pred.db Database does not exist, so copying from assets");
            new Thread(new PredictionDbCopier(this, 1)).start();
        } else {
            Log.d("SplashActivity", "Database exists, so not copying from assets");
        }
        this.handler = new Handler();
        this.handler.postDelayed(this.navigation = new Runnable() {
            @Override
            public void run() {
                if (!SplashActivity.navigated) {
                    SplashActivity.navigated = true;
                    // Routing: if this keyboard is the default input method, go to MainActivity;
                    // else if it is enabled, go to ActivateKeyboardActivity; else go to
                    // WelcomeActivity. Each branch finishes the splash, so back does not return to
                    // it.
                    if (DictionaryUtils.getInstance(SplashActivity.this).isDefaultInputMethod()) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        SplashActivity.this.finish();
                    } else if (DictionaryUtils.getInstance(SplashActivity.this).isKeyboardEnabled()) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, ActivateKeyboardActivity.class));
                        SplashActivity.this.finish();
                    } else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                        SplashActivity.this.finish();
                    }
                }
            }
        }, 4000L);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The navigation cancelled in onStop is posted again when the splash comes back.
        this.handler.postDelayed(this.navigation, 4000L);
    }

    @Override
    public final void onStop() {
        Log.i("SplashActivity", "onStop");
        // Cancels the pending navigation so it cannot start a screen while the splash is hidden.
        this.handler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}
