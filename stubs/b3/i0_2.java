// Stand-in for Google Play Billing's b3.i0_2: run when the acknowledge call times out.
package b3;

public final class i0_2 implements Runnable {
    final f_2 a;
    final b_2 b;

    /** kind: which timeout this is; the app only uses 0. */
    public i0_2(f_2 client, b_2 listener, int kind) {
        a = client;
        b = listener;
    }

    @Override
    public void run() {
        ((y) a.g).a(w_2.b(24, 3, com.android.billingclient.api.b_2.m));
        b.a(com.android.billingclient.api.b_2.m);
    }
}
