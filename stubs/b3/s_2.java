// Stand-in for Google Play Billing's purchases query b3.s_2: reports, on the client's handler, the purchases
// a test gave f_2.purchases (none otherwise).
package b3;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class s_2 implements Callable<Void> {
    final f_2 a;
    final j_2 b;

    public s_2(f_2 client, j_2 callback) {
        a = client;
        b = callback;
    }

    @Override
    public Void call() {
        final ArrayList<Purchase> owned = new ArrayList<>(f_2.purchases);
        a.d.post(new Runnable() {
            @Override
            public void run() {
                b.a(owned);
            }
        });
        return null;
    }
}
