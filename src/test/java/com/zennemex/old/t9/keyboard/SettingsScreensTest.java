/*
 * Drives the main screen's settings button and the settings page under Robolectric. Before each
 * test the app's state is reset and this package's keyboard is set as the system default. The
 * first test shows the premium gate: the same button leads to the premium features page until
 * MainActivity.premium is set, and to SettingsActivity after. The second builds SettingsActivity
 * and checks its fragment against the preference keys held in R.string, their defaults and their
 * visibility. It then follows the entry that carries an intent to DictionaryActivity.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.purchase.SettingsFragment;

/** The main screen's settings button, the premium features page and the settings page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The application context returned by AppState.reset(). It is renewed before each test and
     * used to resolve every resource key.
     */
    Context app;

    @Before
    public void setUp() {
        app = AppState.reset();
        // Stores this package's TraditionalT9IME as the secure default_input_method, so each
        // screen runs as if the keyboard were already chosen in the system settings.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", app.getPackageName() + "/.TraditionalT9IME");
    }

    @Test
    public void settingsButtonOpensPremiumFeaturesWithoutPremiumAndSettingsWithIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.click(main, app.getString(R.string.settings));
        PremiumFeaturesActivity premiumPage = OnboardingTest.next(main, PremiumFeaturesActivity.class).setup().get();
        ArrayList<View> says = new ArrayList<>();
        premiumPage.getWindow().getDecorView().findViewsWithText(says, "Remove ads", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, says.size());
        // The premium page itself starts no further screen.
        assertNull(shadowOf(premiumPage).getNextStartedActivity());

        // With premium set, the same button takes the other branch, and the started
        // SettingsActivity must build through setup.
        main.premium = true;
        OnboardingTest.click(main, app.getString(R.string.settings));
        OnboardingTest.next(main, SettingsActivity.class).setup();
    }

    @Test
    public void settingsPageListsThePreferencesTheSettingsCodeReads() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = activity.settingsFragment;
        assertTrue(fragment instanceof SettingsFragment);
        int languages = 0;
        // Finds the language switches by reflection. Each R.string field named
        // key_pref_<something>_enabled holds a resource id, read with getInt(null) because the
        // fields are static, and its string is a preference key on the page. The field name is the
        // assertion message, so a failure names the key.
        for (Field field : R.string.class.getFields()) {
            if (field.getName().matches("key_pref_.*_enabled")) {
                SwitchPreferenceCompat language = fragment.findPreference(app.getString(field.getInt(null)));
                assertFalse(field.getName(), language.isChecked());
                languages++;
            }
        }
        // The count pins the number of language switches, so adding or removing such a key string
        // changes it.
        assertEquals(25, languages);
        // The device language (English under Robolectric) cannot be switched off
        assertFalse(fragment.findPreference(app.getString(R.string.key_pref_eng_enabled)).isEnabled());
        assertTrue(fragment.findPreference(app.getString(R.string.key_pref_german_enabled)).isEnabled());

        // Each of these keys must resolve to a switch on the page, not merely exist.
        for (int key : new int[]{R.string.key_keymap, R.string.pref_key_sound_enabled, R.string.pref_key_vibration_enabled,
                R.string.pref_key_hide_0_to_9, R.string.pref_key_space_after_word_enabled, R.string.key_prefs_doublespace_fullstop,
                R.string.key_prefs_show_hints, R.string.key_prefs_auto_capitalization, R.string.key_prefs_auto_close_emoji}) {
            assertTrue(app.getString(key), fragment.findPreference(app.getString(key)) instanceof SwitchPreferenceCompat);
        }
        for (int key : new int[]{R.string.key_multi_tap_timeout, R.string.pref_key_vibration_duration, R.string.key_keyboard_size_modifier}) {
            assertTrue(app.getString(key), fragment.<Preference>findPreference(app.getString(key)).isVisible());
        }
        // Without a hardware keypad the width and alignment are shown; the malfunction fix is for one model only
        SeekBarPreference width = fragment.findPreference(app.getString(R.string.key_keyboard_width_modifier));
        assertTrue(width.isVisible());
        // Width defaults to 10 on a 0 to 20 range. The keypad tests set 0 and get half the screen
        // width.
        assertEquals(10, width.getValue());
        assertEquals(20, width.getMax());
        ListPreference alignment = fragment.findPreference(app.getString(R.string.keyboard_alignment_preference));
        assertTrue(alignment.isVisible());
        assertArrayEquals(new CharSequence[]{"left", "center", "right"}, alignment.getEntryValues());
        assertFalse(fragment.findPreference(app.getString(R.string.pref_key_keypad_malfunction_solution_enabled)).isVisible());

        // "My words" opens the user's words
        PreferenceGroup typing = (PreferenceGroup) fragment.getPreferenceScreen().getPreference(1);
        for (int i = 0; i < typing.getPreferenceCount(); i++) {
            if (typing.getPreference(i).getIntent() != null) {
                typing.getPreference(i).performClick();
            }
        }
        // The click started an activity, which must be DictionaryActivity and must build.
        OnboardingTest.next(activity, DictionaryActivity.class).setup();
    }
}
