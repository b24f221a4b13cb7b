package purchase;

/**
 * A word of the system's personal dictionary with its locale string (e.g. "en_US"), which may be
 * null.
 */
public final class UserWord {
    public final String word;
    public final String locale;

    public UserWord(String word, String locale) {
        this.word = word;
        this.locale = locale;
    }
}
