/*
 * A clipboard item that holds a title, the text that PasteClickListener sends on paste, a favorite
 * flag and a timestamp. The constructor takes text before favorite.
 */
package app.purchase;

public final class WordEntry {
    public String title;
    public boolean favorite;
    public String text;
    public long timestamp;

    public WordEntry(String title, String text, boolean favorite, long timestamp) {
        this.favorite = favorite;
        this.title = title;
        this.text = text;
        this.timestamp = timestamp;
    }
}
