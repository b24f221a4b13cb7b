package adconfig;

/**
 * Told once the Remote Config values are fetched and stored in AdConfig.
 */
public interface ConfigFetchedListener {
    void onConfigFetched();
}
