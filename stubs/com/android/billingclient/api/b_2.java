// Stand-in for Google Play Billing's b_2: the standard results the client reports, and a(code, message).
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 b = a(-2, "Acknowledging purchases is not supported by this client.");
    public static final a_2 c = a(3, "Billing service unavailable on device.");
    public static final a_2 d = a(5, "Client is already in the process of connecting to billing service.");
    public static final a_2 e = a(5, "SKU list can't be empty.");
    public static final a_2 f = a(5, "SKU type can't be empty.");
    public static final a_2 g = a(5, "Product type is not valid.");
    public static final a_2 h = a(-2, "Client does not support extra params.");
    public static final a_2 i = a(5, "Invalid purchase token.");
    public static final a_2 k = a(0, "");
    public static final a_2 l = a(-1, "Service connection is disconnected.");
    public static final a_2 m = a(-3, "Timeout communicating with service.");
    public static final a_2 n = a(-2, "Client does not support subscriptions.");
    public static final a_2 o = a(-2, "Client does not support multi-item purchases.");
    public static final a_2 p = a(-2, "Client does not support offer_id_token.");
    public static final a_2 q = a(-2, "Client does not support ProductDetails.");
    public static final a_2 s = a(5, "No listener for purchase updates.");

    public static a_2 a(int code, String message) {
        return new a_2(code, message);
    }
}
