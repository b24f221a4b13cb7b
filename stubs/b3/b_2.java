// Stand-in for Google Play Billing's acknowledge listener b3.b_2.
package b3;

import com.android.billingclient.api.BillingResult;

public interface b_2 {
    void a(BillingResult result);
}
