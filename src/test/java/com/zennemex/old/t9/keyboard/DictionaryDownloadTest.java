/*
 * Tests the download of a language's word list, either when its switch is turned on in
 * SettingsActivity or when the device language is German on first launch. setUp resets app state,
 * reports a connected Wi-Fi network and makes AsyncTask work run on the calling thread. It also
 * points the storage.dir system property at a temporary folder that serves as the bucket. A test
 * writes de-utf8.txt there to serve the list, or leaves it out so the download fails. tearDown
 * clears the property so no later test reads from the deleted folder.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.preference.SwitchPreferenceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

/** Turning a language on in settings, or the device's language on first launch, downloads its word list from the storage bucket. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryDownloadTest {
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    Context app;
    SettingsActivity settings;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = AppState.reset();
        // prefs is the store SettingsValues reads, so the test sees the same values the app acts
        // on.
        prefs = SettingsValues.INSTANCE.preferences;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any connectivity check the download makes sees an active, connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The loader's background work runs at once, so the words are in when the test looks
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("storage.dir", bucket.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("storage.dir");
    }

    @Test
    public void germanWordsAreDownloaded() throws Exception {
        // Three words in list order; "hallo" is the only one whose first four keys are 4255.
        Files.write(new File(bucket.getRoot(), "de-utf8.txt").toPath(), "und\nhallo\nhaus\n".getBytes(StandardCharsets.UTF_8));
        turnGermanOn();
        ArrayList<String> words = new ArrayList<>();
        DictionaryHelper.getInstance(app).findWords("4255", DictionaryLanguages.Language.DE, words, new ArrayList<>(), 5);
        assertEquals("hallo", words.get(0));
        assertTrue(prefs.getBoolean(app.getString(R.string.DE_DICT_ADDED), false));
        assertTrue(prefs.getBoolean(app.getString(R.string.key_pref_german_enabled), false));
    }

    @Test
    public void aMissingWordListTurnsGermanOff() {
        turnGermanOn();
        // With no de-utf8.txt in the bucket, the download fails with this toast and the switch is
        // put back off.
        assertEquals("Error downloading dictionary. Check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean(app.getString(R.string.key_pref_german_enabled), true));
        // German's bit, 4, is cleared from the enabled-languages mask as well as from the switch.
        assertEquals(0, SettingsValues.INSTANCE.languagesEnabled & 4);
        assertFalse(prefs.getBoolean(app.getString(R.string.DE_DICT_ADDED), false));
    }

    @Test
    public void theDeviceLanguageIsDownloadedOnFirstLaunchOnly() throws Exception {
        File list = new File(bucket.getRoot(), "de-utf8.txt");
        Files.write(list.toPath(), "hallo\n".getBytes(StandardCharsets.UTF_8));
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMAN);
        try {
            // A first launch under the German locale fetches German without any switch being
            // touched.
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<String> words = new ArrayList<>();
            DictionaryHelper.getInstance(app).findWords("42556", DictionaryLanguages.Language.DE, words, new ArrayList<>(), 5);
            assertEquals("[hallo]", words.toString());
            // A later launch downloads nothing: a failed download would turn German off
            assertTrue(list.delete());
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(prefs.getBoolean(app.getString(R.string.key_pref_german_enabled), false));
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Clicking the switch in a freshly built SettingsActivity starts the download, and idling the
     * main looper runs what the loader posts back.
     */
    void turnGermanOn() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchPreferenceCompat german = settings.settingsFragment.findPreference(app.getString(R.string.key_pref_german_enabled));
        german.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
