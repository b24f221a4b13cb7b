// Stand-in for Firebase's app y5.e_2: c() is the default app of the running application, b(type) hands out
// its components (here only Remote Config, a8.o).
package y5;

import android.content.Context;

import com.zennemex.old.t9.keyboard.MyApplication;

public final class e_2 {
    final Context a;

    e_2(Context context) {
        a = context;
    }

    public static e_2 c() {
        // The real SDK starts the default app from a content provider; here it is made for the running app.
        return new e_2(MyApplication.getAppContext());
    }

    public final <T> T b(Class<T> type) {
        return type == a8.o.class ? type.cast(new a8.o(a)) : null;
    }
}
