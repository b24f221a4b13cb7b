package adevents;

import app.ads.AdEvent;
import app.ads.AdType;

/**
 * Receives the ad network's events for one ad type.
 */
public interface AdEventListener {
    void onAdEvent(AdEvent adEvent, AdType adType);
}
