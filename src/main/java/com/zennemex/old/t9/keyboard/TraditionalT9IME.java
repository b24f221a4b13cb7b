/*
 * Runs the phone-keypad keyboard: on-screen keys reach onKey directly, hardware keys after remap
 * and the handles filter in onKeyDown, and onKey dispatches to digit, space, delete, emoji,
 * clipboard, mode and language handling. Typing state is shared by these methods: keySequence
 * holds the pending T9 digits, composing the text shown as composing, and suggestions,
 * selectedIndex and wordIds the candidate strip; commit and finishComposing clear it. lookUp reads
 * DictionaryHelper.findWords, and committing a dictionary word queues IncrementWordTask on a
 * single background thread. onStartInput resets the state for each field, and onStartInputView
 * rebuilds the keypad and strip.
 */
package com.zennemex.old.t9.keyboard;

import android.content.res.TypedArray;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.purchase.CachedHeightKeyboard;
import app.purchase.CandidateRefreshTask;
import app.purchase.CandidateSelectTask;
import app.purchase.DoubleSpaceTimer;
import app.purchase.FixedHeightKeyboard;
import app.purchase.IncrementWordTask;
import app.purchase.KeyFeedback;
import app.purchase.KeyMapLoader;
import app.purchase.KeyboardType;
import app.purchase.ShowComposingTextTask;
import app.purchase.SymbolKeyMap;
import app.purchase.WordListUpdateTask;
import emoji.EmojiCatalog;
import emoji.EmojiSets;
import emoji.EmojiString;
import emoji.EmojiTable;
import emoji.EmojiTables;
import emoji.PunctuationSymbols;
import emoji.TransportSymbols;

/**
 * The keyboard: phone-keypad typing in three modes, T9 (words of the dictionary by key sequence),
 * ABC (multi-tap letters) and 123 (digits), with symbols, emoji and the clipboard history. The
 * on-screen keys and the hardware keypad both end in onKey.
 */
public class TraditionalT9IME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, T9ClipboardHistory.ClipboardCallback {
    static final int MODE_T9 = 0;
    static final int MODE_ABC = 1;
    static final int MODE_123 = 2;
    /**
     * Indexed by mode, so the order must follow MODE_T9, MODE_ABC and MODE_123.
     */
    static final String[] MODE_LABELS = {"T9", "Abc", "123"};
    // CandidateView lays out at most 32 suggestions
    static final int MAX_CANDIDATES = 32;
    // Two presses of one hardware key closer than this are one press (keypad malfunction setting)
    static final long MULTI_CLICK_INTERVAL = 100L;
    // The newer set of each pair holds Emoji 15 code points, which Android 14 (API 34) draws
    static final EmojiString[][] EMOJI = Build.VERSION.SDK_INT >= 34
            ? new EmojiString[][]{EmojiCatalog.latestEmojis, EmojiSets.emojisVariant, EmojiTable.emojisAlt, TransportSymbols.transportEmojis, EmojiTables.emojiSetAlt}
            : new EmojiString[][]{EmojiCatalog.legacyEmojis, EmojiSets.emojis, EmojiTable.emojis, TransportSymbols.legacyTransportEmojis, EmojiTables.emojiSet};

    /**
     * The shared KeyFeedback instance, given the settings, vibrator and audio service in onCreate.
     */
    public KeyFeedback keyFeedback;
    /**
     * Null between onFinishInput and the next onStartInput; onKey, onText, pickSuggestion and
     * handles do nothing or decline while it is null.
     */
    public InputConnection inputConnection;
    /**
     * The text shown as composing: a multi-tap character or the selected T9 word; empty when
     * nothing is pending.
     */
    public StringBuilder composing = new StringBuilder();
    public DoubleSpaceTimer doubleSpaceTimer;
    public T9KeyboardView keyboardView;
    public CandidateView candidateView;

