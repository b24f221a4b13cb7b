// Stand-in for Google Play Billing's purchase-update receiver: passes the purchase screen's answer
// (RESPONSE_CODE; on 0 the purchases a test gave the client) to the purchases listener.
package b3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;

public final class d0_2 extends BroadcastReceiver {
    final e0_2 c;
    boolean d = false;

    d0_2(e0_2 owner) {
        c = owner;
    }

    final void a(Context context, String action) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, new IntentFilter(action));
        }
        d = true;
    }

    public final void b(Context context) {
        if (d) {
            context.unregisterReceiver(this);
            d = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        c.b.h(com.android.billingclient.api.b_2.a(code, ""), code == 0 ? new ArrayList<>(f_2.purchases) : null);
    }
}
