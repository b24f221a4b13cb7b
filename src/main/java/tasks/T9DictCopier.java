package tasks;

import android.content.Context;
import android.util.Log;

import com.zennemex.old.t9.keyboard.DictionaryUtils;

import java.io.IOException;

/**
 * Copies the bundled word dictionary t9dict.db into the app's databases on first launch.
 */
public final class T9DictCopier implements Runnable {
    public final Context context;
    // The schema version of the bundled file; only logged
    public final int version;

    public T9DictCopier(Context context, int version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public final void run() {
        try {
            DictionaryUtils.getInstance(this.context).copyDataBase("t9dict.db", this.context);
        } catch (IOException e) {
            Log.e("T9DictCopier", "Could not copy t9dict.db version " + this.version + ": " + e.getMessage());
        }
    }
}
