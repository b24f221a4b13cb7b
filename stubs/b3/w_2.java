// Stand-in for Google Play Billing's b3.w_2: makes log entries, b for a failure, c for a call.
package b3;

import com.android.billingclient.api.BillingResult;

import o4.x3_2;

public final class w_2 {
    public static x3_2 b(int reason, int operation, BillingResult result) {
        return new x3_2(reason, operation, result.a);
    }

    public static x3_2 c(int operation) {
        return new x3_2(0, operation, 0);
    }
}
