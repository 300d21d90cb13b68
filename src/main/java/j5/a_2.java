package j5;

/** The render listener of a PDF view, reporting through host a. */
public class a_2 {
    public final RenderHost a;

    public a_2(RenderHost a) {
        this.a = a;
    }
}
