package com.zennemex.old.t9.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the user to choose the keyboard in the system's input-method picker, and moves on to
 * OnBoarder once it is the default input method.
 */
public class ActivateKeyboardActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_keyboard);
    }

    public void onChooseInputClicked(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker is a system dialog, so this screen gets the focus back when it closes
        if (hasFocus && DictionaryUtils.getInstance(this).isDefaultInputMethod()) {
            startActivity(new Intent(this, OnBoarder.class));
            finish();
        }
    }
}