    /**
     * Runs multiTapTimeout on the main thread, where the input connection is used.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so frequency increments run one after another and off the main thread.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the pending commit.
     */
    final Runnable multiTapTimeout = this::finishComposing;
    /**
     * All punctuation characters in one string, built once in onCreate and cycled by key 1.
     */
    final StringBuilder punctuation = new StringBuilder();
    /**
     * Non-empty exactly while a T9 word is pending; many methods branch on its length.
     */
    final StringBuilder keySequence = new StringBuilder();
    /**
     * The strip's list: T9 words, the digits typed, or a page of emoji while emojiCategory is 0 or
     * more.
     */
    ArrayList<String> suggestions = new ArrayList<>();
    /**
     * The _id of each dictionary word at the same index as suggestions; empty when lookUp falls
     * back to the digits, so commitWord then raises no frequency.
     */
    ArrayList<Integer> wordIds = new ArrayList<>();
    int selectedIndex;
    int mode = MODE_T9;
    /**
     * Kept while no keyboard view exists, so onCreateInputView applies it through setKeypad.
     */
    KeyboardType keypad = KeyboardType.ABC_KEYBOARD;
    /**
     * Set for number and phone fields, where star and pound type themselves.
     */
    boolean numericField;
    DictionaryLanguages.Language[] languages;
    DictionaryLanguages.Language language;
    // 0 lower case, 1 first letter upper, 2 all upper: shiftState is what Shift chose, wordCase
    // what the word being typed uses
    int shiftState;
    /**
     * Set at the start of a word by startCase and changed by Shift; applyCase reads it.
     */
    int wordCase;
    /**
     * The multi-tap key last pressed and the position of its current character.
     */
    int lastTapKey;
    int tapIndex;
    /**
     * -1 while the emoji strip is closed, else an index into EMOJI.
     */
    int emojiCategory = -1;
    int emojiPage;
    /**
     * The last hardware key and its event time, for the multi-click filter in onKeyDown.
     */
    int lastHardKey;
    long lastHardTime;

    @Override
    public void onCreate() {
        super.onCreate();
        keyFeedback = KeyFeedback.INSTANCE;
        keyFeedback.settings = SettingsValues.INSTANCE;
        keyFeedback.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        keyFeedback.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        doubleSpaceTimer = new DoubleSpaceTimer(this);
        // Set before the history instance is built on the next lines.
        T9ClipboardHistory.context = this;
        T9ClipboardHistory.callback = this;
        // Built here, so copied text is recorded from now on
        T9ClipboardHistory history = T9ClipboardHistory.InstanceHolder.INSTANCE;
        // onCreate runs once per service, so the string is built only once.
        for (EmojiString symbol : PunctuationSymbols.punctuationChars) {
            punctuation.append(symbol.value);
        }
        // Sets language before any field starts, since onCreateInputView labels keys with it.
        loadLanguages();
        // The key map picked in settings is read again after a restart
        String keyMapUri = SettingsValues.INSTANCE.preferences.getString(getString(R.string.key_map_uri), null);
        // Loaded only when remapping is on and the map is still empty, so a map already in memory
        // is kept.
        if (SettingsValues.INSTANCE.keyRemapping && KeyMapLoader.keyMap.isEmpty() && keyMapUri != null) {
            KeyMapLoader.loadKeyMap(Uri.parse(keyMapUri));
        }
    }

    @Override
    public void onDestroy() {
        // Tasks already queued still run; new ones are refused.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        SettingsValues settings = SettingsValues.INSTANCE;
        FrameLayout frame = new FrameLayout(this);
        keyboardView = new T9KeyboardView(this, null);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setPreviewEnabled(false);
        // 0 means full width; see keypadWidth.
        keyboardView.setKeyboardWidth(keypadWidth());
        keyboardView.setKeyboardAlignment(settings.alignment);
        TypedArray colors = getResources().obtainTypedArray(R.array.keypad_theme_colors);
        // The theme is the index stored under "theme_key" in the colour array, 0 when none is
        // stored.
        keyboardView.setBackgroundColor(colors.getColor(settings.preferences.getInt("theme_key", 0), 0));
        // A TypedArray must be recycled after use.
        colors.recycle();
        // With hide0to9 the whole keypad view is hidden.
        keyboardView.setVisibility(settings.hide0to9 ? View.GONE : View.VISIBLE);
        frame.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies the current keypad type now that the view exists, which also sets the labels.
        setKeypad(keypad);
        return frame;
    }

