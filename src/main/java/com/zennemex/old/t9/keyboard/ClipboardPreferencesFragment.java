package com.zennemex.old.t9.keyboard;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The clipboard settings page that SettingsActivity shows for ClipboardPopup's settings button.
 */
public class ClipboardPreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.clipboard_prefs, rootKey);
    }
}
