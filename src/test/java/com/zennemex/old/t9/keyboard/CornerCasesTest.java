/*
 * Covers four separate corner cases, each starting from a reset AppState. A Ukrainian default
 * locale locks the Ukrainian switch in settings. Words are imported from the device's personal
 * dictionary through a fake UserDictionary provider. The word at a cursor placed over a thousand
 * characters into a field is found. The first launch copies the bundled t9dict.db asset into the
 * database path. The import and the copy run on threads of their own, so those tests poll, up to
 * 500 rounds of 10 ms, until a toast appears or the file reaches the asset's size.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.UserDictionary;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Corner cases of the language switches, the personal dictionary import, the word at the cursor and
 * the first launch, each through the screen or class that uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class CornerCasesTest {
    Context context;

    @Before
    public void setUp() {
        context = AppState.reset();
    }

    @Test
    public void ukrainianDeviceLocksTheUkrainianSwitch() {
        // The default locale is restored in finally, so a failing assertion does not leave
        // Ukrainian set for later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("uk"));
        try {
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            SwitchPreferenceCompat ukrainian = activity.settingsFragment.findPreference(context.getString(R.string.key_pref_ukrainian_enabled));
            SwitchPreferenceCompat english = activity.settingsFragment.findPreference(context.getString(R.string.key_pref_eng_enabled));
            // The switch for the device's own language is locked, while another language's switch
            // stays enabled.
            assertFalse(ukrainian.isEnabled());
            assertTrue(english.isEnabled());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The device's personal dictionary, as Android's UserDictionary provider serves it. */
    public static class UserWords extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from whatever projection the importer asks for, and
            // each row holds a word and then a locale, so it fits a query for those two columns in
            // that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"chào", "vi"});
            // The word split by a space is found later as "hello" under 43556, and the "vi" word
            // under the Vietnamese language.
            cursor.addRow(new Object[]{"hel lo", "en_US"});
            return cursor;
        }

        /**
         * Only query is used by the import, so the type and write methods answer with nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void personalDictionaryImportKeepsVietnameseWords() throws Exception {
        Robolectric.setupContentProvider(UserWords.class, UserDictionary.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Toasts shown during setup are cleared, so the poll below waits for the import's own
        // toast.
        ShadowToast.reset();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_add_personal_dictionary));
        // The import runs on its own thread and ends with a toast on the main thread
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(context.getString(R.string.finished_adding_words_from_personal_dictionary), ShadowToast.getTextOfLatestToast());
        ArrayList<String> words = new ArrayList<>();
        DictionaryHelper helper = DictionaryHelper.getInstance(context);
        // Both lookups add to the same list, so its order shows the Vietnamese word first and the
        // English one second.
        helper.findWords("2426", DictionaryLanguages.Language.VN, words, new ArrayList<>(), 5);
        helper.findWords("43556", DictionaryLanguages.Language.EN, words, new ArrayList<>(), 5);
        assertEquals("[chào, hello]", words.toString());
    }

    @Test
    public void wordAtTheCursorFarIntoALongField() {
        EditText field = new EditText(context);
        // The field holds 1100 x's, a space at index 1100, then "hello" at 1101 to 1105. Position
        // 1104 falls inside "hello", more than a thousand characters into the field.
        field.setText("x".repeat(1100) + " hello world");
        field.setSelection(1104);
        CursorWordExtractor.WordResult result = new CursorWordExtractor.WordResult();
        assertEquals("hello", CursorWordExtractor.extractWordAtCursor(field.onCreateInputConnection(new EditorInfo()), " ", result));
    }

    @Test
    public void firstLaunchCopiesTheDictionaryIntoTheDatabasePath() throws Exception {
        File file = context.getDatabasePath("t9dict.db");
        // The file starts out absent, so the splash screen's copy is what creates it.
        assertFalse(file.exists());
        long size = 0;
        try (InputStream asset = context.getAssets().open("t9dict.db")) {
            // The asset's size is found by skipping through it in steps of up to 4096 bytes and
            // summing what each skip reports, stopping when a skip returns 0.
            for (long n; (n = asset.skip(4096)) > 0; ) {
                size += n;
            }
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The copy runs on a thread of its own
        for (int i = 0; i < 500 && file.length() < size; i++) {
            Thread.sleep(10);
        }
        assertEquals(size, file.length());
        assertTrue(DictionaryUtils.getInstance(context).checkDatabaseFile("t9dict.db"));
    }
}
