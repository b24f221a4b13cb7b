/*
 * Reports whether fewer than 600 ms of uptime have passed since lastSpaceTime, which callers must
 * set because this class never writes it.
 */
package app.purchase;

import android.os.SystemClock;
import android.util.Log;

import com.zennemex.old.t9.keyboard.TraditionalT9IME;

public final class DoubleSpaceTimer {
    public long lastSpaceTime;
    public final TraditionalT9IME ime;

    public DoubleSpaceTimer(TraditionalT9IME ime) {
        this.ime = ime;
    }

    public final boolean isDoubleSpaceActive() {
        // For example, a last space at 10000 and a current time of 10450 gives 450, which is below
        // 600, so the method returns true.
        boolean timerActive = SystemClock.uptimeMillis() - lastSpaceTime < 600L;
        Log.d("h", "isDoubleSpacePeriodCountdownActive:" + timerActive);

        return timerActive;
    }
}
