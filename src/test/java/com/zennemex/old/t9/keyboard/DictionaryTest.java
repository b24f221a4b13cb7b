/*
 * Exercises DictionaryHelper and DictionaryUtils against the bundled database, and SettingsValues
 * against the language mask. find calls findWords with a limit of 10 and a fresh word list, and
 * fills the ids list the caller passes in; one test uses those ids to give a row id to
 * IncrementWordTask. The tests cover adding words, ordering by key sequence and frequency,
 * refusing duplicates and letters a language lacks, and deleting per language. They also cover
 * loading a word list only once per language, and the mapping between each Language, its id and
 * its bit in the enabled mask.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.purchase.AddWordException;
import app.purchase.IncrementWordTask;

import com.zennemex.old.t9.keyboard.DictionaryLanguages.Language;

/** The dictionary, its loader and the languages with their mask bits. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    Context context;
    DictionaryHelper helper;

    @Before
    public void setUp() {
        context = AppState.reset();
        DictionaryUtils.getInstance(context);
        helper = DictionaryHelper.getInstance(context);
    }

    ArrayList<String> find(String seq, Language lang, ArrayList<Integer> ids) {
        ArrayList<String> words = new ArrayList<>();
        // ids gets one id per word found, in the same order, which the IncrementWordTask step
        // relies on.
        helper.findWords(seq, lang, words, ids, 10);
        return words;
    }

    @Test
    public void wordsAreAddedFoundByKeysCountedAndDeleted() throws Exception {
        // Opened before the app ever ran, the dictionary holds the bundled English words
        assertEquals("good", find("4663", Language.EN, new ArrayList<>()).get(0));
        helper.addWord("good", Language.IT);
        helper.addWord("home", Language.IT);
        helper.addWord("in", Language.IT);
        helper.addWord("Straße", Language.DE);
        // Letters each language's table must hold: Turkish capital dotted I, Arabic dal
        helper.addWord("İzmir", Language.TR);
        helper.addWord("ولد", Language.AR);
        ArrayList<Integer> ids = new ArrayList<>();
        // Exact sequences first, then longer ones
        assertEquals("[in, good, home]", find("46", Language.IT, ids).toString());
        assertEquals("[Straße]", find("787273", Language.DE, new ArrayList<>()).toString());
        // Choosing "home" twice makes it come before "good"
        new IncrementWordTask(helper, ids.get(2)).run();
        new IncrementWordTask(helper, ids.get(2)).run();
        assertEquals("[home, good]", find("4663", Language.IT, new ArrayList<>()).toString());
        assertEquals("[in, home, good]", find("46", Language.IT, new ArrayList<>()).toString());

        assertThrows(AddWordException.class, () -> helper.addWord("good", Language.IT));
        // Italian's letter table lacks the two Cyrillic letters, so the word is refused even
        // though it looks like "good".
        assertThrows(AddWordException.class, () -> helper.addWord("g\u043e\u043ed", Language.IT)); // Cyrillic o
        // Latin letters are refused for Russian, yet the same word is accepted for French because
        // duplicates are checked per language.
        assertThrows(AddWordException.class, () -> helper.addWord("good", Language.RU));
        helper.addWord("good", Language.FR);

        // Deleting by word and language id removes only the Italian "good", leaving the French
        // copy.
        DictionaryUtils.getInstance(context).deleteWord("good", Language.IT.id);
        assertEquals("[home]", find("4663", Language.IT, new ArrayList<>()).toString());
        assertEquals("[good]", find("4663", Language.FR, new ArrayList<>()).toString());
    }

    @Test
    public void loaderFillsALanguageOnce() throws Exception {
        // AsyncTask work runs on the calling thread, so loadDictionary has finished before idle
        // delivers its posted result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A word the user added does not count as the loaded dictionary
        helper.addWord("Straße", Language.DE);
        File list = File.createTempFile("de-utf8", "txt");
        Files.write(list.toPath(), "Haus\nhaben\n\nmögen\n".getBytes(StandardCharsets.UTF_8));
        DictionaryUtils.getInstance(context).loadDictionary(Language.DE.id, helper, context, list);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertTrue(prefs.getBoolean(context.getString(R.string.DE_DICT_ADDED), false));
        // Earlier lines are more frequent
        assertEquals("[Haus, haben]", find("42", Language.DE, new ArrayList<>()).toString());
        assertEquals("[mögen]", find("66436", Language.DE, new ArrayList<>()).toString());

        // A second load with a different list adds nothing: language 4 keeps four words, "Straße"
        // plus the three from the first list.
        Files.write(list.toPath(), "Hund\n".getBytes(StandardCharsets.UTF_8));
        DictionaryUtils.getInstance(context).loadDictionary(Language.DE.id, helper, context, list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, DatabaseUtils.queryNumEntries(helper.db, "word", "lang = 4"));
    }

    @Test
    public void languagesMatchTheirMaskBits() throws Exception {
        // fromMask returns languages in bit order, and 4, 32 and 1048576 are the bits of DE, UK
        // and VN.
        assertArrayEquals(new Language[]{Language.DE, Language.UK, Language.VN}, DictionaryLanguages.fromMask(4 | 32 | 1048576));
        assertEquals(0, DictionaryLanguages.fromMask(0).length);
        assertEquals(Language.AR, Language.fromId(2048));
        // 3 has two bits set and so matches no single language, which gives NONE.
        assertEquals(Language.NONE, Language.fromId(3));

        // Turn every language on, then off one by one through its ordinal
        SettingsValues settings = SettingsValues.INSTANCE;
        SharedPreferences.Editor editor = settings.preferences.edit();
        // Every string resource named key_pref_..._enabled is found by reflection on R.string and
        // set to true, so a new language key is covered without editing the test.
        for (Field field : R.string.class.getFields()) {
            if (field.getName().startsWith("key_pref_") && field.getName().endsWith("_enabled")) {
                editor.putBoolean(context.getString(field.getInt(null)), true);
            }
        }
        editor.commit();
        int mask = settings.languagesEnabled;
        // All 25 low bits set means every language bit is on.
        assertEquals((1 << 25) - 1, mask);
        for (Language language : Language.values()) {
            if (language.ordinal() > 0) {
                // Each language past ordinal 0 has the id 1 << (ordinal - 1); for example, ordinal
                // 1 gets bit 0, value 1.
                assertEquals(1 << (language.ordinal() - 1), language.id);
            }
            settings.disableLanguage(language);
            // EN and the languages after VN have no case there
            if (language.ordinal() >= 2 && language.ordinal() <= 21) {
                mask &= ~language.id;
            }
            // The language's name is the failure message, so a mismatch names the language whose
            // switch-off went wrong.
            assertEquals(language.name(), mask, settings.languagesEnabled);
        }
    }
}
