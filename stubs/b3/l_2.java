// Stand-in for Google Play Billing's SKU-details params b3.l_2: a, the SKU type; b, the SKU ids.
package b3;

import java.util.List;

public final class l_2 {
    public String a;
    public List<String> b;
}
