/*
 * Starts the purchase flow for the SkuDetails held by the PurchaseQueryCallback that installed
 * this listener on the remove-ads button. onClick validates the selection, fills a b3.h_2 object,
 * then runs a fixed chain of checks against host.billingClient; a failed check logs an event
 * through billingClient.g and, except for the first guard on billingClient.e, passes a
 * BillingResult to billingClient.m and ends the click. If every check passes, a Bundle of extra
 * parameters is built, a call is submitted through billingClient.p and awaited for 5000 ms, and a
 * zero response code starts ProxyBillingActivity with the returned BUY_INTENT.
 */
package app.purchase;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.zennemex.old.t9.keyboard.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o4.x3_2;

/**
 * outer supplies the SkuDetails to buy and, through outer.listener.activity, the MainActivity
 * whose billingClient, intent and startActivity are used.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final SkuDetailsListener.PurchaseQueryCallback outer;

    public PurchaseClickListener(SkuDetailsListener.PurchaseQueryCallback outer) {
        this.outer = outer;
    }


    @Override
    public void onClick(View v) {
        SkuDetails details = outer.details;
        // The single SkuDetails is wrapped in a list so the multi-SKU validation below applies;
        // the list is non-empty even when details is null, so a null details is caught by the
        // contains(null) check and ends in IllegalArgumentException "SKU cannot be null."
        ArrayList<SkuDetails> selectedDetails = new ArrayList<>();
        selectedDetails.add(details);
        boolean hasDetails = !selectedDetails.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasDetails) {
            throw null;
        }
        if (selectedDetails.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // With several SKUs, each must match the first one's type and package name, unless the
        // first or the compared SKU has type play_pass_subs. Example: types inapp and subs throw
        // "SKUs should have the same type.", while inapp and play_pass_subs pass.
        if (selectedDetails.size() > 1) {
            SkuDetails first = selectedDetails.get(0);
            String firstType = first.b();
            int size = selectedDetails.size();
            for (int i = 0; i < size; i++) {
                SkuDetails current = selectedDetails.get(i);
                if (!firstType.equals("play_pass_subs") && !current.b().equals("play_pass_subs") && !firstType.equals(current.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // The package check reuses the type exemption, so a play_pass_subs SKU may carry a
            // different c() than the first.
            String firstPackage = first.c();
            int packageCount = selectedDetails.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails current = selectedDetails.get(i);
                if (!firstType.equals("play_pass_subs") && !current.b().equals("play_pass_subs") && !firstPackage.equals(current.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        // info collects the launch options; only a, f and e depend on the selection, while b, c, g
        // and the update parameters in d are fixed to null, false or 0.
        b3.h_2 info = new b3.h_2();
        // a is true when the first SKU's c() is non-empty, and with the other fixed values that
        // alone decides hasEphemeralParams further down.
        info.a = hasDetails && !selectedDetails.get(0).c().isEmpty();
        info.b = null;
        info.c = null;
        // Old SKU details and an external transaction id are mutually exclusive;
        // TextUtils.isEmpty(null) is true, so with null inputs both flags are false and no
        // exception is thrown.
        boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // d.a feeds oldSkuPurchaseToken, d.b feeds originalExternalTransactionId, and d.d then d.c
        // feed prorationMode when the extra Bundle is built.
        b3.h_2.b_2 updateParams = new b3.h_2.b_2();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        info.d = updateParams;
        info.f = new ArrayList<>(selectedDetails);
        info.g = false;
        o4.f_2 listIterator = o4.h_2.b;
        info.e = o4.n_2.f;

        // host is the MainActivity behind the callback chain; its billingClient is used for every
        // check and call below, and host itself starts ProxyBillingActivity.
        MainActivity host = outer.listener.activity;
        final b3.f_2 billingClient = host.billingClient;
        // Without billingClient.e or its b field, only event code 12 with b_2.s is logged;
        // billingClient.m is not called and nothing else happens in this method.
        if (billingClient.e != null && billingClient.e.b != null) {
            // When k() returns false, event 2 is logged, b_2.l is passed to m and the method ends.
            if (!billingClient.k()) {
                b3.x_2 logger = billingClient.g;
                x3_2 errorEvent = b3.w_2.b(2, 2, com.android.billingclient.api.b_2.l);
                ((b3.y) logger).a(errorEvent);
                billingClient.m(com.android.billingclient.api.b_2.l);
            } else {
                // Only the first SKU and the first element of mParams are read individually; sku,
                // skuType and the package name all come from that first SKU.
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll(info.f);
                o4.h_2 mParams = info.e;

                Iterator<SkuDetails> detailsIterator = skuDetailsList.iterator();
                SkuDetails skuDetails = detailsIterator.hasNext() ? detailsIterator.next() : null;

                Iterator paramsIterator = mParams.listIterator(0);
                b3.h_2.a_2 mProductDetailsParams = (b3.h_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);

                if (skuDetails == null) {
                    throw null;
                }
                String sku = skuDetails.a();
                String skuType = skuDetails.b();
                // A subs SKU needs billingClient.j to be true; otherwise event 9 and b_2.n are
                // reported and nothing is launched.
                if (skuType.equals("subs") && !billingClient.j) {
                    o4.v_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    b3.x_2 logger = billingClient.g;
                    BillingResult billingResult = com.android.billingclient.api.b_2.n;
                    x3_2 errorEvent = b3.w_2.b(9, 2, billingResult);
                    ((b3.y) logger).a(errorEvent);
                    billingClient.m(com.android.billingclient.api.b_2.n);
                } else {
                    boolean hasEphemeralParams = true;

                    // Trace with the values set above: b, c and d.b are null, d.c and d.d are 0
                    // and g is false, so the flag equals info.a; a first SKU with a non-empty c()
                    // therefore needs billingClient.l to be true.
                    if (info.b == null && info.c == null && info.d.b == null && info.d.c == 0 && info.d.d == 0 && !info.a && !info.g) {
                        hasEphemeralParams = false;
                    }
                    // The checks run in a fixed order and only the first failure is reported:
                    // extra options without l give event 18, more than one SKU without q gives 19,
                    // and a non-empty mParams without r gives 20.
                    if (hasEphemeralParams && !billingClient.l) {
                        o4.v_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                        b3.x_2 logger = billingClient.g;
                        BillingResult billingResult = com.android.billingclient.api.b_2.h;
                        x3_2 errorEvent = b3.w_2.b(18, 2, billingResult);
                        ((b3.y) logger).a(errorEvent);
                        billingClient.m(com.android.billingclient.api.b_2.h);
                    }  else if (skuDetailsList.size() > 1 && !billingClient.q) {
                        o4.v_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        b3.x_2 logger = billingClient.g;
                        BillingResult billingResult = com.android.billingclient.api.b_2.o;
                        x3_2 errorEvent = b3.w_2.b(19, 2, billingResult);
                        ((b3.y) logger).a(errorEvent);
                        billingClient.m(com.android.billingclient.api.b_2.o);
                    } else if (!mParams.isEmpty() && !billingClient.r) {
                        o4.v_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        b3.x_2 logger = billingClient.g;
                        BillingResult billingResult = com.android.billingclient.api.b_2.q;
                        x3_2 errorEvent = b3.w_2.b(20, 2, billingResult);
                        ((b3.y) logger).a(errorEvent);
                        billingClient.m(com.android.billingclient.api.b_2.q);
                    } else {
                        Future future;
                        int responseCode;
                        // Only when l is true is the extra Bundle built and passed with the whole
                        // info object to b3.q_2; otherwise b3.g0_2 receives just sku and skuType.
                        if (billingClient.l) {
                            boolean enablePendingPurchases = billingClient.m;
                            boolean enableAlternativeBilling = billingClient.u;
                            String libraryVersion = billingClient.c;

                            // Extra launch parameters for the billing service
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            b3.h_2.b_2 subscriptionParams = info.d;
                            // A non-zero d.d takes priority over d.c under the same prorationMode
                            // key. Example: d.d = 0 and d.c = 3 put 3; d.d = 5 puts 5 whatever d.c
                            // holds; both 0, as set here, leave the key out.
                            int replacementMode = subscriptionParams.d;
                            if (replacementMode != 0) {
                                extraParams.putInt("prorationMode", replacementMode);
                            } else {
                                int prorationMode = subscriptionParams.c;
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                }
                            }
                            // Optional strings are added only when non-empty, so null or empty
                            // values leave their keys absent instead of storing empty strings.
                            if (!TextUtils.isEmpty(info.b)) {
                                extraParams.putString("accountId", info.b);
                            }
                            if (!TextUtils.isEmpty(info.c)) {
                                extraParams.putString("obfuscatedProfileId", info.c);
                            }
                            if (info.g) {
                                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(info.d.a)) {
                                extraParams.putString("oldSkuPurchaseToken", info.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(info.d.b)) {
                                extraParams.putString("originalExternalTransactionId", info.d.b);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }
                            // enablePendingPurchases and enableAlternativeBilling mirror
                            // billingClient.m and billingClient.u and are only ever written as
                            // true.
                            if (enablePendingPurchases) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            if (enableAlternativeBilling) {
                                extraParams.putBoolean("enableAlternativeBilling", true);
                            }

                            // Stays true unless the first SKU has an empty c(); a false value
                            // blocks billing mode 15 below.
                            boolean hasSkuPackageName = true;
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocId = false;
                                // Every SKU adds exactly one entry to the offer token, offer id,
                                // offer type and doc id lists, so index i in each list belongs to
                                // SKU i; a list is attached only when at least one entry is
                                // non-empty, or for types non-zero. Example: two SKUs, the first
                                // with an empty offer_id and the second with x, give
                                // SKU_OFFER_ID_LIST ["", x].
                                for (SkuDetails current : skuDetailsList) {
                                    // skuDetailsToken is the exception: empty tokens are skipped,
                                    // so that list can be shorter than the SKU list and its
                                    // positions need not match.
                                    if (!current.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(current.b.optString("skuDetailsToken"));
                                    }
                                    // The camel-case key is tried first, and offer_id_token is the
                                    // fallback when it yields an empty string.
                                    String offerIdToken = current.b.optString("offerIdToken");
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = current.b.optString("offer_id_token");
                                    }
                                    String offerId = current.b.optString("offer_id");
                                    int offerType = current.b.optInt("offer_type");
                                    String serializedDocId = current.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(offerType);
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocId) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                // Extra SKUs are sent apart from the first. Example: SKUs A, B, C
                                // give additionalSkus [B, C] and additionalSkuTypes holding their
                                // two types, while A itself goes to the billing call as sku.
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    for (int i = 1; i < skuDetailsList.size(); i++) {
                                        additionalSkus.add(skuDetailsList.get(i).a());
                                        additionalSkuTypes.add(skuDetailsList.get(i).b());
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(mParams.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(mParams.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                if (mParams.size() > 0) {
                                    throw null;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // If an offer token list was attached but billingClient.o is false,
                            // event 21 with b_2.p is reported and the click returns before any
                            // call is submitted.
                            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.o) {
                                b3.x_2 logger = billingClient.g;
                                BillingResult billingResult = com.android.billingclient.api.b_2.p;
                                x3_2 errorEvent = b3.w_2.b(21, 2, billingResult);
                                ((b3.y) logger).a(errorEvent);
                                billingClient.m(billingResult);
                                return;
                            }
                            // The first SKU's non-empty c() is sent as skuPackageName; an empty
                            // one clears hasSkuPackageName instead.
                            if (!TextUtils.isEmpty(skuDetails.c())) {
                                extraParams.putString("skuPackageName", skuDetails.c());
                            } else {
                                if (mProductDetailsParams != null) {
                                    throw null;
                                }
                                hasSkuPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            // When the host activity was started with a PROXY_PACKAGE extra, that
                            // package and its installed versionName are added; if the package is
                            // not installed the version is recorded as "package not found". A null
                            // intent is only logged and the launch goes on.
                            Intent intent = host.getIntent();
                            if (intent == null) {
                                o4.v_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            billingClient.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            // The mode starts at 6 and becomes 9 when billingClient.m is true;
                            // then 17 wins when r is true and mParams is non-empty, else 15 when p
                            // is true and the package name was sent. Example: m and p true, r
                            // false, package present gives 9 then 15.
                            int billingMode = 6;
                            if (billingClient.m) {
                                billingMode = 9;
                            }

                            if (billingClient.r && !mParams.isEmpty()) {
                                billingMode = 17;
                            } else if (billingClient.p && hasSkuPackageName) {
                                billingMode = 15;
                            }

                            future = billingClient.p(
                                    new b3.q_2(billingClient, billingMode, sku, skuType, info, extraParams),
                                    5000L, null, billingClient.d);
                            // responseCode is only used as the logged event code when the returned
                            // bundle is null: 78 on this path, 80 on the other.
                            responseCode = 78;
                        } else {
                            responseCode = 80;
                            future = billingClient.p(new b3.g0_2(billingClient, sku, skuType), 5000L, null, billingClient.d);
                        }

                        try {
                            // A null future means p returned no call to wait on; event 25 with
                            // b_2.l is reported.
                            if (future == null) {
                                b3.x_2 logger = billingClient.g;
                                BillingResult billingResult = com.android.billingclient.api.b_2.l;
                                x3_2 errorEvent = b3.w_2.b(25, 2, billingResult);
                                ((b3.y) logger).a(errorEvent);
                                billingClient.m(com.android.billingclient.api.b_2.l);
                            } else {
                                // get blocks the thread that delivered the click until the result
                                // arrives; a result slower than 5000 ms raises TimeoutException,
                                // handled below.
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // The response code and debug message are both read from the
                                // bundle with the BillingClient tag.
                                int responseCodex = o4.v_2.a(bundle, "BillingClient");
                                String debugMessage = o4.v_2.c(bundle, "BillingClient");
                                // A non-zero code becomes a BillingResult carrying the bundle's
                                // debug message; it is logged with event 23, or with responseCode
                                // if the bundle is null, and passed to m.
                                if (responseCodex != 0) {
                                    o4.v_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCodex);
                                    BillingResult billingResult = com.android.billingclient.api.b_2.a(responseCodex, debugMessage);
                                    b3.x_2 logger = billingClient.g;
                                    x3_2 errorEvent = b3.w_2.b(bundle == null ? responseCode : 23, 2, billingResult);
                                    ((b3.y) logger).a(errorEvent);
                                    billingClient.m(billingResult);
                                } else {
                                    Intent intent = new Intent(host, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    host.startActivity(intent);
                                }

                            }
                        } catch (TimeoutException | CancellationException e) {
                            // Timeout or cancellation of the future is reported as b_2.m with
                            // event 4, kept apart from other failures, which get b_2.l with event
                            // 5 below.
                            o4.v_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            b3.x_2 logger = billingClient.g;
                            BillingResult billingResult = com.android.billingclient.api.b_2.m;
                            x3_2 errorEvent = b3.w_2.b(4, 2, billingResult);
                            ((b3.y) logger).a(errorEvent);
                            billingClient.m(com.android.billingclient.api.b_2.m);
                        } catch (Exception e) {
                            // Any other exception from the wait or from reading the bundle is
                            // reported as b_2.l with event 5.
                            o4.v_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            b3.x_2 logger = billingClient.g;
                            BillingResult billingResult = com.android.billingclient.api.b_2.l;
                            x3_2 errorEvent = b3.w_2.b(5, 2, billingResult);
                            ((b3.y) logger).a(errorEvent);
                            billingClient.m(com.android.billingclient.api.b_2.l);
                        }

                        BillingResult launchResult = com.android.billingclient.api.b_2.k;
                    }
                }
            }
        } else {
            b3.x_2 logger = billingClient.g;
            x3_2 errorEvent = b3.w_2.b(12, 2, com.android.billingclient.api.b_2.s);
            ((b3.y) logger).a(errorEvent);
        }
    }

}
