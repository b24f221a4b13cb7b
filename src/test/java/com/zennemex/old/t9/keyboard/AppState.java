package com.zennemex.old.t9.keyboard;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.IronSourceNetwork;

/**
 * Test helper: Robolectric gives every test a new application and data folder, while the app keeps
 * process-wide singletons. reset() points them at the current application, as a new process would.
 */
public final class AppState {
    public static Context reset() {
        Context context = MyApplication.getAppContext();
        DictionaryUtils.instance = null;
        DictionaryHelper.instance = null;
        AdManager.instance = null;
        AdConfig.instance = null;
        IronSourceNetwork.instance = null;
        IronSourceNetwork.activity = null;
        SettingsValues settings = SettingsValues.INSTANCE;
        settings.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        settings.preferences.registerOnSharedPreferenceChangeListener(settings.preferenceListener);
        settings.reloadSettings();
        settings.listener = null;
        return context;
    }
}
