// Stand-in for Firebase Remote Config's defaults cache: c(container) keeps the defaults container a.
package b8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 {
    public f_2 a;

    public final Task<f_2> c(f_2 container) {
        a = container;
        return Tasks.forResult(container);
    }
}
