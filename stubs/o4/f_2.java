// Stand-in for the billing library's o4.f_2: the type of h_2.b, which the app only reads.
package o4;

public final class f_2 {
}
