/*
 * Types through TraditionalT9IME's on-screen key codes after start from ImeTestBase, then checks
 * the field text, the composing span and the suggestion lists. The paths covered are T9 lookup in
 * frequency order, multi-tap with its timeout, the 123 mode, double space, shift, switching
 * language and delete. The frequency helper reads the dictionary database directly to confirm that
 * a picked word is recorded.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.BaseInputConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import app.purchase.KeyboardType;

/**
 * Typing through the keyboard's keys. Key codes: 7-16 digits 0-9, 62 space, 67 delete,
 * 18 mode (T9, Abc, 123), 2 next language.
 */
@RunWith(RobolectricTestRunner.class)
public class TraditionalT9IMETest extends ImeTestBase {
    // g-o-o-d on the keypad
    static final int[] GOOD = {11, 13, 13, 10};

    @Test
    public void t9WordsOfASequenceMostFrequentFirstAndSpaceCommits() {
        start("so ");
        assertTrue(ime.keyboardView.isShown());
        keys(GOOD);
        // The top three words for 4-6-6-3 come in this order, and the strip shows the same list
        // the service holds.
        assertEquals(Arrays.asList("good", "home", "gone"), ime.suggestions.subList(0, 3));
        assertEquals(ime.suggestions, ime.candidateView.suggestions);
        assertEquals("so good", text());
        keys(62);
        assertEquals("so good ", text());
        // Space ends the composing span, so its start reads -1.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
        keys(GOOD);
        // Key 66 after a composed word commits it and adds a line break without a space.
        keys(66);
        idle();
        assertEquals("so good good\n", text());
    }

    @Test
    public void pickingTheSecondCandidateCommitsItAndRaisesItsFrequency() throws Exception {
        start("so ");
        keys(GOOD);
        int before = frequency("home");
        ime.pickSuggestion(1);
        assertEquals("so home ", text());
        // Waits for the executor to run an empty task. The frequency write queued by the pick is
        // expected to be done by then.
        ime.executor.submit(() -> { }).get();
        assertEquals(before + 1, frequency("home"));
    }

    @Test
    public void aSequenceWithoutWordShowsItsDigits() {
        start("so ");
        keys(16, 16, 16, 16, 16);
        // No word matches 9-9-9-9-9, so the digits themselves are shown.
        assertEquals("so 99999", text());
    }

    @Test
    public void keyOneIsTheApostropheInAWordElsePunctuation() {
        start("so ");
        // 3-6-6-1-8: key 1 inside a word is the apostrophe, giving don't.
        keys(10, 13, 13, 8, 15);
        assertEquals("so don't", text());
        // Key 1 alone after the word gives a comma instead.
        keys(8);
        assertEquals("so don't,", text());
    }

    @Test
    public void multiTapCommitsTheLetterAfterTheTimeout() {
        start("so ");
        keys(18, 11, 11);
        assertEquals("so h", text());
        // The letter h stays composing from index 3, right after so and the space.
        assertEquals(3, BaseInputConnection.getComposingSpanStart(field.getText()));
        // Idling past the multi-tap timeout commits the letter. The text is unchanged but the span
        // is gone, and the next 4 starts a new letter, g.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SettingsValues.INSTANCE.multiTapTimeout + 100));
        assertEquals("so h", text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
        keys(11);
        assertEquals("so hg", text());
    }

    @Test
    public void mode123TypesDigits() {
        start("");
        // Mode pressed twice reaches 123, then the digit codes 8, 16 and 7 type 1, 9 and 0.
        keys(18, 18, 8, 16, 7);
        assertEquals("190", text());
    }

    @Test
    public void phoneFieldOpensInDigitsOnTheNumericKeypad() {
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        start("");
        assertEquals(KeyboardType.NUMERIC_KEYBOARD, ime.keyboardView.keyboardType);
    }

    @Test
    public void doubleSpaceGivesAFullStopAndTheNextWordIsCapitalised() {
        start("so ");
        // Later than 600 ms after uptime 0, so only the first space starts the timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        keys(GOOD);
        // Two spaces within the window turn the first into a full stop followed by a space.
        keys(62, 62);
        assertEquals("so good. ", text());
        keys(GOOD);
        assertEquals("so good. Good", text());
        keys(62);
        // 700 ms lies beyond the window, so these two spaces stay spaces.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        keys(62);
        assertEquals("so good. Good  ", text());
    }

    @Test
    public void shiftCyclesFirstUpperAllUpperAndLower() {
        start("so ");
        // Key 115 once capitalises only the first letter. Pressed again, it makes the word all
        // upper, then all lower.
        keys(115, GOOD[0], GOOD[1]);
        assertEquals("so In", text());
        keys(115);
        assertEquals("so IN", text());
        keys(115);
        assertEquals("so in", text());
    }

    @Test
    public void nextLanguageKeyTypesRussianWords() throws Exception {
        setting(R.string.key_pref_eng_enabled, true);
        setting(R.string.key_pref_russian_enabled, true);
        DictionaryHelper.getInstance(activity).addWord("привет", DictionaryLanguages.Language.RU);
        start("so ");
        keys(2);
        assertEquals(DictionaryLanguages.Language.RU.id, SettingsValues.INSTANCE.lastLanguage);
        // Each digit of the Russian key sequence becomes its key code by adding 7, for example '2'
        // gives 9.
        for (char digit : DictionaryLanguages.Language.RU.toKeySequence("привет").toCharArray()) {
            keys(digit - '0' + 7);
        }
        assertEquals("привет", ime.suggestions.get(0));
        assertEquals("so привет", text());
    }

    @Test
    public void deleteShortensTheSequenceThenDeletesBeforeTheCursor() {
        start("so ");
        keys(GOOD);
        keys(67);
        // Delete first drops the last digit from the sequence, showing the word for 4-6-6.
        assertEquals("466", ime.keySequence.toString());
        assertEquals("so goo", text());
        keys(67, 67, 67);
        assertEquals("so ", text());
        // Once the sequence is empty, delete removes the character before the cursor, here the
        // space.
        keys(67);
        assertEquals("so", text());
    }

    /**
     * Reads the freq column of the first row for the word, so the word must already be in the
     * table.
     */
    int frequency(String word) {
        Cursor cursor = DictionaryHelper.getInstance(activity).db.rawQuery("SELECT freq FROM word WHERE word = ?", new String[]{word});
        cursor.moveToFirst();
        int freq = cursor.getInt(0);
        cursor.close();
        return freq;
    }
}
