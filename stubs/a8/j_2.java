// Stand-in for Firebase Remote Config's settings a8.j_2 and its builder: a, the minimum fetch interval (s).
package a8;

public final class j_2 {
    public final long a;

    public j_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        long a = 43200L;

        public final void a(long minimumFetchIntervalSeconds) {
            a = minimumFetchIntervalSeconds;
        }
    }
}
