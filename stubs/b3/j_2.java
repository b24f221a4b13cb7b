// Stand-in for Google Play Billing's purchases-query listener b3.j_2: receives the owned purchases.
package b3;

import java.util.List;

public interface j_2 {
    void a(List purchases);
}