    @Override
    public View onCreateCandidatesView() {
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        candidateView.setWidth(keypadWidth());
        candidateView.setAlignment(SettingsValues.INSTANCE.alignment);
        // Shows the current suggestions in the new strip without clearing them.
        updateCandidates(false);
        return candidateView;
    }

    // The keypad shows also on phones with a hardware keypad
    @Override
    public boolean onEvaluateInputViewShown() {
        return true;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        inputConnection = getCurrentInputConnection();
        // Each field starts with no pending word and Shift off.
        composing.setLength(0);
        keySequence.setLength(0);
        shiftState = 0;
        // The emoji strip is closed and the strip is emptied for the new field.
        emojiCategory = -1;
        updateCandidates(true);
        int inputClass = attribute.inputType & InputType.TYPE_MASK_CLASS;
        // E.g. a phone field starts in 123 mode on the numeric keypad; any other field in T9 on
        // the letter keypad, which also leaves a symbol keypad.
        numericField = inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE;
        mode = numericField ? MODE_123 : MODE_T9;
        keypad = numericField ? KeyboardType.NUMERIC_KEYBOARD : KeyboardType.ABC_KEYBOARD;
        // Read again so languages changed in settings apply to the next field.
        loadLanguages();
        // Hardware typing needs the strip also without an input view
        if (DictionaryUtils.getInstance(this).hasHardwareKeypad()) {
            // A field of TYPE_NULL gets no strip.
            setCandidatesViewShown(attribute.inputType != InputType.TYPE_NULL);
        }
    }

