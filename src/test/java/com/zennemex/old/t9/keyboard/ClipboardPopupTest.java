/*
 * Checks the settings button inside ClipboardPopup: with the premium preference set, the button
 * starts SettingsActivity on the clipboard fragment, and without it the button only shows a toast.
 * clickSettings shows the popup over a real activity's decor view, clicks the button and idles the
 * main looper, so posted work has run before the test looks at started activities or toasts.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The clipboard popup's settings button: the clipboard page for premium users, a toast otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPopupTest {
    Application app;

    @Before
    public void setUp() {
        // The cast lets shadowOf(app) return the application shadow, which records the activities
        // started from the application context.
        app = (Application) AppState.reset();
    }

    /** Shows the popup over an app window, as the keyboard does, and clicks its settings button. */
    void clickSettings() {
        // The popup needs a set-up window to show over, so a plain Activity supplies the decor
        // view.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardPopup popup = new ClipboardPopup(app);
        popup.show(host.getWindow().getDecorView(), 400, 480, Gravity.BOTTOM, new ArrayList<>(), null);
        popup.popupWindow.getContentView().findViewById(R.id.clipboard_settings_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsButtonOpensTheClipboardPageForPremiumUsers() {
        // Setting only the premium key in the default preferences is what turns the button from a
        // toast into opening the settings page, as the second test shows by leaving it out.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_premium_key), true).commit();
        clickSettings();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is fed into a fresh SettingsActivity to see which fragment it opens.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(settings.settingsFragment instanceof ClipboardPreferencesFragment);
        SwitchPreferenceCompat remember = settings.settingsFragment.findPreference(app.getString(R.string.key_prefs_remember_copied_items));
        // For a premium user, the remember-copied-items switch shows as on.
        assertTrue(remember.isChecked());
    }

    @Test
    public void settingsButtonSaysPremiumFeatureOtherwise() {
        clickSettings();
        assertEquals(app.getString(R.string.premium_feature), ShadowToast.getTextOfLatestToast());
        // A click without premium starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
