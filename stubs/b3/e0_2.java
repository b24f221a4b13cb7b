// Stand-in for Google Play Billing's b3.e0_2: holds the purchases listener b and the receivers of purchase
// updates: f hears the purchase screen's answer (ProxyBillingActivity); g would hear alternative billing,
// which this client does not use, so it is never registered.
package b3;

import android.content.Context;

public final class e0_2 {
    public final Context a;
    public final k_2 b;
    public final d0_2 f;
    public final d0_2 g;

    public e0_2(Context context, k_2 listener) {
        a = context;
        b = listener;
        f = new d0_2(this);
        g = new d0_2(this);
        f.a(context, "com.android.vending.billing.PURCHASES_UPDATED");
    }
}
