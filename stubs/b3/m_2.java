// Stand-in for Google Play Billing's SKU-details listener b3.m_2.
package b3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface m_2 {
    void a(BillingResult result, List<SkuDetails> details);
}
