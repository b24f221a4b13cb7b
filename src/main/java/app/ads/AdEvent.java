package app.ads;

/**
 *  AdEvent enum is to specify the different events associated with the Ad
 *  i.e. loaded, failed to load, clicked and closed.
 */
public enum AdEvent {
    AD_LOADED,
    /**
     * AdManager takes no action on this event for any type.
     */
    AD_FAILED_TO_LOAD,
    AD_CLICKED,
    AD_CLOSED
}
