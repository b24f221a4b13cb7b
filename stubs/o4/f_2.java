// Stand-in for the billing library's o4.f_2: a read-only list iterator.
package o4;

import java.util.ListIterator;

public final class f_2 implements ListIterator<Object> {
    final ListIterator<?> a;

    f_2(ListIterator<?> iterator) {
        a = iterator;
    }

    @Override
    public boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public Object next() {
        return a.next();
    }

    @Override
    public boolean hasPrevious() {
        return a.hasPrevious();
    }

    @Override
    public Object previous() {
        return a.previous();
    }

    @Override
    public int nextIndex() {
        return a.nextIndex();
    }

    @Override
    public int previousIndex() {
        return a.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object item) {
        throw new UnsupportedOperationException();
    }
}
