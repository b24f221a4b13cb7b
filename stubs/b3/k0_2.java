// Stand-in for Google Play Billing's SKU-details query b3.k0_2: reports, on the client's handler, the
// products of that type and those ids among the ones a test gave f_2.skuDetails.
package b3;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class k0_2 implements Callable<Void> {
    final f_2 a;
    final String b;
    final List<String> c;
    final m_2 d;

    public k0_2(f_2 client, String skuType, List<String> skus, m_2 listener) {
        a = client;
        b = skuType;
        c = skus;
        d = listener;
    }

    @Override
    public Void call() {
        final ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : f_2.skuDetails) {
            if (details.b().equals(b) && c.contains(details.a())) {
                found.add(details);
            }
        }
        a.d.post(new Runnable() {
            @Override
            public void run() {
                d.a(com.android.billingclient.api.b_2.k, found);
            }
        });
        return null;
    }
}
