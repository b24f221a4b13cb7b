package com.zennemex.old.t9.keyboard;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps itself when created, so code without a
 * context of its own (SettingsValues, the ad and theme screens) can reach the application context.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Valid once the application is created; before that it throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
