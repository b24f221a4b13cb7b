// Stand-in for Google Play Billing's setup-finished listener b3.g_2.
package b3;

import com.android.billingclient.api.a_2;

public interface g_2 {
    void a(a_2 result);
}
