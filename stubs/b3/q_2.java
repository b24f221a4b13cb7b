// Stand-in for Google Play Billing's buy-intent call with extra params b3.q_2: the same reply as g0_2 (the
// extra params ask nothing of a service that has no purchase screen).
package b3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Bundle> {
    final String a;
    final String b;

    /** mode: the buy-intent API version; info and extras: the launch params. */
    public q_2(f_2 client, int mode, String sku, String skuType, h_2 info, Bundle extras) {
        a = sku;
        b = skuType;
    }

    @Override
    public Bundle call() {
        return g0_2.a(a, b);
    }
}
