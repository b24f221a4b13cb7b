// Stand-in for Google Play Billing's result type a_2: a BillingResult made from a code and a message.
package com.android.billingclient.api;

public final class a_2 extends BillingResult {
    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
