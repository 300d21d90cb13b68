package H;

/** A pending capture request: its id and its signal. */
public class o_2 {
    public final int a;
    public final RequestCallback g;

    public o_2(int a, RequestCallback g) {
        this.a = a;
        this.g = g;
    }
}
