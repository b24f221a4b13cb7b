// Stand-in for Firebase Remote Config a8.d_2. There is no server: fetch-and-activate (a()) completes
// successfully with nothing new, and the values are the defaults given to f. c, e, f read a key as a
// boolean, long or string (false, 0, "" when absent or not of that type).
package a8;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class d_2 {
    public final Context a;
    public j_2 b;
    public final Executor c = k6.p_2.INSTANCE;
    public final b8.e_2 f = new b8.e_2();

    d_2(Context context) {
        a = context;
    }

    public final Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    public final boolean c(String key) {
        return Boolean.parseBoolean(g(key).trim());
    }

    public final long e(String key) {
        try {
            return Long.parseLong(g(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public final String f(String key) {
        return g(key);
    }

    private String g(String key) {
        return f.a == null ? "" : f.a.a.optString(key, "");
    }
}
