// Stand-in for Google Play Billing's o4.x3_2: one entry of the client's own event log.
package o4;

public final class x3_2 {
    public final int a;
    public final int b;
    public final int c;

    /** reason: why it was logged (0 for a plain call); operation: which call; code: the result's response code. */
    public x3_2(int reason, int operation, int code) {
        a = reason;
        b = operation;
        c = code;
    }

    @Override
    public String toString() {
        return "reason=" + a + " operation=" + b + " responseCode=" + c;
    }
}
