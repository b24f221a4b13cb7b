// Stand-in for Firebase's y5.g_2: c, the step after defaults are stored, which completes with no result.
package y5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class g_2 {
    public static final SuccessContinuation<b8.f_2, Void> c = new SuccessContinuation<b8.f_2, Void>() {
        @Override
        public Task<Void> then(b8.f_2 result) {
            return Tasks.forResult(null);
        }
    };
}
