package f3;

/** A connection to the install-referrer service for package a. */
public class j0_2 {
    public final k0_2 b;
    public final String a;

    public j0_2(k0_2 b, String a) {
        this.b = b;
        this.a = a;
    }
}
