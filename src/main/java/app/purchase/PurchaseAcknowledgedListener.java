/*
 * Shows a long toast on the activity when the BillingResult passed to a() has field a equal to 0,
 * and does nothing for any other value.
 */
package app.purchase;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.zennemex.old.t9.keyboard.MainActivity;

/**
 * Listener notifying the user once a purchase has been acknowledged
 */
public final class PurchaseAcknowledgedListener implements b3.b_2 {
    public final MainActivity activity;

    public PurchaseAcknowledgedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult){
        if (billingResult.a == 0) {
            Toast.makeText(activity, "Purchase Acknowledged", Toast.LENGTH_LONG).show();
        }
    }
}
