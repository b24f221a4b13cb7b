// Stand-in for Google Play Billing's event logger b3.y: a logs a failure, b a call; both to the log.
package b3;

import o4.x3_2;

public final class y implements x_2 {
    public final void a(x3_2 entry) {
        o4.v_2.d("BillingLogger", "failure: " + entry);
    }

    public final void b(x3_2 entry) {
        o4.v_2.d("BillingLogger", "call: " + entry);
    }
}
