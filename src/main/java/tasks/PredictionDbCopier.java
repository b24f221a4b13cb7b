package tasks;

import android.content.Context;
import android.util.Log;

import com.zennemex.old.t9.keyboard.DictionaryUtils;

import java.io.IOException;

/**
 * Copies the bundled English prediction database en_pred.db into the app's databases on first
 * launch.
 */
public final class PredictionDbCopier implements Runnable {
    public final Context context;
    // The schema version of the bundled file; only logged
    public final int version;

    public PredictionDbCopier(Context context, int version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public final void run() {
        try {
            DictionaryUtils.getInstance(this.context).copyDataBase("en_pred.db", this.context);
        } catch (IOException e) {
            Log.e("PredictionDbCopier", "Could not copy en_pred.db version " + this.version + ": " + e.getMessage());
        }
    }
}
