/*
 * Exercises TraditionalT9IME's keypad beyond plain typing: long presses, symbol pages, the emoji
 * strip, hardware key events, and the layout settings for type, size, width, alignment, colour and
 * hiding. Each test writes its preferences first, through setting or
 * SettingsValues.INSTANCE.preferences, and only then calls start from ImeTestBase, so the service
 * is expected to read them when it starts. Tests that change settings midway call start again.
 * Hardware keys go through onKeyDown with events built by press, whose time offset lets a test
 * space presses apart. On-screen keys are found by their first code with key.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.purchase.KeyboardType;
import emoji.EmojiCatalog;

/**
 * Long presses, symbols, clipboard, emoji, the hardware keypad and the layout settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TraditionalT9IMEKeysTest extends ImeTestBase {

    @Test
    public void longPressOnADigitKeyTypesTheDigit() {
        start("");
        // Long press on the key with code 11, digit 4 under the 7 to 16 digit codes, types the
        // digit itself instead of a letter.
        assertTrue(ime.keyboardView.onLongPress(key(11)));
        assertEquals("4", text());
    }

    @Test
    public void symbolKeyOpensTheSymbolPagesAndTheirKeysCommitSymbols() {
        start("a");
        keys(63);
        assertEquals(KeyboardType.SYMBOL_KEYBOARD, ime.keyboardView.keyboardType);
        // Once the symbol page is open, these two codes move it to the shifted symbol page.
        keys(-70, 115);
        assertEquals(KeyboardType.SHIFT_SYMBOL_KEYBOARD, ime.keyboardView.keyboardType);
        keys(-99, 63);
        // By now two symbols follow the a that was already there, and the keypad is back on
        // letters.
        assertEquals("a@€", text());
        assertEquals(KeyboardType.ABC_KEYBOARD, ime.keyboardView.keyboardType);
    }

    @Test
    public void emojiShowInTheStripAndAPickClosesThemWithAutoClose() {
        setting(R.string.key_prefs_auto_close_emoji, true);
        start("");
        ime.keyboardView.onLongPress(key(66));
        // The strip lists EmojiCatalog.latestEmojis in order, so suggestion index 1 is
        // latestEmojis[1].
        assertEquals(EmojiCatalog.latestEmojis[0].value, ime.candidateView.suggestions.get(0));
        ime.pickSuggestion(1);
        assertEquals(EmojiCatalog.latestEmojis[1].value, text());
        // With auto close on, a single pick clears the strip.
        assertTrue(ime.candidateView.suggestions.isEmpty());
    }

    @Test
    public void emojiStayOpenWithoutAutoCloseAndTheKeyPagesOn() {
        start("");
        keys(94);
        ime.pickSuggestion(0);
        ime.pickSuggestion(2);
        // Without auto close, both picks are committed one after the other and the strip stays.
        assertEquals(EmojiCatalog.latestEmojis[0].value + EmojiCatalog.latestEmojis[2].value, text());
        keys(94);
        // A second press of the same key pages on. Index 32 now comes first, so the first page
        // held indexes 0 to 31.
        assertEquals(EmojiCatalog.latestEmojis[32].value, ime.candidateView.suggestions.get(0));
        keys(11);
        // A digit key leaves the emoji strip, so the paged emoji are no longer offered.
        assertFalse(ime.candidateView.suggestions.contains(EmojiCatalog.latestEmojis[32].value));
    }

    @Test
    public void remappedHardwareKeyTypesItsTargetAfterARestart() throws Exception {
        File keys = new File(activity.getFilesDir(), "keys.txt");
        // The key map file holds one line per mapping: the incoming key code, then the code it
        // stands for. Here BUTTON_1 becomes 5.
        Files.write(keys.toPath(), (KeyEvent.KEYCODE_BUTTON_1 + " " + KeyEvent.KEYCODE_5 + "\n").getBytes());
        setting(R.string.key_keymap, true);
        SettingsValues.INSTANCE.preferences.edit().putString(activity.getString(R.string.key_map_uri), Uri.fromFile(keys).toString()).commit();
        // Started again, the service reads the stored key map
        ime = Robolectric.buildService(TraditionalT9IME.class).create().get();
        // A number field makes digits type as themselves, so the result shows the remapped code
        // directly.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        start("");
        assertTrue(ime.onKeyDown(KeyEvent.KEYCODE_BUTTON_1, press(KeyEvent.KEYCODE_BUTTON_1, 0)));
        assertTrue(ime.onKeyDown(KeyEvent.KEYCODE_7, press(KeyEvent.KEYCODE_7, 0)));
        // BUTTON_1 typed 5 through the map, while the unmapped 7 typed itself.
        assertEquals("57", text());
    }

    @Test
    public void doubleReportedHardwareKeyTypesOnceWithTheMalfunctionSetting() {
        setting(R.string.pref_key_keypad_malfunction_solution_enabled, true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        start("");
        ime.onKeyDown(KeyEvent.KEYCODE_7, press(KeyEvent.KEYCODE_7, 0));
        // A second report of the same key 10 ms after the first is dropped as a duplicate.
        ime.onKeyDown(KeyEvent.KEYCODE_7, press(KeyEvent.KEYCODE_7, 10));
        assertEquals("7", text());
        // At 500 ms after the first press, the same key counts as a new press.
        ime.onKeyDown(KeyEvent.KEYCODE_7, press(KeyEvent.KEYCODE_7, 500));
        assertEquals("77", text());
    }

    @Test
    public void hardwareStarAndPoundTypeThemselvesInAPhoneField() {
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        start("");
        for (int code : new int[]{KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_POUND}) {
            ime.onKeyDown(code, press(code, 0));
        }
        // In a phone field, star and pound are typed literally.
        assertEquals("5*#", text());
    }

    @Test
    public void aHeldDigitIsOnePressAndAHeldDeleteRepeats() {
        start("so ");
        for (int repeat = 0; repeat < 3; repeat++) {
            // Three down events with repeat counts 0, 1 and 2, then one up. The sequence must end
            // as the single digit 4, whose word after so is shown as I.
            assertTrue(ime.onKeyDown(KeyEvent.KEYCODE_4, KeyEvent.changeTimeRepeat(press(KeyEvent.KEYCODE_4, 0), SystemClock.uptimeMillis(), repeat)));
        }
        assertTrue(ime.onKeyUp(KeyEvent.KEYCODE_4, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_4)));
        assertEquals("4", ime.keySequence.toString());
        assertEquals("so I", text());
        for (int repeat = 0; repeat < 2; repeat++) {
            ime.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent.changeTimeRepeat(press(KeyEvent.KEYCODE_DEL, 0), SystemClock.uptimeMillis(), repeat));
        }
        assertEquals("so", text());
    }

    @Test
    @Config(qualifiers = "keysexposed-12key-dpad")
    public void keypadShowsOnAPhoneWithAHardwareKeypad() {
        start("");
        assertTrue(ime.keyboardView.isShown());
    }

    @Test
    public void dpadMovesTheSelectionAndCentreCommitsIt() {
        start("so ");
        keys(11, 13, 13, 10);
        // With 4-6-6-3 composing good, dpad right moves the selection to the next candidate, home,
        // which replaces it in the field.
        ime.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, press(KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        assertEquals("so home", text());
        ime.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press(KeyEvent.KEYCODE_DPAD_CENTER, 0));
        assertEquals("so home ", text());
        // With nothing composing, centre is not handled and onKeyDown returns false, so the event
        // is left to the app.
        assertFalse(ime.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press(KeyEvent.KEYCODE_DPAD_CENTER, 0)));
    }

    @Test
    public void layoutTypeChoosesTheKeypad() {
        setting(R.string.key_keyboard_layout_type, 1);
        start("");
        // Layout type 1 gives a keypad whose first key has code 63 and which reports itself
        // special.
        assertEquals(63, ime.keyboardView.getKeyboard().getKeys().get(0).codes[0]);
        assertTrue(ime.keyboardView.isSpecialKeyboard());
        setting(R.string.key_keyboard_layout_type, 2);
        start("");
        List<Keyboard.Key> keys = ime.keyboardView.getKeyboard().getKeys();
        // Layout type 2 begins with code 8, digit 1, and ends with code 115.
        assertEquals(8, keys.get(0).codes[0]);
        assertEquals(115, keys.get(keys.size() - 1).codes[0]);
    }

    @Test
    public void sizeWidthAndAlignmentScaleAndPlaceTheKeypad() {
        start("");
        // Height at the default size, the reference for the doubled height below.
        int height = ime.keyboardView.getKeyboard().getHeight();
        setting(R.string.key_keyboard_size_modifier, 10);
        setting(R.string.key_keyboard_width_modifier, 0);
        SettingsValues.INSTANCE.preferences.edit().putString(activity.getString(R.string.keyboard_alignment_preference), "right").commit();
        start("");
        int half = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Size 10 doubles the height. Width 0 gives half the screen width, for both the keypad and
        // the candidate strip.
        assertEquals(2 * height, ime.keyboardView.getKeyboard().getHeight());
        assertEquals(half, ime.keyboardView.getLayoutParams().width);
        // 5 is the value of Gravity.RIGHT, set by the right alignment.
        assertEquals(5, ((FrameLayout.LayoutParams) ime.keyboardView.getLayoutParams()).gravity);
        assertEquals(half, ime.candidateView.getLayoutParams().width);
        Keyboard.Key last = ime.keyboardView.getKeyboard().getKeys().get(15);
        // The key at index 15 ends exactly at the half width, so the keys were laid out within the
        // narrower keypad.
        assertEquals(half, last.x + last.width);
    }

    @Test
    public void hide0to9ShowsOnlyTheCandidateStrip() {
        setting(R.string.pref_key_hide_0_to_9, true);
        start("");
        // The keypad view is hidden while the candidate strip still shows.
        assertFalse(ime.keyboardView.isShown());
        assertTrue(ime.candidateView.isShown());
    }

    @Test
    public void themeColourFollowsThemeKey() {
        SettingsValues.INSTANCE.preferences.edit().putInt("theme_key", 3).commit();
        start("");
        // theme_key is an index into keypad_theme_colors, so 3 picks the fourth colour. That
        // colour is expected as the keypad's plain colour background.
        int colour = activity.getResources().obtainTypedArray(R.array.keypad_theme_colors).getColor(3, 0);
        assertEquals(colour, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
    }

    @Test
    public void voiceKeyWithoutVoiceInputSaysSo() {
        start("");
        // Long press on the key with code 2. Without a voice input to start, the latest toast must
        // be no_voice_input.
        ime.keyboardView.onLongPress(key(2));
        assertEquals(activity.getString(R.string.no_voice_input), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Linear search over the current keyboard for the first key whose primary code matches.
     * Returns null when the keyboard has no such key.
     */
    Keyboard.Key key(int code) {
        for (Keyboard.Key key : ime.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    /**
     * Builds a down event at the current uptime plus later milliseconds, with repeat count 0. For
     * example, press(KEYCODE_7, 500) lies half a second after press(KEYCODE_7, 0) in the same
     * test.
     */
    static KeyEvent press(int keyCode, long later) {
        long time = SystemClock.uptimeMillis() + later;
        return new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0);
    }
}
