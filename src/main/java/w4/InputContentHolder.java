package w4;

// Holds the app.adapter.ImeContentInfo that describes the content.
public class InputContentHolder {
    public final Object contentInfo;

    public InputContentHolder(Object b) {
        this.contentInfo = b;
    }
}
