// Stand-in for Google Play Billing's b3.l0_2: run when the SKU-details query times out.
package b3;

public final class l0_2 implements Runnable {
    final f_2 a;
    final m_2 b;

    /** kind: which timeout this is; the app only uses 0. */
    public l0_2(f_2 client, m_2 listener, int kind) {
        a = client;
        b = listener;
    }

    @Override
    public void run() {
        ((y) a.g).a(w_2.b(24, 8, com.android.billingclient.api.b_2.m));
        b.a(com.android.billingclient.api.b_2.m, null);
    }
}
