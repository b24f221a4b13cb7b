/*
 * Drives the ad start-up through Robolectric: setUp resets the singletons, places both
 * dictionaries, creates the splash screen to fetch the ad config, then starts MainActivity, idling
 * the main looper after each step. One test checks the banner, the ready interstitial and the
 * interstitial shown before ThemeActivity; the other checks that enough banner clicks hide ads and
 * save a timestamp.
 */
package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adcallbacks.AdCallback;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.AdType;

/** The ads as the app starts them: the splash screen fetches the config, MainActivity shows the ads. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    MainActivity main;
    FrameLayout banner;

    @Before
    public void setUp() throws Exception {
        // Runs first so the singletons point at this test's fresh application and data folder.
        Context app = AppState.reset();
        // The dictionaries are in place, so the splash screen starts no copy threads
        DictionaryUtils.getInstance(app).copyDataBase("t9dict.db", app);
        DictionaryUtils.getInstance(app).copyDataBase("en_pred.db", app);
        // Only created; the idle that follows lets the config fetch finish before MainActivity
        // reads it.
        Robolectric.buildActivity(SplashActivity.class).create();
        idle();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        banner = main.findViewById(R.id.banner_container);
    }

    @Test
    public void bannerShowsAndInterstitialComesBeforeThemes() {
        AdConfig config = AdManager.instance.config;
        assertTrue(config.fetched);
        assertEquals("t9keyboard_app_key", config.appKey);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof IronSourceBannerLayout);
        assertTrue(IronSource.isInterstitialReady());

        // With an interstitial ready, the click should show it and start ThemeActivity once it
        // closes, using up the interstitial and logging the close under main.tag.
        main.onChooseThemeClicked(new View(main));
        idle();
        assertEquals(ThemeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(ShadowLog.getLogsForTag(main.tag).stream().anyMatch(l -> l.msg.equals("onAdClosed: interstitial ad")));
    }

    @Test
    public void clicksPastTheLimitDisableAdsForAWhile() {
        View ad = banner.getChildAt(0);
        ad.performClick();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The second click reaches disable_ads_on_x_num_of_clicks (2)
        ad.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        // The timestamp is stored in seconds, hence the comparison with currentTimeMillis divided
        // by 1000.
        long saved = PreferenceManager.getDefaultSharedPreferences(main).getLong(main.getString(R.string.saved_timestamp_key), 0);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - saved) < 60);
        // While ads are disabled, a new banner load is refused.
        assertFalse(AdManager.instance.loadAd(AdType.BANNER, new AdCallback() {}));
    }

    /**
     * Runs every task queued on the main looper so posted callbacks finish before the assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
