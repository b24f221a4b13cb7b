// Stand-in for Google Play Billing's o4.v_2: the client's log lines and reading a service reply Bundle.
package o4;

import android.os.Bundle;
import android.util.Log;

public final class v_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The reply's RESPONSE_CODE (0 when absent), or 6 (error) for no reply or a code that is not an int. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The reply's DEBUG_MESSAGE, "" when there is none. */
    public static String c(Bundle bundle, String tag) {
        if (bundle == null || bundle.getString("DEBUG_MESSAGE") == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE");
    }
}
