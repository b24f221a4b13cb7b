package app.purchase;

/**
 * Thrown by DictionaryHelper.addWord when a word cannot be stored for a language.
 */
public final class AddWordException extends Exception {
    public AddWordException(String message) {
        super(message);
    }
}