    // The languages switched on in settings, starting at the one used last
    void loadLanguages() {
        // The last matching language wins; e.g. mask 5 (EN and DE) with last language 4 gives DE,
        // and a last language that is not enabled gives the first enabled one.
        languages = DictionaryLanguages.fromMask(SettingsValues.INSTANCE.languagesEnabled);
        language = languages[0];
        for (DictionaryLanguages.Language enabled : languages) {
            if (enabled.id == SettingsValues.INSTANCE.lastLanguage) {
                language = enabled;
            }
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Built again, so the layout, size, width, theme and hide settings apply to every field
        setInputView(onCreateInputView());
        setCandidatesView(onCreateCandidatesView());
        setCandidatesViewShown(true);
        // The window gives the strip's area the strip's visibility only when it is first shown
        // (before this) and when the extract view is hidden or shown
        setExtractViewShown(false);
        setExtractViewShown(true);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // A pending timeout would otherwise run finishComposing after the connection is gone.
        handler.removeCallbacks(multiTapTimeout);
        inputConnection = null;
        setCandidatesViewShown(false);
    }

    public void updateWordList(ArrayList list, int index) {
        // The list is used as given; when T9 digits are pending, the composing text becomes the
        // word at index.
        suggestions = list;
        selectedIndex = index;
        // While digits are typed in T9, the selected word is the composing text
        if (keySequence.length() > 0) {
            composing.setLength(0);
            composing.append(suggestions.get(index));
        }
    }

    public void updateCandidates(boolean clear) {
        // Clearing drops the list and selection and scrolls the strip back to its start.
        if (clear) {
            suggestions = new ArrayList<>();
            selectedIndex = 0;
        }
        // Before the strip is built the state is only kept; onCreateCandidatesView pushes it
        // later.
        if (candidateView != null) {
            candidateView.suggestions = suggestions;
            candidateView.selectedIndex = selectedIndex;
            if (clear) {
                candidateView.targetScrollX = 0;
            }
            candidateView.invalidate();
        }
    }

    public void pickSuggestion(int index) {
        // Out-of-range indices and a missing connection are ignored.
        if (inputConnection == null || index < 0 || index >= suggestions.size()) {
            return;
        }
        new CandidateSelectTask(this, index).run();
        // A pending T9 word is committed through commitWord, with a trailing space when
        // spaceAfterWord is set.
        if (keySequence.length() > 0) {
            commitWord(index, SettingsValues.INSTANCE.spaceAfterWord ? " " : "");
        } else {
            // Any other strip item, such as an emoji, is committed as it is.
            commit(suggestions.get(index));
            if (emojiCategory >= 0 && SettingsValues.INSTANCE.autoCloseEmoji) {
                closeEmoji();
            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Feedback is given even when no field is connected.
        keyFeedback.performFeedback(primaryCode);
        if (inputConnection == null) {
            return;
        }
        // Any other key closes the emoji strip, so only the emoji key pages through emoji.
        if (emojiCategory >= 0 && primaryCode != KeyEvent.KEYCODE_PICTSYMBOLS) {
            closeEmoji();
        }
        // A symbol key commits the pending text first, then its mapped character.
        if (SymbolKeyMap.symbolKeyMap.containsKey(primaryCode)) {
            finishComposing();
            commit(String.valueOf(SymbolKeyMap.symbolKeyMap.get(primaryCode)));
            return;
        }
        switch (primaryCode) {
            // Code 82 commits the pending text and opens the clipboard popup, handing it the
            // keyboard view.
            case 82:
                finishComposing();
                T9ClipboardHistory.keyboardView = keyboardView;
                T9ClipboardHistory.InstanceHolder.INSTANCE.showClipboardPopup();
                break;
            case KeyEvent.KEYCODE_VOICE_ASSIST:
                finishComposing();
                switchToVoiceInput();
                break;
            case KeyEvent.KEYCODE_PICTSYMBOLS:
                showEmoji();
                break;
            case KeyEvent.KEYCODE_SYM:
                finishComposing();
                setKeypad(keypad == KeyboardType.ABC_KEYBOARD ? KeyboardType.SYMBOL_KEYBOARD : KeyboardType.ABC_KEYBOARD);
                break;
            // Code 2 is the language key; e.g. languages [EN, RU, DE] with DE current gives (2 +
            // 1) % 3 = 0, EN, which is stored as the last language.
            case 2:
                finishComposing();
                language = languages[(Arrays.asList(languages).indexOf(language) + 1) % languages.length];
                SettingsValues.INSTANCE.preferences.edit().putInt(getString(R.string.key_last_language), language.id).apply();
                refreshLabels();
                break;
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_CAPS_LOCK:
                // On the symbol keypads star switches between the plain and shifted symbols.
                if (keypad == KeyboardType.SYMBOL_KEYBOARD || keypad == KeyboardType.SHIFT_SYMBOL_KEYBOARD) {
                    setKeypad(keypad == KeyboardType.SYMBOL_KEYBOARD ? KeyboardType.SHIFT_SYMBOL_KEYBOARD : KeyboardType.SYMBOL_KEYBOARD);
                } else {
                    // Shift cycles 0, 1, 2, 0; a pending T9 word is looked up again so its
                    // candidates take the new case.
                    shiftState = (shiftState + 1) % 3;
                    wordCase = shiftState;
                    if (keySequence.length() > 0) {
                        lookUp(keySequence.toString(), true);
                    }
                }
                break;
            case KeyEvent.KEYCODE_POUND:
                finishComposing();
                // Cycles T9, Abc, 123 and back, after committing the pending text.
                mode = (mode + 1) % 3;
                refreshLabels();
                break;
            case KeyEvent.KEYCODE_ENTER:
                finishComposing();
                // Enter commits the pending text, then sends a newline.
                sendKeyChar('\n');
                break;
            case KeyEvent.KEYCODE_DEL:
                delete();
                break;
            case KeyEvent.KEYCODE_SPACE:
                space();
                break;
            default:
                // Codes KEYCODE_0 to KEYCODE_9 become digits 0 to 9.
                if (primaryCode >= KeyEvent.KEYCODE_0 && primaryCode <= KeyEvent.KEYCODE_9) {
                    digit(primaryCode - KeyEvent.KEYCODE_0);
                }
                break;
        }
    }

    /**
     * Digit keys 0-9: 0 is a space and 1 punctuation in T9 and ABC; in T9 a 1 after digits is the
     * apostrophe when the dictionary has such a word.
     */
    void digit(int digit) {
        if (mode == MODE_123) {
            finishComposing();
            commit(String.valueOf(digit));
        } else if (digit == 0) {
            space();
        } else if (digit == 1) {
            // lookUp with orDigits false changes nothing when no word fits, so key 1 then falls
            // back to punctuation.
            if (mode == MODE_T9 && keySequence.length() > 0 && lookUp(keySequence + "1", false)) {
                return;
            }
            // KEYCODE_1 serves as the tap key, so repeated presses of key 1 cycle the punctuation.
            multiTap(KeyEvent.KEYCODE_1, punctuation.toString());
        } else if (mode == MODE_ABC) {
            // The digit is turned back into its key code so the same key is recognised on the next
            // press.
            multiTap(digit + KeyEvent.KEYCODE_0, language.getKeyLetters(digit));
        } else {
            // The first digit of a word commits any pending text and fixes the word's case.
            if (keySequence.length() == 0) {
                finishComposing();
                wordCase = startCase();
            }
            lookUp(keySequence.toString() + digit, true);
        }
    }

    /**
     * Shows the words of the current language for a key sequence, the first as composing text.
     * With no word, the digits themselves are shown when orDigits is set, else nothing changes.
     */
    boolean lookUp(String sequence, boolean orDigits) {
        ArrayList<String> words = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        // The lists start empty, so they hold only this sequence's words, exact matches first, at
        // most 32.
        DictionaryHelper.getInstance(this).findWords(sequence, language, words, ids, MAX_CANDIDATES);
        if (words.isEmpty()) {
            if (!orDigits) {
                return false;
            }
            // The digits become the only candidate, with no id.
            words.add(sequence);
        }
        // keySequence changes only when something is shown, so a failed lookup leaves the pending
        // word.
        keySequence.setLength(0);
        keySequence.append(sequence);
        wordIds = ids;
        for (int i = 0; i < words.size(); i++) {
            // E.g. with wordCase 1, "good" is shown as "Good".
            words.set(i, applyCase(words.get(i)));
        }
        // Every lookup starts with the first candidate selected.
        new WordListUpdateTask(this, words, 0).run();
        new ShowComposingTextTask(this).run();
        return true;
    }

    /**
     * The same key again while its character is composed moves to the next character; another key
     * commits it first. The character is committed multiTapTimeout ms after the last press.
     */
    void multiTap(int code, String characters) {
        // A key with no letters in this language does nothing.
        if (characters.isEmpty()) {
            return;
        }
        // Each press restarts the commit timer.
        handler.removeCallbacks(multiTapTimeout);
        // E.g. key 2 in EN ("abc") pressed three times shows a, b, c; a fourth press wraps back to
        // a.
        if (code == lastTapKey && composing.length() > 0 && keySequence.length() == 0) {
            tapIndex = (tapIndex + 1) % characters.length();
        } else {
            // Another key, or a pending T9 word, commits what is pending and starts a new
            // character.
            finishComposing();
            wordCase = startCase();
            tapIndex = 0;
        }
        lastTapKey = code;
        composing.setLength(0);
        composing.append(applyCase(characters.substring(tapIndex, tapIndex + 1)));
        new ShowComposingTextTask(this).run();
        handler.postDelayed(multiTapTimeout, SettingsValues.INSTANCE.multiTapTimeout);
    }

    // Case at the start of a word: Shift's choice, else upper at the start of the field or a sentence
    int startCase() {
        if (shiftState > 0) {
            return shiftState;
        }
        // E.g. "" at the start of the field or ". " gives 1 with autoCapitalization; "a " or a
        // null result gives 0.
        CharSequence before = inputConnection.getTextBeforeCursor(2, 0);
        return SettingsValues.INSTANCE.autoCapitalization && before != null && (before.length() == 0 || ". ".contentEquals(before)) ? 1 : 0;
    }

    String applyCase(String word) {
        if (wordCase == 2) {
            // toUpperCase without a locale uses the default locale.
            return word.toUpperCase();
        } else if (wordCase == 1 && !word.isEmpty()) {
            return word.substring(0, 1).toUpperCase() + word.substring(1);
        }
        return word;
    }

    void commit(CharSequence text) {
        // Cancels the timer so a multi-tap character is not committed again.
        handler.removeCallbacks(multiTapTimeout);
        composing.setLength(0);
        keySequence.setLength(0);
        // Position 1 puts the cursor after the committed text.
        inputConnection.commitText(text, 1);
        // First-letter Shift lasts one commit; all upper (2) stays on.
        if (shiftState == 1) {
            shiftState = 0;
        }
    }

    // Commits a T9 suggestion; a dictionary word gets its frequency raised off the main thread
    void commitWord(int index, String after) {
        // Only dictionary words have an id; the digits fallback has none.
        if (index < wordIds.size()) {
            executor.execute(new IncrementWordTask(DictionaryHelper.getInstance(this), wordIds.get(index)));
        }
        commit(suggestions.get(index) + after);
        // The strip is cleared after every committed T9 word.
        updateCandidates(true);
    }

    void finishComposing() {
        // A pending T9 word commits its selected candidate; otherwise a multi-tap character is
        // committed as is.
        if (keySequence.length() > 0) {
            commitWord(selectedIndex, "");
        } else if (composing.length() > 0) {
            commit(composing.toString());
        }
    }

    void space() {
        if (keySequence.length() > 0) {
            commitWord(selectedIndex, " ");
        } else if (composing.length() > 0) {
            commit(composing + " ");
        } else if (SettingsValues.INSTANCE.doubleSpaceFullStop && doubleSpaceTimer.isDoubleSpaceActive() && endsWithWordAndSpace()) {
            inputConnection.deleteSurroundingText(1, 0);
            commit(". ");
        } else {
            commit(" ");
        }
        // Every space is timed, so the next one can be checked for a double space.
        doubleSpaceTimer.lastSpaceTime = SystemClock.uptimeMillis();
    }

    boolean endsWithWordAndSpace() {
        CharSequence before = inputConnection.getTextBeforeCursor(2, 0);
        // True only for a letter or digit followed by one space.
        return before != null && before.length() == 2 && before.charAt(1) == ' ' && Character.isLetterOrDigit(before.charAt(0));
    }

    void delete() {
        // With two or more digits the last one is dropped and the shorter sequence looked up.
        if (keySequence.length() > 1) {
            lookUp(keySequence.substring(0, keySequence.length() - 1), true);
        } else if (composing.length() > 0) {
            // Committing empty text removes the composing text, whether one digit or one multi-tap
            // character.
            commit("");
            updateCandidates(true);
        } else {
            // An emoji above U+FFFF is two chars
            CharSequence before = inputConnection.getTextBeforeCursor(2, 0);
            // E.g. a pair of surrogate chars before the cursor is deleted as one emoji.
            boolean pair = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
            inputConnection.deleteSurroundingText(pair ? 2 : 1, 0);
        }
    }

    /**
     * Each press shows the next 32 emoji of the current category in the candidate strip, then the
     * next category.
     */
    void showEmoji() {
        // The first press commits pending text and opens page 0 of category 0.
        if (emojiCategory < 0) {
            finishComposing();
            emojiCategory = 0;
            emojiPage = 0;
        } else if (++emojiPage * MAX_CANDIDATES >= EMOJI[emojiCategory].length) {
            // After the last category the first one follows.
            emojiCategory = (emojiCategory + 1) % EMOJI.length;
            emojiPage = 0;
        }
        EmojiString[] category = EMOJI[emojiCategory];
        ArrayList<String> page = new ArrayList<>();
        // The last page of a category may hold fewer than 32 emoji.
        for (int i = emojiPage * MAX_CANDIDATES; i < category.length && page.size() < MAX_CANDIDATES; i++) {
            page.add(category[i].value);
        }
        // The first emoji of each page is selected.
        new WordListUpdateTask(this, page, 0).run();
        updateCandidates(false);
    }

    void closeEmoji() {
        // The strip is emptied and scrolled back when emoji close.
        emojiCategory = -1;
        updateCandidates(true);
    }

    void switchToVoiceInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The first enabled input method with a subtype of mode "voice" is used.
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(info, true)) {
                if ("voice".equals(subtype.getMode())) {
                    // From API 28 the service switches itself; before that the switch goes through
                    // InputMethodManager with the window's token.
                    if (Build.VERSION.SDK_INT >= 28) {
                        switchInputMethod(info.getId(), subtype);
                    } else {
                        manager.setInputMethodAndSubtype(getWindow().getWindow().getAttributes().token, info.getId(), subtype);
                    }
                    return;
                }
            }
        }
        // Without a voice subtype the user is told and nothing switches.
        Toast.makeText(this, R.string.no_voice_input, Toast.LENGTH_SHORT).show();
    }

