/*
 * Drives MainActivity's remove-ads purchase under Robolectric in two setups: one with no billing
 * service to bind, and one with a fake store service that offers and sells the remove_ads item.
 * Each test builds the activity through start, which records the controller for tearDown to
 * destroy and then calls settle. settle alternates main-looper idling with waits on the billing
 * client's background work. The buying test registers the service and the item before start, since
 * the activity talks to billing while it is set up, and queues the purchase before the click so it
 * is ready when ProxyBillingActivity is created.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The "remove ads" purchase on MainActivity: no Play Store here, or one the test gives a purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppState.reset();
    }

    @After
    public void tearDown() {
        // controller is set only by start, so every test here has to call start before tearDown
        // runs.
        controller.destroy();
        // Empties the item and purchase lists that the buying test fills, so a later test starts
        // with none.
        b3.f_2.skuDetails.clear();
        b3.f_2.purchases.clear();
    }

    @Test
    public void withoutPlayStoreTheAppStaysFree() throws Exception {
        MainActivity main = start();
        // With nothing to bind, the button stays disabled and keeps its plain remove-ads label.
        assertFalse(main.removeAdsButton.isEnabled());
        assertEquals(main.getString(R.string.remove_ads), main.removeAdsButton.getText().toString());
        assertFalse(main.premium);
        assertFalse(DictionaryUtils.getInstance(main).isPremium());
    }

    @Test
    public void buyingRemovesAdsShowsProBannerAndStoresPremium() throws Exception {
        // A Play Store whose billing service binds and sells remove_ads
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // Resolving the billing bind intent to this service lets the billing client find a store,
        // and the matching bindService answer hands back a plain Binder.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "BillingService"), new Binder());
        // The price given here, "$1", reappears in the button label checked after start.
        b3.f_2.skuDetails.add(new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"price\":\"$1\"}"));

        MainActivity main = start();
        assertTrue(main.removeAdsButton.isEnabled());
        assertEquals("Buy Premium $1", main.removeAdsButton.getText().toString());
        assertFalse(DictionaryUtils.getInstance(main).isPremium());

        // The user pays on the purchase screen
        b3.f_2.purchases.add(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":false}"));
        // The purchase is queued before the click so it is there when ProxyBillingActivity is
        // created from the intent the click starts.
        main.removeAdsButton.performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
        // Only create is run on the proxy activity, and settle then carries the outcome through
        // the billing client's background work back to the main thread.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).create();
        settle(main);

        FrameLayout banner = main.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // After the purchase the banner holds a single ImageView instead of an ad, and adManager
        // is dropped.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        assertNull(main.adManager);
        assertFalse(main.removeAdsButton.isEnabled());
        // Premium is stored in the default preferences file, named after the package plus
        // _preferences, and DictionaryUtils reports it too.
        assertTrue(main.getSharedPreferences(main.getPackageName() + "_preferences", 0).getBoolean(main.getString(R.string.pref_premium_key), false));
        assertTrue(DictionaryUtils.getInstance(main).isPremium());
        assertTrue(ShadowToast.showedToast("Purchase Acknowledged"));
    }

    MainActivity start() throws Exception {
        // setup runs create, start and resume, so billing has already been asked before settle
        // lets its answers arrive.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(controller.get());
        return controller.get();
    }

    /** Runs the billing client's background calls and the answers they post to the main thread. */
    static void settle(MainActivity main) throws Exception {
        // Four rounds let an answer posted to the main looper start the next background call and
        // have that call's answer delivered in turn. When the billing client has v, an empty task
        // is submitted to it and its result awaited, so that it has run before the next idle.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (main.billingClient.v != null) {
                main.billingClient.v.submit(() -> null).get();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
