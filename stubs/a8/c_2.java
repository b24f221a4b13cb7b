// Stand-in for Firebase Remote Config's a8.c_2: applies the settings to the Remote Config.
package a8;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<Void> {
    final d_2 a;
    final j_2 b;

    public c_2(d_2 remoteConfig, j_2 settings) {
        a = remoteConfig;
        b = settings;
    }

    @Override
    public Void call() {
        a.b = b;
        return null;
    }
}
