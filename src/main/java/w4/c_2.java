package w4;

// Holds the app.adapter.i_2 that describes the content.
public class c_2 {
    public final Object b;

    public c_2(Object b) {
        this.b = b;
    }
}
