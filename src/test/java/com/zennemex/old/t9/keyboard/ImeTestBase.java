package com.zennemex.old.t9.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.purchase.KeyMapLoader;

/**
 * Does the system's part for the keyboard tests: a fresh dictionary and settings, an EditText in
 * an activity whose window has focus, and the service created, bound to the field and shown as
 * Android would.
 */
public abstract class ImeTestBase {
    Activity activity;
    EditText field;
    TraditionalT9IME ime;
    boolean windowToken;

    @Before
    public void setUpIme() throws Exception {
        Context app = AppState.reset();
        DictionaryUtils.getInstance(app).copyDataBase("t9dict.db", app);
        KeyMapLoader.keyMap.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        activity.setContentView(field);
        ime = Robolectric.buildService(TraditionalT9IME.class).create().get();
    }

    /** Puts text with the cursor at its end in the focused field, then starts input on it and shows the keyboard. */
    void start(String text) {
        field.setText(text);
        field.setSelection(text.length());
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        if (!windowToken) {
            // The system gives the keyboard's window a token before showing it
            ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
            windowToken = true;
        }
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.showWindow(true);
        idle();
    }

    void setting(int key, Object value) {
        String name = RuntimeEnvironment.getApplication().getString(key);
        if (value instanceof Boolean) {
            SettingsValues.INSTANCE.preferences.edit().putBoolean(name, (Boolean) value).commit();
        } else {
            SettingsValues.INSTANCE.preferences.edit().putInt(name, (Integer) value).commit();
        }
    }

    void keys(int... codes) {
        for (int code : codes) {
            ime.onKey(code, null);
        }
    }

    String text() {
        return field.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
