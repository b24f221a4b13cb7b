// Stand-in for Google Play Billing's SkuDetails: its JSON (b), product id a(), type b(), package c().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public final String a() {
        return b.optString("productId");
    }

    public final String b() {
        return b.optString("type");
    }

    public final String c() {
        return b.optString("packageName");
    }
}
