package f3;

/** A connection to the measurement service for client c; a is set while connecting. */
public class r1_2 {
    public boolean a;
    public final h1_2 c;

    public r1_2(h1_2 client) {
        c = client;
    }
}
