/*
 * Handles a callback result: when its field a is 0, it switches to the activity's UI thread and
 * asks the activity's billing client for details of the single in-app SKU "remove_ads", with a
 * SkuDetailsListener receiving the outcome. Before the request is sent, the code checks four
 * things: k() returning false inside the client path, an empty SKU type, a null SKU list, and
 * p(...) returning null. If any check fails, it logs an entry through the client's logger g and
 * calls the listener with an error result and a null list. If k() is already false at the outer
 * check, the listener is never called and only a debug line is logged.
 */
package app.purchase;

import android.text.TextUtils;
import android.util.Log;

import com.zennemex.old.t9.keyboard.MainActivity;

import java.util.ArrayList;
import java.util.List;

import o4.x3_2;

public final class BillingSetupListener implements b3.g_2 {
    public final MainActivity activity;

    /**
     * Results whose a field is not 0 are dropped here without any logging.
     */
    public final void a(com.android.billingclient.api.a_2 result) {
        if(result.a == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        MainActivity mainActivity = BillingSetupListener.this.activity;
                        // The ID list is copied into a second list before it goes into the params,
                        // so params.b does not share the list built here.
                        ArrayList skuIds = new ArrayList<>();
                        skuIds.add("remove_ads");
                        Log.d(mainActivity.tag, "loadAllSkus");
                        if (mainActivity.billingClient.k()) {
                            ArrayList skuList = new ArrayList<>(skuIds);
                            b3.l_2 params = new b3.l_2();
                            params.a = "inapp";
                            params.b = skuList;
                            b3.f_2 client = mainActivity.billingClient;
                            SkuDetailsListener listener = new SkuDetailsListener(mainActivity);
                            // This repeats the k() check made above; on false it reports error l
                            // to the listener instead of sending a request.
                            if (!client.k()) {
                                b3.x_2 logger = client.g;
                                com.android.billingclient.api.a_2 errorResult = com.android.billingclient.api.b_2.l;
                                x3_2 logEntry = b3.w_2.b(2, 8, errorResult);
                                ((b3.y) logger).a(logEntry);
                                listener.a(errorResult, null);
                            } else {
                                String skuType = params.a;
                                List skus = params.b;
                                // TextUtils.isEmpty rejects both null and "", though here the type
                                // is always "inapp" as set above.
                                if (TextUtils.isEmpty(skuType)) {
                                    o4.v_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                                    b3.x_2 logger = client.g;
                                    com.android.billingclient.api.a_2 errorResult = com.android.billingclient.api.b_2.f;
                                    x3_2 logEntry = b3.w_2.b(49, 8, errorResult);
                                    ((b3.y) logger).a(logEntry);
                                    listener.a(errorResult, null);
                                } else if (skus == null) {
                                    o4.v_2.e("BillingClient",
                                            "Please fix the input params. The list of SKUs can't be empty.");
                                    b3.x_2 logger = client.g;
                                    com.android.billingclient.api.a_2 errorResult = com.android.billingclient.api.b_2.e;
                                    x3_2 logEntry = b3.w_2.b(48, 8, errorResult);
                                    ((b3.y) logger).a(logEntry);
                                    listener.a(errorResult, null);
                                } else if (client.p(new b3.k0_2(client, skuType, skus, listener), 30000L, new b3.l0_2(client, listener, 0), client.l()) == null) {
                                    com.android.billingclient.api.a_2 errorResult = client.n();
                                    b3.x_2 logger = client.g;
                                    x3_2 logEntry = b3.w_2.b(25, 8, errorResult);
                                    ((b3.y) logger).a(logEntry);
                                    listener.a(errorResult, null);
                                }
                            }
                        } else {
                            Log.d(mainActivity.tag, "Billing not Ready");
                        }
                    }
                });
        }
    }

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }
}
