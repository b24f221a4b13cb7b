/*
 * Stores a boolean under the key string named by a resource ID, using apply on the given editor so
 * the write happens asynchronously.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {

    public static void putBooleanPreference(Context context, int preference, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(preference), value).apply();
    }
}
