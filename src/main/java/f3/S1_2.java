package f3;

/** App info sent with service calls: package a, GMP app id b. */
public class S1_2 {
    public final String a;
    public final String b;

    public S1_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
