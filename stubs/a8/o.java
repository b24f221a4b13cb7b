// Stand-in for Firebase Remote Config's component a8.o: a(namespace) gives that namespace's Remote Config.
package a8;

import android.content.Context;

public final class o {
    final Context a;

    public o(Context context) {
        a = context;
    }

    public final d_2 a(String namespace) {
        return new d_2(a);
    }
}
