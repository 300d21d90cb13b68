package H;

// Holds several roles' state in untyped slots; as a capture pipeline, b is the pending request.
public class k_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object result;

    // The image or the failure settles the pending request.
    public void r(G.o0_2 image) {
        result = image;
        b = null;
    }

    public void w(e_2 failure) {
        result = failure;
        b = null;
    }
}
