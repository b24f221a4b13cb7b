// Stand-in for the billing library's o4.h_2: a read-only list (here: of product details params), with b its
// iterator.
package o4;

import java.util.AbstractList;

public abstract class h_2 extends AbstractList<Object> {
    public static final f_2 b = new f_2();
}
