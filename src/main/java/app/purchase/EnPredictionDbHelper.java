/*
 * Opens or creates the local database file en_pred.db at version 1, forcing the open in the
 * constructor through getReadableDatabase; onCreate and onUpgrade are empty, so no schema is built
 * or migrated.
 */
package app.purchase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EnPredictionDbHelper extends SQLiteOpenHelper {

    public EnPredictionDbHelper(Context context) {
        super(context, "en_pred.db", null, 1);
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
