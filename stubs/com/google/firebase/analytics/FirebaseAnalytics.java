// Stand-in for Firebase Analytics: a(name) logs the event name (nothing is sent anywhere).
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public final void a(String name) {
        Log.i("FirebaseAnalytics", "Logging event: " + name);
    }
}
