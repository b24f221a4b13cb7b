/*
 * A Runnable that adds one to the freq column of the word row with the given _id, or only logs an
 * error if the dictionary is not ready.
 */
package app.purchase;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zennemex.old.t9.keyboard.DictionaryHelper;

public final class IncrementWordTask implements Runnable {
    public final DictionaryHelper dictionary;
    public final int wordId;

    public IncrementWordTask(DictionaryHelper dictionary, int wordId) {
        this.dictionary = dictionary;
        this.wordId = wordId;
    }

    @Override
    public final void run() {
        DictionaryHelper dictionary = this.dictionary;
        int wordId = this.wordId;

        // When the dictionary is not ready, the increment is dropped rather than queued for a
        // later attempt.
        if (!dictionary.isReady()) {
            Log.e("T9DB.incrementWord", "not ready");
        } else {
            SQLiteDatabase db = dictionary.db;
            // SQLite computes freq+1 itself, so the old value is never read here, and an _id with
            // no matching row updates zero rows without an error.
            String query = "UPDATE word SET freq = freq+1 WHERE _id=" + wordId;

            db.execSQL(query);
        }
    }
}
