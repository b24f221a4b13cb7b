// Stand-in for Firebase's direct executor k6.p_2: runs each task at once on the calling thread.
package k6;

import java.util.concurrent.Executor;

public enum p_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
