// Stand-in for Google Play Billing's ProxyBillingActivity: the purchase screen. There is no Play Store to
// pay with, so it answers at once: bought (0) when a test gave the client purchases, else cancelled (1).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", b3.f_2.purchases.isEmpty() ? 1 : 0);
        sendBroadcast(result);
        finish();
    }
}
