package callbacks;

import com.zennemex.old.t9.keyboard.SettingsActivity;
import com.zennemex.old.t9.keyboard.SettingsValues;

/**
 * The settings listener SettingsActivity registers while it is shown; SettingsValues reaches the
 * activity through it when a preference changes.
 */
public final class SettingsActivityCallback implements SettingsValues.SettingsChangeListener {
    public final SettingsActivity activity;

    public SettingsActivityCallback(SettingsActivity activity) {
        this.activity = activity;
    }
}
