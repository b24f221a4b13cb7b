/*
 * Handles SKU details from the billing client: when setupResponse.a is 0, each entry whose id is
 * remove_ads gets a PurchaseQueryCallback, submitted through billingClient.p inside b3.s_2 with a
 * 30000 ms value. When k() returns false or p returns null, the callback is invoked at once with
 * o4.n_2.f instead. The callback resets and then sets activity.premium from the purchase list, and
 * either posts PurchasedRunnable or arms the remove-ads button with a PurchaseClickListener
 * carrying the same SkuDetails.
 */
package app.purchase;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zennemex.old.t9.keyboard.MainActivity;

import java.util.List;
import java.util.concurrent.Future;

import o4.x3_2;

/**
 * Listener for receiving details on SKUs
 */
public final class SkuDetailsListener implements b3.m_2 {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult setupResponse, List<SkuDetails> detailsList) {
        Log.d(activity.tag, "onSkuDetailsResponse");
        // Any other response code creates no callback, so the button and premium stay as they
        // were.
        if (setupResponse.a == 0) {
            for (SkuDetails skuDetails : detailsList) {
                if (skuDetails.a().equals("remove_ads")) {
                    Log.d(activity.tag, "Found our SKU on GooglePlay");

                    b3.j_2 queryCallback = new PurchaseQueryCallback(this, skuDetails);

                    b3.f_2 billingClient = activity.billingClient;

                    // The event is logged with codes 2 and 9 before the callback runs, and
                    // continue moves on to the next SKU.
                    if (!billingClient.k()) {
                        b3.x_2 logger = billingClient.g;
                        x3_2 errorEvent = b3.w_2.b(2, 9, com.android.billingclient.api.b_2.l);
                        ((b3.y) logger).a(errorEvent);
                        o4.f_2 listIterator = o4.h_2.b;
                        queryCallback.a(o4.n_2.f);
                        continue;
                    }

                    if (TextUtils.isEmpty("inapp")) {
                        o4.v_2.e("BillingClient", "Please provide a valid product type.");
                        b3.x_2 logger = billingClient.g;
                        x3_2 errorEvent = b3.w_2.b(50, 9, com.android.billingclient.api.b_2.g);
                        ((b3.y) logger).a(errorEvent);
                        o4.f_2 listIterator = o4.h_2.b;
                        queryCallback.a(o4.n_2.f);
                        continue;
                    }

                    Future future = billingClient.p(new b3.s_2(billingClient, queryCallback), 30000L, new b3.p_2(billingClient, queryCallback, 0), billingClient.l());
                    // On a null future the result from n() is logged with event 25 and the
                    // callback still runs, so the activity state is written on this path too.
                    if (future == null) {
                        BillingResult billingResult = billingClient.n();
                        b3.x_2 logger = billingClient.g;
                        x3_2 stats_event = b3.w_2.b(25, 9, billingResult);
                        ((b3.y) logger).a(stats_event);
                        o4.f_2 listIterator = o4.h_2.b;
                        queryCallback.a(o4.n_2.f);
                    }

                }
            }
        }
    }

    /**
     * Checks the user's purchases for the SKU and offers it for sale if it was not bought yet.
     */
    static final class PurchaseQueryCallback implements b3.j_2 {
        final SkuDetailsListener listener;
        final SkuDetails details;

        PurchaseQueryCallback(SkuDetailsListener listener, SkuDetails details) {
            this.listener = listener;
            this.details = details;
        }

        @Override
        public void a(List purchases) {
            MainActivity activity = listener.activity;
            Log.d(activity.tag, "onQueryPurchasesResponse");
            // Reset before the scan so an earlier true does not survive a call whose list no
            // longer contains remove_ads.
            activity.premium = false;
            if (purchases == null || purchases.isEmpty()) {
                Log.d(activity.tag, "No purchases");
            } else {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Only the first entry of each purchase's a() list is compared; a purchase
                    // naming remove_ads in a later position is not matched.
                    String thisSKU = (String) purchase.a().get(0);

                    Log.d(activity.tag, "thisSKU:" + thisSKU);
                    if (thisSKU.compareTo("remove_ads") == 0) {
                        activity.premium = true;

                        // The UI work for a match is posted to the UI thread, and break ends the
                        // scan at the first matching purchase.
                        activity.runOnUiThread(new PurchasedRunnable(this));

                        break;
                    }
                    Log.d(activity.tag, "Not purchased");
                }
            }
            if (activity.premium) {
                Log.d(activity.tag, "SKU purchased");
            } else {
                Log.d(activity.tag, "SKU not purchased");

                // Setting a fresh listener on each call means a click buys the SkuDetails from the
                // latest callback.
                activity.removeAdsButton.setEnabled(true);
                activity.removeAdsButton.setOnClickListener(new PurchaseClickListener(this));
                if (details != null) {
                    // Example: a price of $1.99 gives the label "Buy Premium $1.99"; a null
                    // details keeps the earlier text.
                    activity.removeAdsButton.setText("Buy Premium " + details.b.optString("price"));
                }
            }
            // Runs for both outcomes; on a match PurchasedRunnable calls storePurchaseState again
            // once it runs on the UI thread.
            activity.storePurchaseState();

        }
    }
}
