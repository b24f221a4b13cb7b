package services;

/**
 * Makes the settings object a caller works with; it may be null.
 */
public interface SettingsFactory {
    Object createSettings();
}
