/*
 * Places a loaded banner view into the activity's banner_container frame and empties and hides
 * that frame when ads are disabled. onAdLoaded does nothing once activity.premium is true, which
 * PurchaseQueryCallback sets after finding a remove_ads purchase; otherwise the view work is
 * posted to the UI thread.
 */
package app.purchase;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zennemex.old.t9.keyboard.MainActivity;
import com.zennemex.old.t9.keyboard.R;

public final class BannerAdListener extends adcallbacks.AdCallback {
    public final MainActivity activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(Object object) {
        Log.d(activity.tag, "Banner AdLoaded");
        if (!activity.premium) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(activity.tag, "onAdLoaded: banner ad");
                    activity.rootView = (View) object;

                    FrameLayout bannerFrameLayout = activity.findViewById(R.id.banner_container);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // A visible container is taken to hold an earlier banner, so emptying it first
                    // makes a reload replace the old view instead of stacking a second one.
                    if (bannerFrameLayout.getVisibility() == View.VISIBLE)
                        bannerFrameLayout.removeAllViews();

                    bannerFrameLayout.setVisibility(View.VISIBLE);
                    bannerFrameLayout.addView((View)object, 0, layoutParams);

                    activity.analytics.a("banner_ad_loaded");

                }
            });
        }
    }

    @Override
    public void onAdsDisabled() {
        // Unlike onAdLoaded, this ignores premium and touches the views on the calling thread;
        // GONE makes the frame take no layout space.
        FrameLayout bannerFrameLayout = activity.findViewById(R.id.banner_container);
        bannerFrameLayout.removeAllViews();
        bannerFrameLayout.setVisibility(View.GONE);
    }

}
