/*
 * Holds the keyboard's settings as public fields on one shared instance, filled from the default
 * SharedPreferences. Creating the instance registers a change listener and loads every value.
 * After that, any preference change reloads all fields at once. When a settings screen has set
 * listener, the same change also runs a dictionary check if the enabled-language bitmask moved.
 * For the key-remapping preference it then either opens a text file picker or empties the loaded
 * key map. disableLanguage writes a single language's enabled flag back through PreferenceUtils.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.util.Objects;

import app.purchase.KeyMapLoader;
import app.purchase.PreferenceUtils;
import callbacks.SettingsActivityCallback;

public final class SettingsValues {
    /**
     * Built during class initialization, so the first use of SettingsValues must come after
     * MyApplication.getAppContext() returns a context, because the constructor reads preferences
     * from it at once.
     */
    public static final SettingsValues INSTANCE = new SettingsValues();
    /**
     * Set by a settings screen. The change handler casts it to SettingsActivityCallback and takes
     * its activity as a SettingsActivity, so another implementation makes that cast throw. Null
     * skips all screen work.
     */
    public SettingsChangeListener listener = null;
    /**
     * These initial values hold only until the constructor's reloadSettings call, which overwrites
     * every field here except listener and preferences.
     */
    public int lastLanguage = 1;
    public KeyboardAlignment alignment = KeyboardAlignment.LEFT;
    public boolean autoCloseEmoji = false;
    public boolean autoCapitalization = true;
    public boolean showHints = true;
    public boolean doubleSpaceFullStop = true;
    public boolean compactLayout = false;
    public boolean compactFlipLayout = false;
    public boolean keyRemapping = false;
    public boolean hide0to9 = false;
    public boolean vibrateOn = false;
    public boolean soundOn = false;
    /**
     * reloadSettings always sets this to 10; no preference is read for it.
     */
    public int soundVolume = 0;

    /**
     * Never 0 after a reload: a stored 0 becomes 1. When the preference is unset it defaults to 5.
     */
    public int keyboardSizeModifier = 0;
    /**
     * Scale factor derived in reloadSettings from a stored integer step, as 0.5 plus 0.05 per
     * step, so the stored default of 10 gives 1.0.
     */
    public double keyboardWidthModifier = 1;
    /**
     * Bitmask of enabled languages with one bit per language preference, from 0x1 for the
     * key_pref_eng_enabled flag up to 0x1000000 for hinglish. reloadSettings never leaves it 0.
     */
    public int languagesEnabled = 1;
    public SharedPreferences preferences = null;
    public boolean spaceAfterWord = true;
    public int multiTapTimeout = 900;
    public boolean multiClickSolution = false;
    public int vibrationDuration = 50;
    /**
     * Kept in a final field because SharedPreferences holds registered listeners only weakly;
     * without this strong reference it could be collected and updates would stop. Every change
     * reloads all fields first, so the checks below read the new values through INSTANCE.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String preferenceKey) {
            Log.d("j", "onSharedPreferenceChanged key:" + preferenceKey);
            reloadSettings();
            if (listener != null) {
                SettingsActivity settingsActivity = (SettingsActivity) ((SettingsActivityCallback) listener).activity;
                // Throws if the callback carries no activity, which ends the handler before any
                // language or key-map work.
                Objects.requireNonNull(settingsActivity);
                int currLangs = INSTANCE.languagesEnabled;

                Log.d(settingsActivity.tag, "onSettingsChanged mPrevLangsEnabled=" + settingsActivity.prevLangsEnabled + " currLangs=" + currLangs);
                // prevLangsEnabled holds the language mask seen last. The dictionary check runs only
                // when the mask differs, and then the new mask is stored.
                if (currLangs != settingsActivity.prevLangsEnabled) {
                    // Example: turning German on beside the key_pref_eng_enabled flag moves the
                    // mask from 1 to 5. The check runs once with 5, and later changes to unrelated
                    // keys skip it.
                    DictionaryUtils.getInstance(settingsActivity).checkNeedsDictionaryUpdate(currLangs, settingsActivity);
                    settingsActivity.prevLangsEnabled = currLangs;
                } else {
                    Log.d(settingsActivity.tag, "No change in language settings");
                }
                // Only a change to the key-remapping preference itself reaches this branch.
                // keyRemapping already holds the value just written, because reloadSettings ran
                // above.
                if (preferenceKey.contentEquals(settingsActivity.getString(R.string.key_keymap))) {
                    if (INSTANCE.keyRemapping) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("text/*");
                        settingsActivity.startActivityForResult(intent, 1);
                    } else {
                        // Turning remapping off empties KeyMapLoader.keyMap right away, and no
                        // picker is shown in that case.
                        KeyMapLoader.keyMap.clear();
                        Log.d(KeyMapLoader.TAG, "Keymap Cleared");
                    }
                }
            }
        }
    };
    /**
     * Order matters: preferences must be assigned before reloadSettings reads from it. Registering
     * before the first load means any later write also triggers a reload.
     */
    public SettingsValues() {
        Log.d("j", "SettingsValues constructor");
        this.preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
        this.reloadSettings();
    }

    // Clears the "enabled" preference of the given language, selected by its ordinal
    public final void disableLanguage(DictionaryLanguages.Language language) {
        Context context = MyApplication.getAppContext();
        int ordinal = language.ordinal();
        // Ordinals 2 to 21 each clear one language flag. Ordinal 0 only logs an error, and any
        // other ordinal, 1 included, falls to default and writes nothing. Each case hands
        // PreferenceUtils a new editor from preferences.edit(). The key_pref_eng_enabled, greek,
        // malay, norwegian and hinglish flags that reloadSettings reads have no case here.
        if (ordinal != 0) {
            switch (ordinal) {
                case 2:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_russian_enabled, this.preferences.edit(), false);
                    break;
                case 3:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_german_enabled, this.preferences.edit(), false);
                    break;
                case 4:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_french_enabled, this.preferences.edit(), false);
                    break;
                case 5:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_italian_enabled, this.preferences.edit(), false);
                    break;
                case 6:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_ukrainian_enabled, this.preferences.edit(), false);
                    break;
                case 7:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_spanish_enabled, this.preferences.edit(), false);
                    break;
                case 8:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_turkish_enabled, this.preferences.edit(), false);
                    break;
                case 9:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_portuguese_enabled, this.preferences.edit(), false);
                    break;
                case 10:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_hungarian_enabled, this.preferences.edit(), false);
                    break;
                case 11:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_czech_enabled, this.preferences.edit(), false);
                    break;
                case 12:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_arabic_enabled, this.preferences.edit(), false);
                    break;
                case 13:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_filipino_enabled, this.preferences.edit(), false);
                    break;
                case 14:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_polish_enabled, this.preferences.edit(), false);
                    break;
                case 15:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_dutch_enabled, this.preferences.edit(), false);
                    break;
                case 16:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_dansk_enabled, this.preferences.edit(), false);
                    break;
                case 17:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_indonesia_enabled, this.preferences.edit(), false);
                    break;
                case 18:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_finnish_enabled, this.preferences.edit(), false);
                    break;
                case 19:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_swedish_enabled, this.preferences.edit(), false);
                    break;
                case 20:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_hebrew_enabled, this.preferences.edit(), false);
                    break;
                case 21:
                    PreferenceUtils.putBooleanPreference(context, R.string.key_pref_vietnamese_enabled, this.preferences.edit(), false);
                    break;
                default:
                    break;
            }
        } else {
            Log.e("j", "How did this happen?");
        }
    }

    /**
     * Rereads every field from preferences, runs from the constructor and after each preference
     * change, so a new setting must be read here to take effect. Defaults match the field
     * initializers except keyboardSizeModifier, which defaults to 5, and the width step, which
     * defaults to 10.
     */
    public final void reloadSettings() {
        int currentLanguagesEnabled;
        Log.d("j", "updateSettingsValues");
        this.soundOn = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.pref_key_sound_enabled), false);
        this.soundVolume = 10;
        this.multiTapTimeout = this.preferences.getInt(MyApplication.getAppContext().getString(R.string.key_multi_tap_timeout), 900);
        this.vibrateOn = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.pref_key_vibration_enabled), false);
        this.vibrationDuration = this.preferences.getInt(MyApplication.getAppContext().getString(R.string.pref_key_vibration_duration), 50);
        this.hide0to9 = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.pref_key_hide_0_to_9), false);
        this.keyboardSizeModifier = this.preferences.getInt(MyApplication.getAppContext().getString(R.string.key_keyboard_size_modifier), 5);
        int readKeyboardWidthModifier = this.preferences.getInt(MyApplication.getAppContext().getString(R.string.key_keyboard_width_modifier), 10);

        Log.d("j", "readKeyboardWidthModifier:" + readKeyboardWidthModifier);
        // The arithmetic is done in float and widened to double. Step 0 gives 0.5, the default 10
        // gives 1.0, and 20 gives 1.5. There is no clamp, so any stored step is used as is.
        double calculatedWidthModifier = 0.5f + (readKeyboardWidthModifier * 0.05f);
        Log.d("j", "Calculated widthmodifier:" + calculatedWidthModifier);
        this.keyboardWidthModifier = calculatedWidthModifier;

        // Only exactly 0 is replaced; negative values pass through unchanged.
        if (this.keyboardSizeModifier == 0) {
            this.keyboardSizeModifier = 1;
        }

        Context appContext = MyApplication.getAppContext();
        // Falls back to the first language when none is enabled
        int languagesEnabledOrDefault = 1;
        // Builds the mask one flag at a time. The key_pref_eng_enabled flag gives 0x1, and each
        // later line ORs in the next power of two up to 0x1000000 for hinglish, 25 bits in all.
        // Example: eng, german and french on gives 1 | 0x4 | 0x8 = 13.
        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_eng_enabled), false) ? 1 : 0;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_russian_enabled), false) ? (currentLanguagesEnabled | 0x2) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_german_enabled), false) ? (currentLanguagesEnabled | 0x4) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_french_enabled), false) ? (currentLanguagesEnabled | 0x8) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_italian_enabled), false) ? (currentLanguagesEnabled | 0x10) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_ukrainian_enabled), false) ? (currentLanguagesEnabled | 0x20) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_spanish_enabled), false) ? (currentLanguagesEnabled | 0x40) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_turkish_enabled), false) ? (currentLanguagesEnabled | 0x80) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_portuguese_enabled), false) ? (currentLanguagesEnabled | 0x100) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_hungarian_enabled), false) ? (currentLanguagesEnabled | 0x200) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_czech_enabled), false) ? (currentLanguagesEnabled | 0x400) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_arabic_enabled), false) ? (currentLanguagesEnabled | 0x800) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_filipino_enabled), false) ? (currentLanguagesEnabled | 0x1000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_polish_enabled), false) ? (currentLanguagesEnabled | 0x2000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_dutch_enabled), false) ? (currentLanguagesEnabled | 0x4000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_dansk_enabled), false) ? (currentLanguagesEnabled | 0x8000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_indonesia_enabled), false) ? (currentLanguagesEnabled | 0x10000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_finnish_enabled), false) ? (currentLanguagesEnabled | 0x20000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_swedish_enabled), false) ? (currentLanguagesEnabled | 0x40000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_hebrew_enabled), false) ? (currentLanguagesEnabled | 0x80000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_vietnamese_enabled), false) ? (currentLanguagesEnabled | 0x100000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_greek_enabled), false) ? (currentLanguagesEnabled | 0x200000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_malay_enabled), false) ? (currentLanguagesEnabled | 0x400000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_norwegian_enabled), false) ? (currentLanguagesEnabled | 0x800000) : currentLanguagesEnabled;

        currentLanguagesEnabled = preferences.getBoolean(appContext.getString(R.string.key_pref_hinglish_enabled), false) ? (currentLanguagesEnabled | 0x1000000) : currentLanguagesEnabled;

        if (currentLanguagesEnabled != 0) {
            languagesEnabledOrDefault = currentLanguagesEnabled;
        }
        this.languagesEnabled = languagesEnabledOrDefault;
        this.lastLanguage = this.preferences.getInt(MyApplication.getAppContext().getString(R.string.key_last_language), 1);
        this.keyRemapping = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.key_keymap), false);
        // One integer preference drives both layout flags: 1 sets compactLayout, 2 sets
        // compactFlipLayout, and 0 or any other value clears both, so they are never true
        // together.
        this.compactLayout = this.preferences.getInt(MyApplication.getAppContext().getString(
                R.string.key_keyboard_layout_type),0) == 1;
        this.compactFlipLayout = this.preferences.getInt(MyApplication.getAppContext().getString(
                R.string.key_keyboard_layout_type),0) == 2;
        this.spaceAfterWord = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.pref_key_space_after_word_enabled), true);
        this.doubleSpaceFullStop = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.key_prefs_doublespace_fullstop), true);
        this.showHints = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.key_prefs_show_hints), true);
        this.multiClickSolution = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.pref_key_keypad_malfunction_solution_enabled), false);
        this.autoCapitalization = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.key_prefs_auto_capitalization), true);
        this.autoCloseEmoji = this.preferences.getBoolean(MyApplication.getAppContext().getString(R.string.key_prefs_auto_close_emoji), false);
        // Only the exact strings "left" and "right" pick those sides. Any other stored string,
        // including a different case, gives CENTER, while a missing value gives LEFT through the
        // default.
        String align =  this.preferences.getString(MyApplication.getAppContext().getString(R.string.keyboard_alignment_preference),"left");
        this.alignment = "left".equals(align) ? KeyboardAlignment.LEFT : ("right".equals(align) ? KeyboardAlignment.RIGHT : KeyboardAlignment.CENTER);
        Log.d("j", "mSoundOn:" + this.soundOn);
        Log.d("j", "mDefaultInputMode:" + 0);
        Log.d("j", "mSoundVolume:" + this.soundVolume);
        Log.d("j", "mMultiTapTimeout:" + this.multiTapTimeout);
        Log.d("j", "mVibrateOn:" + this.vibrateOn);
        Log.d("j", "mVibrationDuration:" + this.vibrationDuration);
        Log.d("j", "mLanguagesEnabled:" + this.languagesEnabled);
        Log.d("j", "mHide0to9Enabled:" + this.hide0to9);
        Log.d("j", "mKeyRemappingEnabled:" + this.keyRemapping);
        Log.d("j", "mCompactLayoutEnabled:" + this.compactLayout);
        Log.d("j", "mSpaceAfterWordEnabled:" + this.spaceAfterWord);
        Log.d("j", "mDoubleSpaceFullStopEnabled:" + this.doubleSpaceFullStop);
        Log.d("j", "mShowHintsEnabled:" + this.showHints);
        Log.d("j", "mKeyboardSizeModifier:" + this.keyboardSizeModifier);
        Log.d("j", "mKeyboardWidthModifier:" + this.keyboardWidthModifier);
        Log.d("j", "mMultiClickSolutionEnabled:" + this.multiClickSolution);
        Log.d("j", "mAutoCapitalizationEnabled:" + autoCapitalization);
        Log.d("j", "mAutoCloseEmojiEnabled" + autoCloseEmoji);
        Log.d("j","mCompactFlipLayoutEnabled:" + this.compactFlipLayout);
        Log.d("j", "mKeyboardAlignment" + this.alignment);
    }

    /**
     * Read by T9ClipboardHistory.showClipboardPopup and mapped there to Gravity.LEFT, RIGHT or
     * CENTER.
     */
    public enum KeyboardAlignment {LEFT, RIGHT, CENTER}


    /**
     * Declares no methods. The change handler casts whatever is stored in listener to
     * SettingsActivityCallback, so the object must really be of that type.
     */
    public interface SettingsChangeListener

    {
    }

}
