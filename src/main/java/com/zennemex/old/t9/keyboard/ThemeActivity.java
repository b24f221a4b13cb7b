/*
 * Lets the user pick one of three keyboard layout types with a radio group and shows that type's
 * preview list in a RecyclerView. The stored int 0, 1 or 2 selects traditionalItems, modernItems
 * or flippedItems. onCreate reads that value to set the checked button and the adapter.
 * onRadioButtonClicked, called from the layout, saves the new value, logs an analytics event and
 * swaps the adapter. The up arrow in the action bar acts like back.
 */
package com.zennemex.old.t9.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.purchase.ThemeAdapter;
import model.LayoutItem;

public class ThemeActivity extends AppCompatActivity {
    public String tag = "ThemeActivity";
    // Preview drawables for each keyboard layout type
    public LayoutItem[] modernItems = {new LayoutItem(2131231037), new LayoutItem(2131231048), new LayoutItem(2131231052), new LayoutItem(2131231053), new LayoutItem(2131231054), new LayoutItem(2131231055), new LayoutItem(2131231056), new LayoutItem(2131231057), new LayoutItem(2131231058), new LayoutItem(2131231038), new LayoutItem(2131231039), new LayoutItem(2131231040), new LayoutItem(2131231041), new LayoutItem(2131231042), new LayoutItem(2131231043), new LayoutItem(2131231044), new LayoutItem(2131231045), new LayoutItem(2131231046), new LayoutItem(2131231047), new LayoutItem(2131231049), new LayoutItem(2131231050), new LayoutItem(2131231051)};
    /**
     * Each of the three arrays holds 22 LayoutItem entries, built once per activity instance and
     * handed to ThemeAdapter as they are.
     */
    public LayoutItem[] traditionalItems = {new LayoutItem(2131231383), new LayoutItem(2131231391), new LayoutItem(2131231384), new LayoutItem(2131231385), new LayoutItem(2131231386), new LayoutItem(2131231387), new LayoutItem(2131231388), new LayoutItem(2131231389), new LayoutItem(2131231390), new LayoutItem(2131231401), new LayoutItem(2131231402), new LayoutItem(2131231403), new LayoutItem(2131231404), new LayoutItem(2131231392), new LayoutItem(2131231393), new LayoutItem(2131231394), new LayoutItem(2131231395), new LayoutItem(2131231396), new LayoutItem(2131231397), new LayoutItem(2131231398), new LayoutItem(2131231399), new LayoutItem(2131231400)};
    public LayoutItem[] flippedItems = {new LayoutItem(2131231015), new LayoutItem(2131231026), new LayoutItem(2131231030), new LayoutItem(2131231031), new LayoutItem(2131231032), new LayoutItem(2131231033), new LayoutItem(2131231034), new LayoutItem(2131231035), new LayoutItem(2131231036), new LayoutItem(2131231016), new LayoutItem(2131231017), new LayoutItem(2131231018), new LayoutItem(2131231019), new LayoutItem(2131231020), new LayoutItem(2131231021), new LayoutItem(2131231022), new LayoutItem(2131231023), new LayoutItem(2131231024), new LayoutItem(2131231025), new LayoutItem(2131231027), new LayoutItem(2131231028), new LayoutItem(2131231029)};
    /**
     * Set in onCreate; the click handler checks it for null before logging.
     */
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; its preferences field is used below to restore the layout
        // type.
        SettingsValues settingsValues = SettingsValues.INSTANCE;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        this.analytics = FirebaseAnalytics.getInstance(this);
        PreferenceManager.getDefaultSharedPreferences(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RadioGroup group = findViewById(R.id.groupradio);
        RecyclerView rv = findViewById(R.id.recyclerView);
        // This reads SettingsValues.preferences while onRadioButtonClicked writes to the file
        // named by getPackageName() + "_preferences". Both must be the same file for a saved choice to show when the
        // screen reopens.
        int layoutType = settingsValues.preferences.getInt(MyApplication.getAppContext().getString(R.string.key_keyboard_layout_type), 0);
        ThemeAdapter adapter = null;
        // Any stored value other than 1 or 2, including the default 0, shows the traditional list.
        switch (layoutType) {
            case 0:
                group.check(R.id.radio_traditional);
                adapter = new ThemeAdapter(this.traditionalItems, this);
                break;
            case 1:
                group.check(R.id.radio_modern);
                adapter = new ThemeAdapter(this.modernItems, this);
                break;
            case 2:
                group.check(R.id.radio_modern_flipped);
                adapter = new ThemeAdapter(this.flippedItems, this);
                break;
            default:
                group.check(R.id.radio_traditional);
                adapter = new ThemeAdapter(this.traditionalItems, this);
                break;
        }
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home id comes from the up arrow enabled in onCreate.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onButtonClick(View v) {
    }

    /**
     * Called for each radio button. The clicked button's id picks the value saved under
     * key_keyboard_layout_type, the analytics event name and the preview array.
     */
    public void onRadioButtonClicked(View v) {
        Log.d(this.tag, "onRadioButtonClicked");
        boolean checked = ((RadioButton) v).isChecked();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new value immediately.
        SharedPreferences.Editor editor = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).edit();
        int id = v.getId();
        RecyclerView rv = findViewById(R.id.recyclerView);
        ThemeAdapter adapter = null;
        // When the clicked view reports unchecked, nothing is saved and adapter stays null.
        if (id == R.id.radio_traditional) {
            if (checked && editor != null) {
                editor.putInt(getString(R.string.key_keyboard_layout_type), 0).apply();
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a("traditional_layout_selected");
                }
                adapter = new ThemeAdapter(this.traditionalItems, this);
            }
        } else if (id == R.id.radio_modern) {
            if (checked && editor != null) {
                editor.putInt(getString(R.string.key_keyboard_layout_type), 1).apply();
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a("modern_layout_selected");
                }
                adapter = new ThemeAdapter(this.modernItems, this);
            }
        } else if (id == R.id.radio_modern_flipped && checked && editor != null) {
            editor.putInt(getString(R.string.key_keyboard_layout_type), 2).apply();
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a("modern_flipped_layout_selected");
            }
            adapter = new ThemeAdapter(this.flippedItems, this);
        }
        // The layout manager is rebuilt on each click. setAdapter receives null when no branch
        // ran, which leaves the list empty.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}
