// Stand-in for Google Play Billing's acknowledge params b3.a_2: a, the purchase token.
package b3;

public final class a_2 {
    public String a;
}
