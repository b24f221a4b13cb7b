// Stand-in for Google Play Billing's billing-flow params b3.h_2: a (has a package name), b (account id),
// c (profile id), d (subscription update), e (product details params), f (the SKUs), g (personalized offer).
package b3;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class h_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public o4.h_2 e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** Stand-in for the params of one product to buy. */
    public static final class a_2 {
    }

    /** Stand-in for the subscription update params: a (old token), b (external transaction id), c, d (modes). */
    public static final class b_2 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
