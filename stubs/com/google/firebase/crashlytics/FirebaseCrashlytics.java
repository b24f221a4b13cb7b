// Stand-in for Firebase Crashlytics: keeps the custom keys that a crash report would carry (none is sent).
package com.google.firebase.crashlytics;

import java.util.HashMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private final HashMap<String, String> keys = new HashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public final synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }
}
