package com.zennemex.old.t9.keyboard;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivitySetup {
    /**
     * Shows the Up arrow in the activity's action bar. Up leads to the parent activity that the
     * manifest names for it.
     */
    public static void setup(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
