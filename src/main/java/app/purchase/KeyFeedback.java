/*
 * Produces vibration and key-click sound for a key code according to the shared SettingsValues,
 * through one static instance whose vibrator, audioManager and settings are assigned from outside.
 * settings must be set before performFeedback runs. vibrator and audioManager may stay null, and a
 * null one simply skips that kind of output.
 */
package app.purchase;

import android.media.AudioManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.zennemex.old.t9.keyboard.SettingsValues;

public final class KeyFeedback {
    public static final KeyFeedback INSTANCE = new KeyFeedback();

    public String tag = KeyFeedback.class.getSimpleName();
    public Vibrator vibrator;
    public AudioManager audioManager;
    /**
     * This starts at 50 but is overwritten from settings on every vibrating call, and after a
     * space press it keeps the lengthened value until the next call.
     */
    public int vibrationDuration = 50;
    public SettingsValues settings;

    public final void performFeedback(int keyCode) {
        if (settings.vibrateOn) {
            vibrationDuration = settings.vibrationDuration;
            Log.d(tag, "mKeypressVibrationDuration:" + vibrationDuration);
            if (keyCode == KeyEvent.KEYCODE_SPACE) {
                // A space vibrates half again as long, and integer division rounds down: 40
                // becomes 60, while 35 becomes 52.
                vibrationDuration += (vibrationDuration / 2);
            }
            int hapticDuration = vibrationDuration;
            // A negative duration in settings turns vibration off.
            if (hapticDuration >= 0) {
                long duration = hapticDuration;
                if (vibrator != null) {
                    vibrator.vibrate(duration);
                }
            }
        }
        if (audioManager != null && settings.soundOn) {
            Log.d(tag, "performAudioFeedback:" + keyCode);
            int sound = AudioManager.FX_KEYPRESS_STANDARD;
            switch(keyCode) {
                case KeyEvent.KEYCODE_DEL /*67*/:
                    sound = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case KeyEvent.KEYCODE_ENTER /*66*/:
                    sound = AudioManager.FX_KEYPRESS_RETURN;
                    break;
                case KeyEvent.KEYCODE_SPACE /*62*/:
                    sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
            }

            // The volume goes through log10, so 1.0 maps to 0, 10 maps to 1, and values between 0
            // and 1 map to negative numbers.
            double soundVolume = (float) settings.soundVolume;
            double volume = Math.log10(soundVolume);
            audioManager.playSoundEffect(sound, (float) volume);
        }
    }
}
