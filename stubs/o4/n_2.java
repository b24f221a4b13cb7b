// Stand-in for the billing library's o4.n_2: an h_2 list over a fixed array; f is the empty list.
package o4;

public final class n_2 extends h_2 {
    public static final n_2 f = new n_2(new Object[0]);
    final Object[] a;

    n_2(Object[] items) {
        a = items;
    }

    @Override
    public Object get(int index) {
        return a[index];
    }

    @Override
    public int size() {
        return a.length;
    }
}
