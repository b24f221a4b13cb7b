// Stand-in for Google Play Billing's BillingResult: a response code (a; 0 is OK) and its debug message (b).
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b;
}
