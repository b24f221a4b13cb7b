/*
 * Applies the purchased state on the UI thread, where PurchaseQueryCallback posts it: the
 * remove-ads button is disabled, then removeAds, replaceBanner and storePurchaseState run on the
 * activity in that order.
 */
package app.purchase;

import android.util.Log;

public final class PurchasedRunnable implements Runnable {
    public final SkuDetailsListener.PurchaseQueryCallback outer;

    public PurchasedRunnable(SkuDetailsListener.PurchaseQueryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Log.d(outer.listener.activity.tag, "User has already purchased");
        outer.listener.activity.removeAdsButton.setEnabled(false);
        outer.listener.activity.removeAds();
        outer.listener.activity.replaceBanner();
        outer.listener.activity.storePurchaseState();
    }
}
