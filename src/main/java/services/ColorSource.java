package services;

/**
 * Resolves a named parameter of an account to its value, or null when it has none.
 */
public interface ColorSource {
    String resolveValue(String accountName, String paramName);
}