    // Width of a keypad narrowed by the width setting, 0 for the full width
    int keypadWidth() {
        double modifier = SettingsValues.INSTANCE.keyboardWidthModifier;
        // E.g. modifier 0.8 on a 1080-pixel screen gives 864; 1 or more gives 0.
        return modifier < 1 ? (int) (getResources().getDisplayMetrics().widthPixels * modifier) : 0;
    }

    /**
     * The letter keypads follow the layout type; every keypad is scaled by the size and width
     * settings (size 5 and width 1.0 are the plain keypad).
     */
    void setKeypad(KeyboardType type) {
        keypad = type;
        // Without a view only the type is kept, for onCreateInputView.
        if (keyboardView == null) {
            return;
        }
        SettingsValues settings = SettingsValues.INSTANCE;
        // E.g. size 6 gives a height scale of 1.2.
        double heightScale = settings.keyboardSizeModifier / 5.0;
        // Width is only ever narrowed, never widened.
        double widthScale = Math.min(1, settings.keyboardWidthModifier);
        Keyboard keyboard;
        // Numeric and symbol keypads have fixed layouts; the letter keypad's layout comes from the
        // settings, and compactLayout wins over compactFlipLayout.
        if (type == KeyboardType.NUMERIC_KEYBOARD || type == KeyboardType.SYMBOL_KEYBOARD || type == KeyboardType.SHIFT_SYMBOL_KEYBOARD) {
            CachedHeightKeyboard cached = new CachedHeightKeyboard(this, type == KeyboardType.NUMERIC_KEYBOARD ? R.xml.keypad_numeric
                    : type == KeyboardType.SYMBOL_KEYBOARD ? R.xml.keypad_symbol : R.xml.keypad_shift_symbol);
            cached.cachedHeight = (int) (cached.cachedHeight * heightScale);
            keyboard = cached;
        } else {
            FixedHeightKeyboard fixed = new FixedHeightKeyboard(this, settings.compactLayout ? R.xml.keypad_modern
                    : settings.compactFlipLayout ? R.xml.keypad_modern_flipped : R.xml.keypad_traditional);
            fixed.height = (int) (fixed.height * heightScale);
            keyboard = fixed;
        }
        // Positions and sizes are scaled alike, so keys stay in their grid; e.g. width scale 0.8
        // moves a key at x 100 to 80.
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.x = (int) (key.x * widthScale);
            key.width = (int) (key.width * widthScale);
            key.y = (int) (key.y * heightScale);
            key.height = (int) (key.height * heightScale);
        }
        keyboardView.setKeyboardType(type);
        keyboardView.setKeyboard(keyboard);
        // Labels are set after the keyboard is attached, because refreshLabels reads it from the
        // view.
        refreshLabels();
    }

    // The mode key shows the mode, the language key the language and the letter keys its letters
    void refreshLabels() {
        if (keyboardView == null) {
            return;
        }
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // The pound key is the mode key.
            if (key.codes[0] == KeyEvent.KEYCODE_POUND) {
                key.label = MODE_LABELS[mode];
            } else if (key.codes[0] == 2) {
                key.label = language.name();
            } else if (key.codes[0] >= KeyEvent.KEYCODE_2 && key.codes[0] <= KeyEvent.KEYCODE_9 && keypad == KeyboardType.ABC_KEYBOARD) {
                key.label = language.getKeyLetters(key.codes[0] - KeyEvent.KEYCODE_0);
            }
        }
        // Redraws so the new labels show.
        keyboardView.invalidateAllKeys();
    }

    /**
     * Hardware keypad: digits, star, pound, delete and enter go to onKey while a text field is
     * edited (star and pound type themselves in number fields), and the D-pad moves through and
     * picks the suggestions shown. A held key is one press; only a held DEL repeats.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys not handled go to the system with their original code.
        int code = remap(keyCode);
        if (!handles(code)) {
            return super.onKeyDown(keyCode, event);
        }
        // A held key repeats its key-down: a digit, star or pound counts once, a held DEL deletes on
        if (event.getRepeatCount() > 0 && code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_POUND) {
            return true;
        }
        // E.g. with multiClickSolution on, a second press of the same key 60 ms later is dropped.
        if (SettingsValues.INSTANCE.multiClickSolution && code == lastHardKey && event.getEventTime() - lastHardTime < MULTI_CLICK_INTERVAL) {
            return true;
        }
        lastHardKey = code;
        lastHardTime = event.getEventTime();
        if (code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Left and right move the strip's selection, which becomes the composing word when T9
            // digits are pending.
            candidateView.moveSelection(code == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
            new CandidateRefreshTask(this, candidateView.selectedIndex).run();
            updateWordList(suggestions, candidateView.selectedIndex);
            new ShowComposingTextTask(this).run();
        } else if (code == KeyEvent.KEYCODE_DPAD_CENTER) {
            // D-pad centre picks the selected suggestion.
            pickSuggestion(selectedIndex);
        } else if (numericField && (code == KeyEvent.KEYCODE_STAR || code == KeyEvent.KEYCODE_POUND)) {
            // Number fields type star and pound literally instead of changing Shift or mode.
            onText(code == KeyEvent.KEYCODE_STAR ? "*" : "#");
        } else {
            onKey(code, null);
        }
        // Every handled key is consumed.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-ups of handled keys are consumed too, to match their key-downs.
        return handles(remap(keyCode)) || super.onKeyUp(keyCode, event);
    }

    int remap(int keyCode) {
        Object mapped = KeyMapLoader.keyMap.get(keyCode);
        // The loaded map is used only while remapping is switched on.
        return SettingsValues.INSTANCE.keyRemapping && mapped != null ? (Integer) mapped : keyCode;
    }

    boolean handles(int keyCode) {
        // Without a connected text field every key goes to the system.
        if (inputConnection == null || getCurrentInputEditorInfo() == null || getCurrentInputEditorInfo().inputType == InputType.TYPE_NULL) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The D-pad is taken only while the strip has suggestions; otherwise it navigates as
            // usual.
            return candidateView != null && !suggestions.isEmpty();
        }
        // KEYCODE_0 to KEYCODE_POUND covers the digits, star and pound.
        return (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_POUND) || keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public void onText(CharSequence text) {
        if (inputConnection == null) {
            return;
        }
        // Pending text is committed before the given text.
        finishComposing();
        commit(text);
    }

    /**
     * Press, release and swipes need no handling; keys act in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
