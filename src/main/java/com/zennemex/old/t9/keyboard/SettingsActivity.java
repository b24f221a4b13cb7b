/*
 * Hosts one preference fragment in settings_container and reacts to the settings screen's
 * lifecycle. When opened with a show_fragment extra naming ClipboardPreferencesFragment, it shows
 * only that page. Otherwise it shows SettingsFragment, opens prefs and builds a
 * SettingsActivityCallback. While the screen is resumed, that callback is installed as
 * SettingsValues.INSTANCE.listener, and onPause removes it again; onResume also locks the switch
 * of the current default language. A picked key-map file comes back through onActivityResult with
 * request code 1, where its URI is stored and, if remapping is on, loaded; the key-map switch is
 * turned off on any failure or cancellation.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.snackbar.Snackbar;

import app.purchase.KeyMapLoader;
import app.purchase.SettingsFragment;
import callbacks.SettingsActivityCallback;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Set only on the main settings path of onCreate. onResume installs it as the shared listener
     * and onPause clears that slot, so SettingsValues reports to this screen only while it is in
     * the foreground.
     */
    public SettingsActivityCallback settingsListener;
    /**
     * Opened in onCreate on the same file name that ThemeActivity writes to; stays null when the
     * clipboard page was requested.
     */
    public SharedPreferences prefs = null;
    public String tag = "SettingsActivity";
    /**
     * Whichever fragment onCreate placed in the container. onActivityResult and onResume look up
     * the key-map and language switches through it, so those keys must exist in the fragment being
     * shown.
     */
    public PreferenceFragmentCompat settingsFragment = null;
    /**
     * Snapshot of SettingsValues.INSTANCE.languagesEnabled, taken at the end of onCreate.
     */
    public int prevLangsEnabled = 0;
    public static final int defaultValue = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                Log.d(this.tag, "URI:" + uri.toString());
                // Asks for persistable read access, so the stored URI string can still be
                // opened after the process restarts.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The URI string is saved even when remapping is off, so the choice is kept for a
                // later load.
                this.prefs.edit().putString(getString(R.string.key_map_uri), uri.toString()).apply();
                if (SettingsValues.INSTANCE.keyRemapping) {
                    // loadKeyMap reports its outcome as a string resource id, which serves both as
                    // the snackbar text and as the success test below.
                    int resourceID = KeyMapLoader.loadKeyMap(uri);
                    Log.d(this.tag, "KeyMap SetKeys Msg:" + getString(resourceID));
                    DictionaryUtils.getInstance(this).makeSnackbar(getString(resourceID), Snackbar.LENGTH_LONG, findViewById(R.id.activity_settings)).show();
                    // Any id other than msg_keymap_loaded counts as failure: the switch is
                    // unchecked and the shared key map is emptied, so no partial mapping stays
                    // active.
                    if (resourceID != R.string.msg_keymap_loaded) {
                        SwitchPreferenceCompat pref = this.settingsFragment.findPreference(getString(R.string.key_keymap));
                        pref.setChecked(false);
                        KeyMapLoader.keyMap.clear();
                        Log.d(KeyMapLoader.TAG, "Keymap Cleared");
                    }
                }
                return;
            }
            // Reached when the picker returned RESULT_OK with no Intent.
            SwitchPreferenceCompat pref = this.settingsFragment.findPreference(getString(R.string.key_keymap));
            pref.setChecked(false);
            return;
        }
        // Also reached for a cancelled pick and for request codes other than 1.
        SwitchPreferenceCompat pref = this.settingsFragment.findPreference(getString(R.string.key_keymap));
        pref.setChecked(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The extra is matched with contains, so any value that includes the full class name opens
        // the clipboard page. That path returns before ActivitySetup, prefs, settingsListener and
        // prevLangsEnabled are set.
        String fragmentName = getIntent().getStringExtra(":android:show_fragment");
        if (fragmentName != null && fragmentName.contains(ClipboardPreferencesFragment.class.getName())) {
            this.settingsFragment = new ClipboardPreferencesFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings_container, this.settingsFragment);
            transaction.commit();
            return;
        }
        this.settingsFragment = new SettingsFragment();
        // Runs only for the full settings page, after the fragment is created and before the
        // transaction is committed.
        ActivitySetup.setup(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings_container, this.settingsFragment);
        transaction.commit();
        this.prevLangsEnabled = SettingsValues.INSTANCE.languagesEnabled;
        // Same file name that ThemeActivity.onRadioButtonClicked writes to.
        this.prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        this.settingsListener = new SettingsActivityCallback(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(this.tag, "onPause");
        // Clears the shared slot so that no settings change is reported to a paused screen.
        SettingsValues.INSTANCE.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(this.tag, "onResume");
        // Installed on every resume, so the instance currently in front receives SettingsValues
        // notifications.
        SettingsValues.INSTANCE.listener = this.settingsListener;
        // Picks the switch of the current default language by substring match on the name from
        // DictionaryUtils. The first matching branch wins, and a name matching none leaves
        // preferenceLang null, so nothing is changed.
        String defaultLanguage = DictionaryUtils.getInstance(this).getLanguage();
        Log.d(this.tag, "Disable setting: " + defaultLanguage);
        SwitchPreferenceCompat preferenceLang = null;
        // contains is case-sensitive, so getLanguage must return these names in the same
        // lower-case form for a match; branch order matters only if one name is contained in
        // another.
        if (defaultLanguage.contains("english")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_eng_enabled));
        } else if (defaultLanguage.contains("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_russian_enabled));
        } else if (defaultLanguage.contains("deutsch")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_german_enabled));
        } else if (defaultLanguage.contains("fran\u00e7ais")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_french_enabled));
        } else if (defaultLanguage.contains("italiano")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_italian_enabled));
        } else if (defaultLanguage.contains("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_ukrainian_enabled));
        } else if (defaultLanguage.contains("espa\u00f1ol")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_spanish_enabled));
        } else if (defaultLanguage.contains("t\u00fcrk\u00e7e")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_turkish_enabled));
        } else if (defaultLanguage.contains("portugu\u00eas")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_portuguese_enabled));
        } else if (defaultLanguage.contains("magyar")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_hungarian_enabled));
        } else if (defaultLanguage.contains("\u010de\u0161tina")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_czech_enabled));
        } else if (defaultLanguage.contains("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_arabic_enabled));
        } else if (defaultLanguage.contains("filipino")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_filipino_enabled));
        } else if (defaultLanguage.contains("polski")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_polish_enabled));
        } else if (defaultLanguage.contains("nederlands")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_dutch_enabled));
        } else if (defaultLanguage.contains("dansk")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_dansk_enabled));
        } else if (defaultLanguage.contains("indonesia")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_indonesia_enabled));
        } else if (defaultLanguage.contains("suomi")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_finnish_enabled));
        } else if (defaultLanguage.contains("svenska")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_swedish_enabled));
        } else if (defaultLanguage.contains("\u05e2\u05d1\u05e8\u05d9\u05ea")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_hebrew_enabled));
        } else if (defaultLanguage.contains("ti\u1ebfng vi\u1ec7t")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_vietnamese_enabled));
        } else if (defaultLanguage.contains("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_greek_enabled));
        } else if (defaultLanguage.contains("melayu")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_malay_enabled));
        } else if (defaultLanguage.contains("norsk bokm\u00e5l")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_norwegian_enabled));
        } else if (defaultLanguage.contains("hinglish")) {
            preferenceLang = this.settingsFragment.findPreference(getString(R.string.key_pref_hinglish_enabled));
        }
        // The switch of the current default language cannot be turned off
        if (preferenceLang != null && preferenceLang.isEnabled()) {
            // Checking isEnabled first makes repeated onResume calls a no-op once the switch is
            // locked.
            preferenceLang.setEnabled(false);
        }
    }
}
