// Stand-in for Google Play Billing's event logger type b3.x_2 (the client's logger is a b3.y).
package b3;

public interface x_2 {
}
