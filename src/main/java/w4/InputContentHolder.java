package w4;

// Holds the app.adapter.ImeContentInfo that describes the content.
public class InputContentHolder {
    public final Object b;

    public InputContentHolder(Object b) {
        this.b = b;
    }
}
