/*
 * Runs the app's main screen: on creation it sets up the shared ad manager and a billing client,
 * shows tips, enables the keyboard language that matches the reported device language, and asks
 * the dictionary helper whether that language needs a dictionary update. Button handlers open the
 * input-method settings and picker, the theme, premium or settings screens, and web pages. The
 * options menu adds rating, sharing and importing words from the system user dictionary. h handles
 * a billing result with its purchases, and for a remove_ads purchase it swaps the ad banner for a
 * pro banner and persists premium. removeAds nulls adManager, which stops later ad loading, and
 * onDestroy marks the billing client closed.
 */
package com.zennemex.old.t9.keyboard;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.UserDictionary;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdType;
import adcallbacks.AdCallback;
import app.purchase.BannerAdListener;
import app.purchase.BillingSetupListener;
import app.purchase.PreferenceUtils;
import app.purchase.PurchaseAcknowledgedListener;
import purchase.UserWord;

import b3.e0_2;
import b3.h0_2;
import b3.i0_2;
import b3.w_2;
import b3.y;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import o4.v_2;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements b3.k_2, DialogInterface.OnCancelListener {

    /**
     * Request code passed with the input-method settings intent in onEnableKeyboardClicked, so a
     * result for that launch can be told apart from other requests.
     */
    public static final int REQUEST_INPUT_METHOD_SETTINGS=0;
    public DictionaryUtils helper;
    public FirebaseAnalytics analytics;
    /**
     * Holds the process-wide AdManager.instance. removeAds sets this field to null, and every ad
     * path (createInterstitialAd, createBannerAd, onStart, onChooseThemeClicked) checks it first.
     * After removeAds they skip ads for the rest of this activity's life. Only this field is
     * cleared, so the next onCreate reassigns it from AdManager.instance.
     */
    public AdManager adManager = null;
    public String tag = MainActivity.class.getSimpleName();
    /**
     * One shared fade from full to half opacity, started on the tapped view by every button
     * handler.
     */
    public AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.5f);
    /**
     * Created in onCreate with this activity passed twice, connected there, and marked closed in
     * onDestroy by setting its b field to 3. onCreate treats a client in that state as unusable,
     * so each new activity instance builds its own client.
     */
    public b3.f_2 billingClient = null;
    /**
     * Starts false and is set to true only in h, when a remove_ads purchase is seen.
     * onSettingsBtnClicked reads it to pick between the premium features screen and the settings
     * screen.
     */
    public boolean premium = false;
    public Button removeAdsButton;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zennemex.old.t9.keyboard.R.layout.activity_main);
        // The dictionary classes are initialised before any other setup, because helper and the
        // later calls to getInstance, hasHardwareKeypad, getLanguage and
        // checkNeedsDictionaryUpdate all use them.
        DictionaryHelper.init(MainActivity.this);
        helper = DictionaryUtils.getInstance(this);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        // The AdManager is created once per process and kept in a static field. Each new
        // MainActivity reuses it but updates its static context to the current activity.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager.context = this;
        adManager = AdManager.instance;

        if (adManager != null) {
            createBannerAd();
            createInterstitialAd();
        }

        // The activity is passed both as Context and as the b3.k_2 it implements. The labelled
        // block below then starts the connection, with BillingSetupListener getting the outcome on
        // every path.
        billingClient = new b3.f_2(this, this);
        b3.f_2 client = billingClient;
        BillingSetupListener setupListener = new BillingSetupListener(this);

        // Connect to the billing service
        setup: {
            // client.b tracks the connection attempt as set in this file: 1 while connecting, 0
            // after a failed bind and 3 after onDestroy. A client whose k() is true is reported
            // straight to the listener with b_2.k and is not bound again.
            if (client.k()) {
                v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                ((y) client.g).b(w_2.c(6));
                setupListener.a(b_2.k);
            } else if (client.b == 1) {
                v_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                a_2 billingResult = b_2.d;
                ((y) client.g).a(w_2.b(37, 6, billingResult));
                setupListener.a(billingResult);
            } else if (client.b == 3) {
                v_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                a_2 billingResult = b_2.l;
                ((y) client.g).a(w_2.b(38, 6, billingResult));
                setupListener.a(billingResult);
            } else {
                // Marked as connecting before the bind, so a second setup attempt on the same
                // client takes the "already connecting" branch instead of binding twice.
                client.b = 1;
                v_2.d("BillingClient", "Starting in-app billing setup.");
                client.i = new b3.v_2(client, setupListener);
                // The bind action is first resolved through queryIntentServices. Only a match
                // whose package is com.android.vending and whose class name is non-null is
                // accepted, and it is turned into an explicit intent, because Android requires
                // explicit intents for bindService.
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(serviceIntent, 0);
                int errorCode;
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitIntent = new Intent(serviceIntent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", client.c);
                            if (client.f.bindService(explicitIntent, client.i, 1)) {
                                v_2.d("BillingClient", "Service was bonded successfully.");
                                // A successful bind leaves the whole labelled block, which skips
                                // the failure reporting below. The result then comes later through
                                // the b3.v_2 connection stored in client.i.
                                break setup;
                            }
                            v_2.e("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            v_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    } else {
                        errorCode = 1;
                    }
                } else {
                    errorCode = 41;
                }
                // Every failed path ends here. The state goes back to 0 so a later attempt may try
                // again, and the listener gets b_2.c together with the specific error code chosen
                // above.
                client.b = 0;
                v_2.d("BillingClient", "Billing service unavailable on device.");
                a_2 billingResult = b_2.c;
                ((y) client.g).a(w_2.b(errorCode, 6, billingResult));
                setupListener.a(billingResult);
            }
        }

        // Looked up after billing setup, so h can disable it once a purchase is recorded.
        removeAdsButton = findViewById(com.zennemex.old.t9.keyboard.R.id.removeAdsBtn);
        boolean hasHardwareKeypad = DictionaryUtils.getInstance(this).hasHardwareKeypad();
        // On touch-only devices a long tip about adding words to the dictionary stays on screen
        // until dismissed. Its message view is raised to five lines so the text can wrap instead
        // of being cut off.
        if(!hasHardwareKeypad) {
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            if (prefs != null) {
                final Snackbar bar = DictionaryUtils.getInstance(this).makeSnackbar(getString(com.zennemex.old.t9.keyboard.R.string.tip_add_word_to_dict), Snackbar.LENGTH_INDEFINITE, findViewById(com.zennemex.old.t9.keyboard.R.id.activity_main));
                TextView msgText = ((SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0)).getMessageView();
                msgText.setMaxLines(5);
                bar.show();
            }
        }
        String language = helper.getLanguage();
        // The current language is attached to crash reports as a custom key.
        FirebaseCrashlytics.getInstance().setCustomKey(this.getString(com.zennemex.old.t9.keyboard.R.string.crashlytics_key_lang), language);

        // Enable the keyboard language that matches the device language
        Context context = MyApplication.getAppContext();
        Log.d("Utils", "enableKeyboardLanguage:" + language);
        SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Each language maps to its own power of two: English 1, then 2, 4, 8 and so on up to
        // 16777216 (2 to the 24th) for Hinglish. For example, a language string containing
        // "deutsch" turns on the German preference and gives 4. Matching is by case-sensitive
        // substring, and the first branch that matches wins. If nothing matches, no preference is
        // written and the id stays 1, the same as English.
        int languageId = 1;
        if (language.contains("english")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_eng_enabled, editor, true);
        } else if (language.contains("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_russian_enabled, editor, true);
            languageId = 2;
        } else if (language.contains("deutsch")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_german_enabled, editor, true);
            languageId = 4;
        } else if (language.contains("fran\u00e7ais")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_french_enabled, editor, true);
            languageId = 8;
        } else if (language.contains("italiano")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_italian_enabled, editor, true);
            languageId = 16;
        } else if (language.contains("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_ukrainian_enabled, editor, true);
            languageId = 32;
        } else if (language.contains("espa\u00f1ol")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_spanish_enabled, editor, true);
            languageId = 64;
        } else if (language.contains("t\u00fcrk\u00e7e")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_turkish_enabled, editor, true);
            languageId = 128;
        } else if (language.contains("portugu\u00eas")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_portuguese_enabled, editor, true);
            languageId = 256;
        } else if (language.contains("magyar")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_hungarian_enabled, editor, true);
            languageId = 512;
        } else if (language.contains("\u010de\u0161tina")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_czech_enabled, editor, true);
            languageId = 1024;
        } else if (language.contains("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_arabic_enabled, editor, true);
            languageId = 2048;
        } else if (language.contains("filipino")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_filipino_enabled, editor, true);
            languageId = 4096;
        } else if (language.contains("polski")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_polish_enabled, editor, true);
            languageId = 8192;
        } else if (language.contains("nederlands")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_dutch_enabled, editor, true);
            languageId = 16384;
        } else if (language.contains("dansk")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_dansk_enabled, editor, true);
            languageId = 32768;
        } else if (language.contains("indonesia")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_indonesia_enabled, editor, true);
            languageId = 65536;
        } else if (language.contains("suomi")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_finnish_enabled, editor, true);
            languageId = 131072;
        } else if (language.contains("svenska")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_swedish_enabled, editor, true);
            languageId = 262144;
        } else if (language.contains("\u05e2\u05d1\u05e8\u05d9\u05ea")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_hebrew_enabled, editor, true);
            languageId = 524288;
        } else if (language.contains("ti\u1ebfng vi\u1ec7t")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_vietnamese_enabled, editor, true);
            languageId = 1048576;
        } else if (language.contains("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_greek_enabled, editor, true);
            languageId = 2097152;
        } else if (language.contains("melayu")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_malay_enabled, editor, true);
            languageId = 4194304;
        } else if (language.contains("norsk bokm\u00e5l")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_norwegian_enabled, editor, true);
            languageId = 8388608;
        } else if (language.contains("hinglish")) {
            PreferenceUtils.putBooleanPreference(context, R.string.key_pref_hinglish_enabled, editor, true);
            languageId = 16777216;
        }
        Log.d("Utils", "enableKeyboardLanguage: " + language + "Language Id:" + languageId);
        // The computed id and this activity, which is also a DialogInterface.OnCancelListener, go
        // to the dictionary helper. onCancel below shows the toast for a cancelled dialog.
        helper.checkNeedsDictionaryUpdate(languageId, this);

        // The opposite check from the tip above: devices with a hardware keypad get a separate
        // analytics event and an alert suggesting that the on-screen keys be hidden.
        if(DictionaryUtils.getInstance(this).hasHardwareKeypad()){
            analytics.a("dumbphone_detected");
            DictionaryUtils.getInstance(this).showAlert(getString(com.zennemex.old.t9.keyboard.R.string.suggestion),getString(com.zennemex.old.t9.keyboard.R.string.hide_keys_suggestion),this);
        }
    }

    /**
     * Stores the "premium" (remove_ads is purchased) state in the default preferences.
     */
    public final void storePurchaseState() {

        Log.d(tag, "storePurchaseStateToPref");

        // The file name is packageName plus "_preferences", which is the file Android's default
        // SharedPreferences use. That keeps this write visible to androidx PreferenceManager
        // readers such as the one in onCreate.
        SharedPreferences sharedPref = getSharedPreferences(
                getPackageName() + "_preferences", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        if (editor != null) {
            // apply() writes in the background. The value is whatever premium holds when this is
            // called, so h sets premium before calling it.
            editor.putBoolean(getString(com.zennemex.old.t9.keyboard.R.string.pref_premium_key), premium).apply();
        }
    }

    /**
     * Processes a billing result and its purchases. Nothing happens unless billingResult.a is 0
     * and the list is non-null, and each purchase is checked on its own by its first product id.
     */
    public final void h(a_2 billingResult, List<Purchase> purchaseList) {

        if (billingResult.a == 0 && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                Log.d(tag, "handlePurchase");
                String sku = purchase.a().get(0);
                // A missing "purchaseState" defaults to 1, so a purchase without that key is not
                // treated as pending.
                int state = purchase.c.optInt("purchaseState", 1);

                // A raw state of 4 marks a pending purchase
                if (sku.equals("remove_ads") && state != 4) {
                    // A missing "acknowledged" key defaults to true, which skips acknowledgement.
                    // Only an explicit false starts the acknowledge request.
                    boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                    if(!isAcknowledged){
                        JSONObject payload = purchase.c;
                        // Prefers the "token" key and falls back to "purchaseToken".
                        String purchaseToken = payload.optString("token", payload.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            b3.a_2 params = new b3.a_2();
                            params.a = purchaseToken;
                            b3.f_2 client = billingClient;
                            PurchaseAcknowledgedListener listener = new PurchaseAcknowledgedListener(MainActivity.this);
                            // The listener always hears back. A client whose k() is false gets
                            // b_2.l, an empty token gets b_2.i, a client with m unset gets b_2.b,
                            // and when client.p returns null the listener gets client.n().
                            // Otherwise the h0_2 task is handed to client.p, with i0_2 as its
                            // other callback.
                            if (!client.k()) {
                                a_2 billingResult1 = b_2.l;
                                ((y) client.g).a(w_2.b(2, 3, billingResult1));
                                listener.a(billingResult1);
                            } else {
                                if (TextUtils.isEmpty(params.a)) {
                                    v_2.e("BillingClient", "Please provide a valid purchase token.");
                                    a_2 billingResult1 = b_2.i;
                                    ((y) client.g).a(w_2.b(26, 3, billingResult1));
                                    listener.a(billingResult1);
                                } else {
                                    if (!client.m) {
                                        a_2 billingResult1 = b_2.b;
                                        ((y) client.g).a(w_2.b(27, 3, billingResult1));
                                        listener.a(billingResult1);
                                    } else if(client.p(new h0_2(client, params, listener), 30000L, new i0_2(client, listener, 0), client.l()) ==null) {
                                        a_2 billingResult2 = client.n();
                                        ((y) client.g).a(w_2.b(25, 3, billingResult2));
                                        listener.a(billingResult2);
                                    }

                                }
                            }
                        }
                    }
                    // The rest runs for every non-pending remove_ads purchase, whether or not
                    // acknowledgement was needed or has finished. It thanks the user, clears the
                    // ad banner and puts the pro image in its place, then disables the button and
                    // saves premium.
                    Toast.makeText(this, com.zennemex.old.t9.keyboard.R.string.purchase_done, Toast.LENGTH_LONG).show();

                    removeAds();
                    replaceBanner();
                    premium = true;
                    if (removeAdsButton != null) {
                        removeAdsButton.setEnabled(false);
                    }
                    storePurchaseState();
                }
            }
        }
    }

    /**
     * Empties and hides the banner container, then drops this activity's ad manager, so no further
     * banner or interstitial is loaded or shown from here.
     */
    public final void removeAds() {

        Log.d(tag, "RemoveAds");

        FrameLayout adContainerView = findViewById(com.zennemex.old.t9.keyboard.R.id.banner_container);

        adContainerView.removeAllViews();
        adContainerView.setVisibility(View.GONE);

        adManager = null;

    }

    public final void replaceBanner() {

        Log.d(tag, "replaceBanner");

        // Removing children is only needed when the container is visible. After removeAds it is
        // already empty and GONE, so in the purchase flow this only makes the container visible
        // and inserts the pro image at index 0, full width with its natural height.
        ImageView imageView = new ImageView(MyApplication.getAppContext());
        imageView.setImageDrawable(getDrawable(com.zennemex.old.t9.keyboard.R.drawable.pro_banner));

        FrameLayout adContainerView = findViewById(com.zennemex.old.t9.keyboard.R.id.banner_container);

        // Full width, height wraps the banner image.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (adContainerView.getVisibility() == View.VISIBLE) {
            adContainerView.removeAllViews();
        }

        adContainerView.setVisibility(View.VISIBLE);
        adContainerView.addView(imageView, 0, params);
    }

    public final void createInterstitialAd() {

        Log.i(tag,"createInterstitialAd");

        // Readiness is asked of IronSource only when adManager.adNetwork is set. Otherwise the
        // flag stays false and a load is always requested. The callback only logs, so a failed
        // load is silently ignored.
        boolean isInterstitialReady = false;
        if(adManager!=null) {

            if(adManager.adNetwork !=null ) {
                isInterstitialReady=IronSource.isInterstitialReady();
            }

            if (!isInterstitialReady) {
                adManager.loadAd(
                        AdType.INTERSTITIAL,
                        new AdCallback() {

                            @Override
                            public void onAdLoaded(Object mAd) {
                                Log.d(tag, "onAdLoaded: interstitial ad");
                            }

                            @Override
                            public void onAdFailedToLoad() {}

                            @Override
                            public void onAdClosed() {
                                Log.d(tag, "onAdClosed: interstitial ad");
                            }
                        });
            }
        }
    }

    /**
     * Called from onCreate only. BannerAdListener gets the activity so it can work with this
     * screen's views.
     */
    private void createBannerAd() {

        Log.i(tag, "createBannerAd");

        if(adManager!=null) {
            adManager.loadAd(AdType.BANNER, new BannerAdListener(MainActivity.this));
        }
    }

    public void onChooseInputClicked(View v){
        v.startAnimation(fadeAnimation);
        analytics.a("choose_input_clicked");
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // IME ids start with the owning package name, so an enabled input method whose id contains
        // this app's package shows that the keyboard is enabled. Only then does the system picker
        // appear. Otherwise a short snackbar asks the user to enable the keyboard first.
        List<InputMethodInfo> inputMethodList = imeManager.getEnabledInputMethodList();
        boolean keyboard_enabled = false;
        for(int i = 0; i < inputMethodList.size(); ++i) {
            InputMethodInfo imi = inputMethodList.get(i);
            Log.d("INPUT ID", String.valueOf(imi.getId()));
            if (imi.getId().contains(getPackageName())) {
                keyboard_enabled = true;
            }
        }
        if (keyboard_enabled){
            ((InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }else{
            Snackbar.make(findViewById(com.zennemex.old.t9.keyboard.R.id.activity_main), com.zennemex.old.t9.keyboard.R.string.enable_keyboard_first, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void onChooseThemeClicked(View v){
        v.startAnimation(fadeAnimation);
        analytics.a("choose_theme_clicked");
        // ThemeActivity is started in every branch. An interstitial is only shown on top when an
        // ad manager exists, its network is set and IronSource reports an interstitial ready, and
        // readiness is checked again just before showing.
        if(adManager!=null) {
            boolean isInterstitialReady = false;
            if(adManager.adNetwork!=null){
                isInterstitialReady = IronSource.isInterstitialReady();
            }
            if (isInterstitialReady) {
                Intent intent = new Intent(this, ThemeActivity.class);
                startActivity(intent);

                if (adManager.adNetwork != null) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                    }
                }
            } else {
                Log.d(tag, "Interstitial not ready");
                Intent intent = new Intent(this, ThemeActivity.class);
                startActivity(intent);
            }
        }else{
            Log.d(tag, "Interstitial not ready");
            Intent intent = new Intent(this, ThemeActivity.class);
            startActivity(intent);
        }
    }

    public void onSettingsBtnClicked(View v){

        Log.d(tag, "onSettingsBtnClicked");

        analytics.a("settings_clicked");
        v.startAnimation(fadeAnimation);
        // The settings button leads to PremiumFeaturesActivity until premium is true in this
        // activity instance.
        if(!premium) {
            Intent intent = new Intent(this, PremiumFeaturesActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
    }

    public void onFeedbackClicked(View v){
        v.startAnimation(fadeAnimation);
        // The catch covers the ActivityNotFoundException thrown when no app can open the link, and
        // turns it into a toast instead of a crash.
        try{
            analytics.a("feedback_clicked");
            String url = "https://forms.example/feedback";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        }catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this,"Please check if you have a browser installed." , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as onFeedbackClicked, with the privacy policy page and its own analytics event.
     */
    public void onPrivacyClicked(View v){
        v.startAnimation(fadeAnimation);
        try{
            analytics.a("privacy_clicked");
            String url = "http://app-maker.example/privacypolicy_keyboard.html?i=1";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        }catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this,"Please check if you have a browser installed." , Toast.LENGTH_LONG).show();
        }
    }
    public void onEnableKeyboardClicked(View v){
        v.startAnimation(fadeAnimation);
        analytics.a("enable_keyboard_clicked");
        // Opens the system input-method settings, where the user can turn this keyboard on.
        startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), REQUEST_INPUT_METHOD_SETTINGS);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.zennemex.old.t9.keyboard.R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case com.zennemex.old.t9.keyboard.R.id.action_faq:

                try
                {
                    analytics.a("faq_clicked");
                    String url = "https://www.app-maker.example/t9keyboard_faq.html";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(this,"Please check if you have a browser installed." , Toast.LENGTH_LONG).show();
                }
                return true;

            // The market: URI opens the Play Store app directly. If nothing can handle it, the
            // same details page is tried as a web URL, and a toast appears only if both launches
            // fail.
            case com.zennemex.old.t9.keyboard.R.id.action_rate:
                analytics.a("rate_clicked");
                final String appPackageName = getPackageName();
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    try
                    {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(webIntent);
                    }catch (ActivityNotFoundException k)
                    {
                        Toast.makeText(this,"Please check if you have the google play store installed." , Toast.LENGTH_LONG).show();
                    }
                }
                return true;

            case com.zennemex.old.t9.keyboard.R.id.action_share:

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String body = getString(com.zennemex.old.t9.keyboard.R.string.share_body);
                String subject = getString(com.zennemex.old.t9.keyboard.R.string.share_subject);
                share.putExtra(Intent.EXTRA_SUBJECT, subject);
                share.putExtra(Intent.EXTRA_TEXT, body);
                // The chooser lets the user pick any app that accepts plain text and shows the
                // same dialog every time.
                startActivity(Intent.createChooser(share, "Share via"));
                return true;
            case com.zennemex.old.t9.keyboard.R.id.action_add_personal_dictionary:
                ContentResolver contentResolver = getContentResolver();
                List<UserWord> words = new ArrayList<>();
                String[] projection = {
                        UserDictionary.Words.WORD,
                        UserDictionary.Words.LOCALE
                };

                // Reads only the word and locale columns of the system user dictionary on the UI
                // thread. Spaces are stripped from each word, presumably because keypad input
                // cannot produce them.
                Cursor cursor = contentResolver.query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);
                if (cursor != null) {
                    int wordIndex = cursor.getColumnIndex(UserDictionary.Words.WORD);
                    int localeIndex = cursor.getColumnIndex(UserDictionary.Words.LOCALE);

                    while (cursor.moveToNext()) {
                        String word = cursor.getString(wordIndex).replace(" ","");
                        String locale = cursor.getString(localeIndex);
                        words.add(new UserWord(word, locale));
                    }
                    cursor.close();
                }

                if(!words.isEmpty()) {
                    // Mapping and adding words run on a plain background thread. The final toast
                    // is posted back with runOnUiThread because toasts have to be shown from the
                    // main thread. It appears once the loop ends, even if every word was skipped.
                    new Thread(new Runnable() {
                        public void run() {
                            for (UserWord userWord : words) {
                                Log.d("UserDictionary", "Word: " + userWord.word + ", Locale: " + userWord.locale);
                                String locale = userWord.locale;
                                // A null locale or word is skipped, and so is any word whose
                                // mapped language id is -1, so only locales with a matching prefix
                                // are imported.
                                if (locale != null && userWord.word != null) {
                                    // Map the locale prefix to a keyboard language
                                    Log.d("LangHelper", "getLang:" + locale);
                                    DictionaryLanguages.Language language;
                                    if (locale.startsWith("en")) {
                                        language = DictionaryLanguages.Language.EN;
                                    } else if (locale.startsWith("ru")) {
                                        language = DictionaryLanguages.Language.RU;
                                    } else if (locale.startsWith("de")) {
                                        language = DictionaryLanguages.Language.DE;
                                    } else if (locale.startsWith("fr")) {
                                        language = DictionaryLanguages.Language.FR;
                                    } else if (locale.startsWith("it")) {
                                        language = DictionaryLanguages.Language.IT;
                                    } else if (locale.startsWith("uk")) {
                                        language = DictionaryLanguages.Language.UK;
                                    } else if (locale.startsWith("es")) {
                                        language = DictionaryLanguages.Language.ES;
                                    } else if (locale.startsWith("tr")) {
                                        language = DictionaryLanguages.Language.TR;
                                    } else if (locale.startsWith("pt")) {
                                        language = DictionaryLanguages.Language.PT;
                                    } else if (locale.startsWith("hu")) {
                                        language = DictionaryLanguages.Language.HU;
                                    } else if (locale.startsWith("cs")) {
                                        language = DictionaryLanguages.Language.CS;
                                    } else if (locale.startsWith("ar")) {
                                        language = DictionaryLanguages.Language.AR;
                                    } else if (locale.startsWith("fil")) {
                                        language = DictionaryLanguages.Language.FIL;
                                    } else if (locale.startsWith("pl")) {
                                        language = DictionaryLanguages.Language.PL;
                                    } else if (locale.startsWith("nl")) {
                                        language = DictionaryLanguages.Language.NL;
                                    } else if (locale.startsWith("da")) {
                                        language = DictionaryLanguages.Language.DA;
                                    } else if (locale.startsWith("id")) {
                                        language = DictionaryLanguages.Language.ID;
                                    } else if (locale.startsWith("fi")) {
                                        language = DictionaryLanguages.Language.FI;
                                    } else if (locale.startsWith("sv")) {
                                        language = DictionaryLanguages.Language.SV;
                                    } else if (locale.startsWith("iw")) {
                                        language = DictionaryLanguages.Language.IW;
                                    } else if (locale.startsWith("vi")) {
                                        language = DictionaryLanguages.Language.VN;
                                    } else if (locale.startsWith("el")) {
                                        language = DictionaryLanguages.Language.EL;
                                    } else if (locale.startsWith("ms")) {
                                        language = DictionaryLanguages.Language.MS;
                                    } else if (locale.startsWith("nb")) {
                                        language = DictionaryLanguages.Language.NO;
                                    } else {
                                        language = DictionaryLanguages.Language.NONE;
                                    }
                                    if (language.id != -1) {
                                        DictionaryUtils.getInstance(getApplicationContext()).addWord(userWord.word, language.id);
                                    }
                                }
                            }

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getApplicationContext(), com.zennemex.old.t9.keyboard.R.string.finished_adding_words_from_personal_dictionary,Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }).start();
                }else{
                    // Shown when the cursor was null or returned no rows.
                    Toast.makeText(getApplicationContext(), com.zennemex.old.t9.keyboard.R.string.no_words_found,Toast.LENGTH_LONG).show();
                }

                return true;
            case R.id.action_privacy:

                try
                {
                    analytics.a("privacy_clicked");
                    String url = "https://www.app-maker.example/privacypolicy_keyboard.html";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(this,"Please check if you have a browser installed." , Toast.LENGTH_LONG).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        Toast.makeText(this, "Dictionary will keep loading in the background.",Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forwards the lifecycle to IronSource. It is paired with the IronSource.onPause call in
        // onPause.
        IronSource.onResume(this);

        analytics.a("onResume");
        boolean DNDon = false;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(notificationManager !=null) {
            // getCurrentInterruptionFilter exists only from API 23. Any filter other than
            // INTERRUPTION_FILTER_ALL counts as Do Not Disturb being on, and below API 23 the flag
            // stays false. The warning snackbar is indefinite and appears again on every resume
            // while DND is on.
            if (Build.VERSION.SDK_INT >= 23) {
                int interruptionFilter = notificationManager.getCurrentInterruptionFilter();
                DNDon = (NotificationManager.INTERRUPTION_FILTER_ALL != interruptionFilter);
            }
        }
        if(DNDon){
            Log.d(tag, "DND is ON");
            DictionaryUtils.getInstance(this).makeSnackbar(getString(com.zennemex.old.t9.keyboard.R.string.dnd_turned_on), Snackbar.LENGTH_INDEFINITE, findViewById(com.zennemex.old.t9.keyboard.R.id.activity_main)).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Asks for a new interstitial every time the activity becomes visible, unless removeAds
        // has cleared adManager.
        if(adManager!=null) {
            createInterstitialAd();
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Tears down the billing client in order: the receiver pair in client.e is released, the
        // connection is flagged under its lock so later callbacks can tell it was ended, the
        // service is unbound only if both client.i and client.h are set, and the executor is
        // stopped. Any exception is logged rather than thrown, and finally always sets the state
        // to 3 so this client is never set up again.
        b3.f_2 client = billingClient;
        if(client !=null) {
            // Close the billing service connection
            ((y) client.g).b(w_2.c(12));
            try {
                if (client.e != null) {
                    e0_2 receiver = client.e;
                    receiver.f.b(receiver.a);
                    receiver.g.b(receiver.a);
                }
                if (client.i != null) {
                    b3.v_2 connection = client.i;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (client.i != null && client.h != null) {
                    v_2.d("BillingClient", "Unbinding from service.");
                    client.f.unbindService(client.i);
                    client.i = null;
                }
                client.h = null;
                ExecutorService executor = client.v;
                if (executor != null) {
                    executor.shutdownNow();
                    client.v = null;
                }
            } catch (Exception e) {
                v_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.b = 3;
            }
        }
    }
}
