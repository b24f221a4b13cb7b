// Stand-in for Google Play Billing's b3.p_2: run when the purchases query times out (reports none).
package b3;

public final class p_2 implements Runnable {
    final f_2 a;
    final j_2 b;

    /** kind: which timeout this is; the app only uses 0. */
    public p_2(f_2 client, j_2 callback, int kind) {
        a = client;
        b = callback;
    }

    @Override
    public void run() {
        ((y) a.g).a(w_2.b(24, 9, com.android.billingclient.api.b_2.m));
        b.a(o4.n_2.f);
    }
}
