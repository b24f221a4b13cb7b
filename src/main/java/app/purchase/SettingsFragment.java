/*
 * Builds the settings screen from R.xml.prefs, then makes device-dependent preferences visible.
 * The keypad malfunction switch appears on models whose name contains "S22 FLIP", and the keyboard
 * width and alignment options appear when hasHardwareKeypad returns false. This code only shows
 * these preferences and never hides them, and any preference that findPreference cannot find is
 * skipped.
 */
package app.purchase;

import android.os.Build;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.zennemex.old.t9.keyboard.DictionaryUtils;
import com.zennemex.old.t9.keyboard.R;

import java.util.Objects;

public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.prefs, rootKey);

      Objects.requireNonNull(DictionaryUtils.getInstance(getContext()));
      // The model match is a case-sensitive substring test on Build.MODEL.
      if (Build.MODEL.contains("S22 FLIP")) {
          SwitchPreferenceCompat malfunctionPref = findPreference(getString(R.string.pref_key_keypad_malfunction_solution_enabled));
          if (malfunctionPref != null) {
              malfunctionPref.setVisible(true);
          }
      }

      if (!DictionaryUtils.getInstance(getContext()).hasHardwareKeypad()) {
          SeekBarPreference widthPref = findPreference(getString(R.string.key_keyboard_width_modifier));
          if (widthPref != null) {
              widthPref.setVisible(true);
          }

          ListPreference alignmentPref = findPreference(getString(R.string.keyboard_alignment_preference));
          if(alignmentPref != null)
              alignmentPref.setVisible(true);

      }
  }
}
