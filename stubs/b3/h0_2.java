// Stand-in for Google Play Billing's acknowledge call b3.h0_2: marks the test-given purchase with that token
// acknowledged and reports OK on the client's handler, or 8 (item not owned) when there is none.
package b3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class h0_2 implements Callable<Void> {
    final f_2 a;
    final a_2 b;
    final b_2 c;

    public h0_2(f_2 client, a_2 params, b_2 listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Void call() throws JSONException {
        BillingResult result = com.android.billingclient.api.b_2.a(8, "Item not owned.");
        for (Purchase purchase : f_2.purchases) {
            if (b.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
                result = com.android.billingclient.api.b_2.k;
            }
        }
        final BillingResult answer = result;
        a.d.post(new Runnable() {
            @Override
            public void run() {
                c.a(answer);
            }
        });
        return null;
    }
}
