// Stand-in for Google Play Billing's client b3.f_2. State b: 0 disconnected, 1 connecting, 2 connected,
// 3 closed. No Play Store answers here, so it stays unpaid; a test gives the products and purchases the
// service would return through the static lists skuDetails and purchases (empty unless a test fills them).
package b3;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class f_2 {
    /** Test-only: the products the billing service knows. */
    public static final ArrayList<SkuDetails> skuDetails = new ArrayList<>();
    /** Test-only: the purchases the billing service reports as owned. */
    public static final ArrayList<Purchase> purchases = new ArrayList<>();

    public int b = 0;
    public final String c = "5.0.0";
    public final Handler d = new Handler(Looper.getMainLooper());
    public final e0_2 e;
    public final Context f;
    public final x_2 g = new y();
    /** The bound billing service. */
    public IBinder h;
    public v_2 i;
    // What the connected service supports: subscriptions, extra buy params, pending purchases,
    // offer id tokens, sku package names, multi-item purchases, ProductDetails, alternative billing.
    public boolean j, l, m = true, o, p, q, r, u;
    public ExecutorService v;

    public f_2(Context context, k_2 listener) {
        f = context.getApplicationContext();
        e = new e0_2(f, listener);
    }

    public final boolean k() {
        return b == 2 && h != null && i != null;
    }

    /** The handler that query results are reported on. */
    public final Handler l() {
        return d;
    }

    /** Reports a failed purchase launch to the purchases listener. */
    public final void m(final BillingResult result) {
        d.post(new Runnable() {
            @Override
            public void run() {
                e.b.h(new a_2(result.a, result.b), null);
            }
        });
    }

    /** The result for a call that could not be started. */
    public final a_2 n() {
        return com.android.billingclient.api.b_2.l;
    }

    /**
     * Runs task in the background; if it has not finished after timeoutMs, cancels it and runs onTimeout on
     * handler. Null when the task cannot be started.
     */
    public final Future p(Callable task, long timeoutMs, final Runnable onTimeout, Handler handler) {
        if (v == null) {
            v = Executors.newSingleThreadExecutor();
        }
        try {
            final Future future = v.submit(task);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        o4.v_2.e("BillingClient", "Async task is taking too long, cancel it!");
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                }
            }, timeoutMs);
            return future;
        } catch (Exception e) {
            o4.v_2.f("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }
}
