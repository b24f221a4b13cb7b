// Stand-in for Google Play Billing's buy-intent call b3.g0_2: the service's reply to "buy sku", RESPONSE_CODE
// 0 for a product a test gave f_2.skuDetails, 4 (item unavailable) otherwise. There is no Play Store, so the
// reply carries no BUY_INTENT.
package b3;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class g0_2 implements Callable<Bundle> {
    final String a;
    final String b;

    public g0_2(f_2 client, String sku, String skuType) {
        a = sku;
        b = skuType;
    }

    @Override
    public Bundle call() {
        return a(a, b);
    }

    static Bundle a(String sku, String skuType) {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", 4);
        for (SkuDetails details : f_2.skuDetails) {
            if (details.a().equals(sku) && details.b().equals(skuType)) {
                reply.putInt("RESPONSE_CODE", 0);
            }
        }
        return reply;
    }
}
