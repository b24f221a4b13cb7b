package com.zennemex.old.t9.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the user to turn the keyboard on in the system's input-method settings, and moves on to
 * ActivateKeyboardActivity once it is on.
 */
public class EnableKeyboardActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_keyboard);
    }

    public void onEnableKeyboardClicked(View v) {
        startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again when the user comes back from the system settings
        if (DictionaryUtils.getInstance(this).isKeyboardEnabled()) {
            startActivity(new Intent(this, ActivateKeyboardActivity.class));
            finish();
        }
    }
}
