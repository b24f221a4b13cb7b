// Stand-in for Google Play Billing's purchases-updated listener b3.k_2.
package b3;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

public interface k_2 {
    void h(a_2 result, List<Purchase> purchases);
}
