// Stand-in for Google Play Billing's b3.v_2: the connection to the billing service. When the service binds,
// the client is ready (state 2, every feature of this client supported) and the setup listener c hears OK,
// unless the connection was ended (b) first.
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class v_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b = false;
    public g_2 c;
    final f_2 d;

    public v_2(f_2 client, g_2 listener) {
        d = client;
        c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        o4.v_2.d("BillingClient", "Billing service connected.");
        synchronized (a) {
            if (b) {
                return;
            }
            d.h = service;
            d.b = 2;
            d.j = d.l = d.o = d.p = d.q = d.r = true;
            if (c != null) {
                c.a(com.android.billingclient.api.b_2.k);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        o4.v_2.e("BillingClient", "Billing service disconnected.");
        d.h = null;
        d.b = 0;
    }
}
